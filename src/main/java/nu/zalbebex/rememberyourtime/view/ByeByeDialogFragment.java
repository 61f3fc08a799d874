/*
 * Builds a cancelable alert that points the user to another app's store page, reading the app
 * start count from SharedPrefsHelper to decide which buttons appear. The positive button opens the
 * store page and dismisses. The negative button is offered only after more than ten starts; it
 * records in SharedPrefsHelper that the dialog should not be shown again, then dismisses.
 */
package nu.zalbebex.rememberyourtime.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

public class ByeByeDialogFragment extends DiDialogFragment {

    public static final String TAG = "ByeByeDialogFragment";

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    public ByeByeDialogFragment() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        int numberOfAppStarts = sharedPrefsHelper.getNumberOfAppStarts();

        builder.setTitle(R.string.bye_bye_title)
                .setMessage(R.string.end_of_life_text)
                .setIcon(R.mipmap.simpletimelogger_icon)
                .setCancelable(true)
                .setPositiveButton(R.string.simple_time_logger, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPlayStoreOrSTL();
                        ByeByeDialogFragment.this.dismiss();
                    }
                });
        // Strictly greater than ten: on the eleventh start the opt-out button appears, on the
        // tenth it does not.
        if (numberOfAppStarts > 10) {
            builder.setNegativeButton(R.string.stop_bugging_me, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dontShowDialogAgain();
                        ByeByeDialogFragment.this.dismiss();
                    }
                });
        }
        return builder.create();
    }

    private void dontShowDialogAgain() {
        sharedPrefsHelper.dontShowByeByeDialogAgain();
    }

    /**
     * Sends a view intent for the listing URL, limited by setPackage to the store app package so
     * no other app, such as a browser, handles it.
     */
    private void openPlayStoreOrSTL() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=nu.zalbebex.mytimelogger"));
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }

    public static ByeByeDialogFragment newInstance() {
        return new ByeByeDialogFragment();
    }
}
