/*
 * Exports every logged time to a dated CSV file and offers it through a share chooser. onCreate
 * asks BaseActivity for write-storage permission, and only a grant leads to performBackup. That
 * method passes all rows to a FileWritingAsyncTask, whose callback gets the written file's Uri,
 * starts the chooser, toasts and finishes.
 */
package nu.zalbebex.rememberyourtime;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.Callbacker;
import nu.zalbebex.rememberyourtime.util.FileWritingAsyncTask;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;

import org.joda.time.DateTime;

public class BackupActivity extends BaseActivity {

    private static final String CSV = ".csv";

    @Inject
    PersistenceAdapter persistenceAdapter;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate injects persistenceAdapter and sharedPrefsHelper, so it must run
        // before either is used.
        super.onCreate(savedInstanceState);

        // On denial BaseActivity shows a dialog that finishes the activity, and no file is
        // written.
        permissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE, new OnPermission() {
            @Override
            public void granted() {
                performBackup();
            }
        });
    }

    private void performBackup() {
        final BackupActivity context = this;
        storeFile(persistenceAdapter.getAllLoggedTimes(), new Callbacker<Uri>() {
            @Override
            public void handleCallback(Uri uri) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(sendIntent, ""));

                Toast.makeText(context, R.string.backup_complete, Toast.LENGTH_LONG).show();
                finish();
            }
        });

    }

    private void storeFile(PersistenceUnit all, Callbacker<Uri> callback) {
        new FileWritingAsyncTask(fileName(), callback)
                .execute(all);
    }

    /**
     * The name is the stored prefix, an underscore, eight date digits from yyyyMMdd and ".csv", so
     * a prefix "times" gives "times_" plus the date digits and ".csv".
     */
    private String fileName() {
        DateTime now = DateTime.now();
        return sharedPrefsHelper.getBackupFileName() +
                "_" + now.toString("yyyyMMdd") + CSV;
    }
}
