package nu.zalbebex.rememberyourtime.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.Serializable;

import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.R;

/**
 * Builds and shows three kinds of AlertDialog: a fixed error about negative time, a yes/cancel
 * confirmation and a single-button notice. The text comes from string resources or the caller, and
 * the click listeners come from the caller. Each method creates and shows its dialog at once, so
 * the Context must be able to host a window, such as an Activity.
 */
@Singleton
public class DialogHelper implements Serializable {

    /**
     * Not cancelable, so the back key does nothing and the OK button is the only way to close it.
     */
    public void showErrorDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.error).
                setMessage(R.string.error_negative_time).
                setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                setCancelable(false);
        Dialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showYesNoDialog(Context context, String text,
                                DialogInterface.OnClickListener okListener,
                                DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so the back key closes the dialog without calling either listener;
        // cancelling does not run the negative button's listener.
        builder.setMessage(text).
                setPositiveButton(R.string.yes, okListener).
                setNegativeButton(R.string.cancel, cancelListener).
                setCancelable(true);
        Dialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showOkDialog(Context context, String text, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(text).
                setPositiveButton(R.string.ok, okListener).
                setCancelable(false);
        Dialog alertDialog = builder.create();
        alertDialog.show();
    }
}
