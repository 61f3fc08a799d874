/*
 * Drives the settings list, the work-location calibration dialogs and the reminder service under
 * Robolectric, and checks each effect through a SharedPrefsHelperImpl made in the same test. setUp
 * repoints the static injection graphs at the test's Application before anything is built, so
 * screens and service read and write the preferences the assertions look at. Helpers click list
 * rows, fill dialogs and run the main looper; each click is followed by idle() so that posted work
 * has happened before the next check. The reminder tests start LocationService through
 * ServiceStarterActivity, then advance the looper by one 30-minute interval to see whether a
 * notification was posted.
 */
package nu.zalbebex.rememberyourtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelperImpl;
import nu.zalbebex.rememberyourtime.util.StaticGraphs;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application application;
    /**
     * Created fresh in each test, after the graphs are repointed; assertions read every stored
     * setting through it.
     */
    private SharedPrefsHelper prefs;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Must run before any activity or service is built, or their injected helper would still
        // hold an earlier test's preferences.
        StaticGraphs.useApplication(application);
        prefs = new SharedPrefsHelperImpl();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so dialog and click work posted there has
        // finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(ListView list, int position) {
        // Takes the row view from the adapter rather than from the list's children, so the click
        // works without a layout pass; the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Opens the number dialog a row shows, sets its picker and presses OK; the value is in the
     * row's own unit, e.g. 45 on the interval row ends up as 45 * 60 * 1000 ms.
     */
    private static void pickAndConfirm(ListView list, int position, int value) {
        clickRow(list, position);
        // The click must have opened an AlertDialog that contains dialog_number_picker, or the
        // lookup and cast below fail.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.dialog_number_picker)).setValue(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Makes the shadow WifiManager report a connection to the given network and returns that
     * WifiInfo; tests compare with its getSSID() rather than the raw string, so they don't depend
     * on how the SSID is formatted.
     */
    private WifiInfo onWifi(String ssid) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf((WifiManager) application.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        return wifiInfo;
    }

    @Test
    public void eachSettingChangesWhatTheHelperReturns() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Defaults before any click: 30 minutes in milliseconds, proximity 500, and the default
        // backup name.
        assertEquals(30 * 60 * 1000, prefs.getLocationSenseInterval());
        assertEquals(500f, prefs.getLocationSenseProximity(), 0);
        assertEquals("ryt_backup", prefs.getBackupFileName());

        // Row 0 switches location sensing on and starts ServiceStarterActivity, which decides
        // whether the service runs.
        clickRow(list, 0);
        assertTrue(prefs.isLocationSense());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceStarterActivity.class.getName(), started.getComponent().getClassName());

        // Row 1 takes minutes and stores milliseconds: 45 gives 45 * 60 * 1000 = 2,700,000.
        pickAndConfirm(list, 1, 45);
        assertEquals(45 * 60 * 1000, prefs.getLocationSenseInterval());
        // Row 2 stores the picked proximity as a float, unchanged.
        pickAndConfirm(list, 2, 200);
        assertEquals(200f, prefs.getLocationSenseProximity(), 0);

        // Row 3 only opens calibration; no preference changes here.
        clickRow(list, 3);
        assertEquals(CalibrateWorkLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 4 asks for the backup file name in a text dialog whose field has the id
        // android.R.id.edit.
        clickRow(list, 4);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(android.R.id.edit)).setText("work_hours");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("work_hours", prefs.getBackupFileName());

        // Priority starts at -2 and a single click on row 5, without a dialog, raises it by one to
        // -1.
        assertEquals(-2, prefs.getNotificationPriority());
        clickRow(list, 5);
        assertEquals(-1, prefs.getNotificationPriority());
    }

    /**
     * Turns sensing on, opens calibration, takes the manual path, fills both fields and presses
     * OK, then returns the dialog so callers can see whether it closed. Each call builds a new
     * activity, so the latest-dialog lookups find this call's dialogs.
     */
    private AlertDialog manualDialog(String location, String wifi) {
        prefs.setLocationSense(true);
        Robolectric.buildActivity(CalibrateWorkLocationActivity.class).setup();
        // The calibration activity shows a choice dialog on setup; its neutral button leads to
        // manual entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittext_work_location)).setText(location);
        ((EditText) dialog.findViewById(R.id.edittext_wifi_name)).setText(wifi);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void manualCalibrationSavesValidInput() {
        // Location is written latitude:longitude; a valid pair with a non-empty Wi-Fi name closes
        // the dialog and both values are saved.
        AlertDialog dialog = manualDialog("59.33:18.06", "office");
        assertFalse(dialog.isShowing());
        assertEquals("59.33:18.06", prefs.getWorkLocation());
        assertEquals("office", prefs.getWorkWifiSsid());
    }

    @Test
    public void manualCalibrationRejectsInvalidInput() {
        String error = application.getString(R.string.calibrate_manual_dialog_error);
        // Each case breaks one rule: latitude 91 is beyond 90, the longitude isn't a number, the
        // Wi-Fi name is empty. In every case the dialog stays open with the error text and nothing
        // is stored.
        for (String[] input : new String[][]{{"91:18.06", "office"}, {"59.33:north", "office"}, {"59.33:18.06", ""}}) {
            AlertDialog dialog = manualDialog(input[0], input[1]);
            assertTrue(dialog.isShowing());
            assertEquals(error, ((TextView) dialog.findViewById(R.id.error_field)).getText().toString());
            assertNull(prefs.getWorkLocation());
            assertNull(prefs.getWorkWifiSsid());
        }
    }

    @Test
    public void automaticCalibrationStoresTheCurrentWifi() {
        WifiInfo wifiInfo = onWifi("office");
        prefs.setLocationSense(true);
        Robolectric.buildActivity(CalibrateWorkLocationActivity.class).setup();
        // The positive button takes the automatic path, which stores the SSID of the network
        // currently connected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(wifiInfo.getSSID(), prefs.getWorkWifiSsid());
    }

    /**
     * ServiceStarterActivity only starts LocationService while sensing is on; Robolectric records
     * the start rather than running it, so the test checks the recorded intent and then creates
     * the service and sends it start id 1 itself.
     */
    private ServiceController<LocationService> startReminder() {
        prefs.setLocationSense(true);
        Robolectric.buildActivity(ServiceStarterActivity.class).create();
        Intent intent = shadowOf(application).getNextStartedService();
        assertEquals(LocationService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Clears earlier notifications, advances the main looper by 30 minutes, the default interval,
     * and returns the first notification posted in that time, or null if none.
     */
    private Notification afterOneInterval() {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without this a reminder from an earlier interval would still be listed and a later null
        // check would fail.
        manager.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void reminderNotifiesOffDutyOnTheWorkWifiOnly() {
        String office = onWifi("office").getSSID();
        ServiceController<LocationService> service = startReminder();
        // With no work Wi-Fi stored, the live one simply doesn't match.
        assertNull(afterOneInterval());
        prefs.setWorkWifiSsid(office);
        // After the work SSID is stored, the running service gets a second start command before
        // the next interval.
        service.startCommand(0, 2);

        // On the work Wi-Fi and not logging, the reminder shows the remind_to_log text and opens
        // MainActivity when tapped.
        Notification reminder = afterOneInterval();
        assertEquals(application.getString(R.string.remind_to_log), shadowOf(reminder).getContentText().toString());
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // While logging runs no reminder is posted; once stopped, a different network also
        // suppresses it.
        prefs.startLogging();
        assertNull(afterOneInterval());
        prefs.stopLogging();
        onWifi("cafe");
        assertNull(afterOneInterval());
        // Ended by the system instead of the broadcast, the check stops too.
        onWifi("office");
        service.destroy();
        assertNull(afterOneInterval());
    }

    @Test
    public void turningLocationSensingOffStopsTheReminder() {
        // The stored work SSID equals the live one, so only the sensing switch decides whether a
        // reminder would fire.
        prefs.setWorkWifiSsid(onWifi("office").getSSID());
        // A changed interval starts the service again.
        startReminder().startCommand(0, 2);

        // With sensing off, ServiceStarterActivity starts no service, and the one already running
        // posts nothing over two whole intervals.
        prefs.setLocationSense(false);
        Robolectric.buildActivity(ServiceStarterActivity.class).create();
        idle();
        assertNull(shadowOf(application).getNextStartedService());
        assertNull(afterOneInterval());
        assertNull(afterOneInterval());
    }
}
