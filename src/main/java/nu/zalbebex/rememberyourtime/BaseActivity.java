/*
 * Base for the app's activities: it injects dependencies through the application object in
 * onCreate and runs a single-slot permission flow. permissionCheck stores the caller's
 * OnPermission, then either calls granted() at once or asks the system, whose answer arrives in
 * onRequestPermissionsResult. A grant calls granted(); anything else shows an OK dialog that
 * finishes the activity, and also calls denied() when the callback implements
 * OnPermissionWithDenied.
 */
package nu.zalbebex.rememberyourtime;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.util.DialogHelper;

public abstract class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 888;

    @Inject
    DialogHelper dialogHelper;


    /**
     * Only one callback is kept, so a second permissionCheck before the system answers replaces
     * the first.
     */
    private OnPermission onPermissionResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens after the framework onCreate, so subclass fields stay null until their
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        ((RememberYourTimeApp) getApplication()).inject(this);
    }


    private boolean hasPermissionFor(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String permission) {
        ActivityCompat.requestPermissions(this,
                new String[]{permission},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * An empty array, which the system delivers when the request is interrupted, counts as a
     * denial; only the first entry is read because each request asks for one permission.
     */
    private boolean permissionGranted(@NonNull int[] grantResults) {
        return grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    private void presentPermissionNeededDialog() {
        dialogHelper.showOkDialog(this, getString(R.string.permission_needed_to_start), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    void permissionCheck(String permission, OnPermission onPermissionResult) {
        this.onPermissionResult = onPermissionResult;
        if (hasPermissionFor(permission)) {
            onPermissionResult.granted();
        } else {
            requestPermission(permission);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with any other request code also falls into the denial branch.
        if (requestCode == PERMISSION_REQUEST_CODE && permissionGranted(grantResults)) {
            onPermissionResult.granted();
        } else {
            presentPermissionNeededDialog();
            if(onPermissionResult instanceof OnPermissionWithDenied)
                ((OnPermissionWithDenied) onPermissionResult).denied();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Callers that only implement granted() get no notice of a denial beyond the closing dialog.
     */
    public interface OnPermission {
        void granted();
    }
    public interface OnPermissionWithDenied extends OnPermission {
        void denied();
    }


}
