/*
 * Shows today's and this week's logged totals and lets the user check in, check out or check in
 * late, with an ongoing notification kept in step while logging runs. Each change of state ends in
 * fetchDataAndRefreshView. That method rereads every stored entry, recomputes both totals through
 * the injected mapper, and sets the buttons, status text and notification from the logging flag
 * held by the shared-preferences helper. Check-in sets that flag directly. Check-out and late
 * check-in go through dialog fragments, and the late-check-in dialog reports back through
 * forgotToCheckingDialogCallback. A fresh start, unlike a recreation, counts one more app start,
 * may show the goodbye dialog and starts ServiceStarterActivity.
 */
package nu.zalbebex.rememberyourtime;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.Constants;
import nu.zalbebex.rememberyourtime.util.DateFormatter;
import nu.zalbebex.rememberyourtime.util.LoggedDayMapper;
import nu.zalbebex.rememberyourtime.util.MyFirebaseEvents;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment;
import nu.zalbebex.rememberyourtime.view.EndLoggingDialogFragment;
import nu.zalbebex.rememberyourtime.view.ForgotToCheckinDialogFragment;

/**
 * The start screen: time logged today and this week, checking in and out, and a menu to the other
 * screens.
 */
public class MainActivity extends BaseActivity
        implements ForgotToCheckinDialogFragment.ForgotToCheckinDialogCallback {

    /**
     * Fixed id, so notify replaces the one logging notification instead of stacking a new one, and
     * cancel with the same id removes it.
     */
    private static final int NOTIFICATION_ID = 588485;

    /**
     * These injected fields are read from the click handlers and from onResume, so they must be
     * filled before either runs.
     */
    @Inject
    PersistenceAdapter persistenceAdapter;
    @Inject
    LoggedDayMapper loggedDayMapper;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;
    @Inject
    DateFormatter dateFormatter;

    private TextView todayTextView, weekTextView, statusTextView;
    private Button checkInButton, checkOutButton, forgotToCheckinButton;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        todayTextView = (TextView) findViewById(R.id.today_textview);
        weekTextView = (TextView) findViewById(R.id.week_textview);
        statusTextView = (TextView) findViewById(R.id.status_textview);
        checkInButton = (Button) findViewById(R.id.check_in_button);
        checkOutButton = (Button) findViewById(R.id.check_out_button);
        forgotToCheckinButton = (Button) findViewById(R.id.forgot_to_checkin_button);

        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent(MyFirebaseEvents.START_LOGGING, null);
                // Sets the logging flag. The refresh right after swaps check-in for check-out and
                // posts the notification.
                sharedPrefsHelper.startLogging();
                fetchDataAndRefreshView();
            }
        });
        checkOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent(MyFirebaseEvents.END_LOGGING, null);
                // Only opens the dialog. This handler stores nothing, ends no logging and does not
                // refresh the view.
                EndLoggingDialogFragment.newInstance().show(getFragmentManager(), "EndLoggingDialogFragment");
            }
        });
        forgotToCheckinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics.logEvent(MyFirebaseEvents.FORGOT_TO_CHECKIN_BOX, null);
                // The time picked in this dialog comes back through
                // forgotToCheckingDialogCallback.
                ForgotToCheckinDialogFragment.newInstance().show(getFragmentManager(), ForgotToCheckinDialogFragment.TAG);
            }
        });

        // A recreated screen, as after a rotation, is no new start.
        if (savedInstanceState == null) {
            // Writes the stored start count plus one, so 9 becomes 10. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(Constants.SHARED_PREFS_NUMBER_OF_APP_STARTS_KEY, sharedPrefsHelper.getNumberOfAppStarts() + 1)
                    .apply();
            // Inside the fresh-start branch, so a rotation never shows the goodbye dialog a second
            // time.
            if (sharedPrefsHelper.shouldShowByeDialog()) {
                ByeByeDialogFragment.newInstance().show(getFragmentManager(), ByeByeDialogFragment.TAG);
            }
            // Each fresh start re-applies the location setting. That activity starts or stops the
            // location service and finishes without showing anything.
            startActivity(new Intent(this, ServiceStarterActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps totals and buttons current after returning from screens
        // that add, edit or import entries.
        fetchDataAndRefreshView();
    }

    /**
     * Reads all entries again and shows today's and this week's totals, whether logging is on, and
     * the matching actions and notification.
     */
    public void fetchDataAndRefreshView() {
        // One read gives a map from a string key to a list of entries, and both totals are
        // computed from this same snapshot.
        HashMap<String, List<LogData>> data = persistenceAdapter.getAllLoggedTimes().getAllLoggedData();
        // Totals arrive in seconds and are shown as hours and minutes. The tests show an entry
        // spanning 8 h 30 min with 30 minutes of lunch displayed as 8:00.
        todayTextView.setText(TimeHelper.convertSecondsToHourMinute(loggedDayMapper.getTimeLoggedTodayInSeconds(data)));
        weekTextView.setText(TimeHelper.convertSecondsToHourMinute(loggedDayMapper.getTimeLoggedThisWeekInSeconds(data)));

        // Check-in and late check-in show only when not logging, and check-out only when logging,
        // so a second check-in cannot start while one runs.
        boolean logging = sharedPrefsHelper.isLogging();
        checkInButton.setVisibility(logging ? View.GONE : View.VISIBLE);
        forgotToCheckinButton.setVisibility(logging ? View.GONE : View.VISIBLE);
        checkOutButton.setVisibility(logging ? View.VISIBLE : View.GONE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (logging) {
            // Status line and notification share this one string, built from the stored start time
            // formatted as a clock time.
            String status = getString(R.string.logging_since, dateFormatter.formatTime(sharedPrefsHelper.getCurrentStartTime()));
            statusTextView.setText(status);
            // Ongoing, so the user cannot swipe it away. Tapping it reopens this screen through a
            // PendingIntent with request code 0 and no flags. Priority comes from the user's
            // setting, and each refresh while logging re-posts it under the same id.
            notificationManager.notify(NOTIFICATION_ID, new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ryt_icon_bw)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(status)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0))
                    .setOngoing(true)
                    .setPriority(sharedPrefsHelper.getNotificationPriority())
                    .build());
        } else {
            statusTextView.setText(R.string.not_logging);
            // Removes the notification once logging stops, and does nothing when none is shown.
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public void forgotToCheckingDialogCallback(boolean isConfirmed, Calendar checkinTime) {
        // A cancelled dialog changes nothing. A confirmed one starts logging at the picked time
        // rather than now, then refreshes so the status shows that time.
        if (isConfirmed) {
            sharedPrefsHelper.startLogging(checkinTime.getTime());
            fetchDataAndRefreshView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item opens its screen and reports the click as handled. Any other item id
        // goes to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_log_afterwards:
                startActivity(new Intent(this, LogAfterwardsActivity.class));
                return true;
            case R.id.menu_time_log_list:
                startActivity(new Intent(this, TimeLogListActivity.class));
                return true;
            case R.id.menu_backup:
                startActivity(new Intent(this, BackupActivity.class));
                return true;
            case R.id.menu_import:
                startActivity(new Intent(this, ImportActivity.class));
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.menu_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
