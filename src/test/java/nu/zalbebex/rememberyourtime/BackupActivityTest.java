/*
 * Robolectric tests of backing up to CSV and importing back, and of the refusals: files that are
 * no backup, an unreadable file, and a denied storage permission. The helpers drive each screen as
 * a user would. backup() grants write permission, lets the activity run and returns the file Uri
 * from the share chooser. importFile() grants read permission, feeds a Uri back as the document
 * picker's result and presses import. setUp makes AsyncTasks run inline, so one idle of the main
 * looper delivers their results.
 */
package nu.zalbebex.rememberyourtime;

import static nu.zalbebex.rememberyourtime.MainActivityTest.logData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.orm.SugarRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.StaticGraphs;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {

    private Application application;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        StaticGraphs.useApplication(application);
        // Background work runs at once; its result still comes back through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Makes sure the public downloads directory exists in Robolectric's storage before any
        // test runs.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Uri backup() {
        // Granted before the activity is built, so this helper exercises only the path that needs
        // no permission request.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // The write runs inline, but its toast and finish arrive only once the main looper is
        // idled.
        idle();
        assertEquals(activity.getString(R.string.backup_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The backup is shared through a chooser that wraps a send intent, and that intent's
        // stream extra is the file's Uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private ImportActivity importFile(Uri uri) {
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        activity.findViewById(R.id.pick_file_button).performClick();
        // The picker request is only recorded, so its result is fed back by hand below. Until then
        // the import button stays disabled.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertFalse(activity.findViewById(R.id.import_button).isEnabled());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(activity.getString(R.string.selected_file), ((TextView) activity.findViewById(R.id.import_status)).getText().toString());
        activity.findViewById(R.id.import_button).performClick();
        idle();
        return activity;
    }

    @Test
    public void backupWritesEveryEntryAsCsvAndImportsBack() throws Exception {
        PersistenceAdapter persistenceAdapter = new PersistenceAdapter();
        // 1_700_028_800_000 minus 1_700_000_000_000 is 28_800_000 ms, an 8-hour stretch with 30
        // minutes of lunch.
        LogData first = logData(1_700_000_000_000L, 1_700_028_800_000L, 30);
        LogData second = logData(1_700_090_000_000L, 1_700_100_000_000L, 0);
        persistenceAdapter.persistLogTime(first);
        persistenceAdapter.persistLogTime(second);

        Uri uri = backup();
        File file = new File(uri.getPath());
        // The name embeds today's date in yyyyMMdd form.
        assertEquals("ryt_backup_" + DateTime.now().toString("yyyyMMdd") + ".csv", file.getName());
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // One leading line plus one line per entry, so the first entry is at index 1.
        assertEquals(3, lines.size());
        // The two entries are 90_000_000 ms, 25 hours, apart, so they sit under different day
        // keys. The expected line is the first map key, then start and end in epoch milliseconds,
        // then lunch minutes.
        assertEquals(persistenceAdapter.getAllLoggedTimes().getAllLoggedData().keySet().iterator().next()
                + ",1700000000000,1700028800000,30", lines.get(1));

        // Emptying the store first means the count after import shows only what the import wrote.
        persistenceAdapter.clearLoggedData();
        ImportActivity activity = importFile(uri);
        assertEquals(activity.getString(R.string.import_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<LogData> imported = SugarRecord.listAll(LogData.class);
        assertEquals(2, imported.size());
        // The parser stores the newest first.
        assertEquals(second.getStartTime(), imported.get(0).getStartTime());
        assertEquals(second.getEndTime(), imported.get(0).getEndTime());
        assertEquals(first.getStartTime(), imported.get(1).getStartTime());
        assertEquals(30, imported.get(1).getLunchTime());
    }

    @Test
    public void importOfAFileThatIsNoBackupStoresNothing() throws Exception {
        // Two plain files that are no backup, one with no commas and one whose second line has a
        // comma, plus a registered Uri whose stream throws on its first read.
        File notes = new File(application.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "just some notes\n".getBytes(StandardCharsets.UTF_8));
        File list = new File(application.getCacheDir(), "list.txt");
        Files.write(list.toPath(), "shopping\nmilk, 2 litres\n".getBytes(StandardCharsets.UTF_8));
        Uri broken = Uri.parse("content://downloads/broken.csv");
        shadowOf(application.getContentResolver()).registerInputStream(broken, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read failed");
            }
        });
        // Each bad source must set the status to invalid_file, keep the screen open and leave the
        // store empty.
        for (Uri uri : new Uri[]{Uri.fromFile(notes), Uri.fromFile(list), broken}) {
            ImportActivity activity = importFile(uri);
            assertEquals(activity.getString(R.string.invalid_file), ((TextView) activity.findViewById(R.id.import_status)).getText().toString());
            assertFalse(activity.isFinishing());
            assertEquals(0, SugarRecord.count(LogData.class));
        }
    }

    @Test
    public void backupWithoutPermissionExplainsAndFinishes() {
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        // Without the permission the activity asks for it. The test answers that same request code
        // with a denial.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Denial shows an explanation dialog. Its positive button finishes the activity, and no
        // toast appears because no backup ran.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_needed_to_start), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
