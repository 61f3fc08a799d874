/*
 * Lets the user pick a file and import its log data. onCreate wires both buttons, keeps the import
 * button disabled and asks for read-storage permission, whose grant enables the pick button.
 * pickFile opens the system picker, onActivityResult stores the chosen Uri and enables import, and
 * performImport opens that Uri, hands the stream to an Importer and shows a progress dialog until
 * the Importer's callback reports the parsed entries. fileUri is set only in onActivityResult, so
 * import can start only after a successful pick.
 */
package nu.zalbebex.rememberyourtime;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.Callbacker;
import nu.zalbebex.rememberyourtime.util.Importer;
import nu.zalbebex.rememberyourtime.util.MyFirebaseEvents;

/**
 * Handles data import. The user is prompted for a file with pickFile, which is then imported.
 */
public class ImportActivity extends BaseActivity {
    private static final String TAG = ImportActivity.class.getCanonicalName();
    /**
     * Identifies the picker's result; it differs from BaseActivity's permission code 888.
     */
    private static final int REQUEST_CODE = 929;
    private Importer importer;
    private Uri fileUri;
    private TextView status;
    private Button pickFileButton;
    private Button importButton;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Gets the view references, sets up the button listeners and checks the permission to read storage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_view);
        status = (TextView) findViewById(R.id.import_status);
        pickFileButton = (Button) findViewById(R.id.pick_file_button);
        pickFileButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickFile();
            }
        });
        importButton = (Button) findViewById(R.id.import_button);
        // Keeping the button disabled until onActivityResult enables it stops performImport from
        // running with a null fileUri.
        importButton.setActivated(false);
        importButton.setEnabled(false);
        importButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                performImport();
            }
        });

        // A denial lets BaseActivity show its dialog, which finishes this activity.
        permissionCheck(Manifest.permission.READ_EXTERNAL_STORAGE, new OnPermission() {
            @Override
            public void granted() {
                pickFileButton.setEnabled(true);
            }
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Tries to pick a file from the operating system.
     */
    private void pickFile() {
        Log.d("RememberYourTime", "Will pick a file");
        String action;
        // ACTION_OPEN_DOCUMENT exists only from KitKat on, so older systems fall back to
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            action = Intent.ACTION_GET_CONTENT;
        } else {
            action = Intent.ACTION_OPEN_DOCUMENT;
        }
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is accepted; whether the content is usable is decided later by the
        // Importer's result.
        intent.setType("*/*");

        startActivityForResult(intent, REQUEST_CODE);
        mFirebaseAnalytics.logEvent(MyFirebaseEvents.IMPORT_PICK_FILE, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or null data leaves fileUri and the import button
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (REQUEST_CODE == requestCode) {
                if (data != null) {
                    fileUri = data.getData();
                    Log.d("RememberYourTime", "fileUri=" + fileUri);
                    status.setText(getString(R.string.selected_file));
                    importButton.setEnabled(true);
                    importButton.setActivated(true);
                }
            }
        }
    }

    /**
     * Starts to import the selected file by adding parsed log data to the db.
     */
    private void performImport() {
        InputStream stream = null;
        try {
            // On FileNotFoundException the status shows the invalid-file text and the method
            // returns before any dialog appears.
            stream = getContentResolver().openInputStream(fileUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "performImport: couldn't read file", e);
            status.setText(R.string.invalid_file);
            return;
        }
        importer = new Importer(stream);

        final ProgressDialog importingDialog = ProgressDialog.show(this, getString(R.string.import_data_title), getString(R.string.importing), true);
        importingDialog.show();
        // Inside the anonymous callback, this would mean the callback, so the activity is captured
        // for the Toast.
        final ImportActivity context = this;
        importer.performImport(new Callbacker<List<LogData>>() {
            @Override
            public void handleCallback(List<LogData> data) {
                importingDialog.dismiss();
                // A null and an empty list are both treated as an invalid file; the activity stays
                // open so another file can be picked.
                if (data == null || data.isEmpty()) {
                    status.setText(R.string.invalid_file);
                    mFirebaseAnalytics.logEvent(MyFirebaseEvents.IMPORT_VALIDATE_FAILED, null);

                } else {
                    Toast.makeText(context, R.string.import_complete, Toast.LENGTH_LONG).show();
                    mFirebaseAnalytics.logEvent(MyFirebaseEvents.IMPORT_VALIDATE_SUCCESS, null);
                    // The activity closes only after a non-empty import.
                    finish();
                }
            }
        });
    }
}
