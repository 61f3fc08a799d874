/*
 * Stores the app's settings and time-logging state in the default SharedPreferences of the
 * application context. Each getter supplies its own default when a key is missing. Each setter
 * writes one key with apply(), which updates the in-memory values at once, so a following read
 * sees them. Logging state is a boolean flag plus a start timestamp in epoch milliseconds:
 * startLogging writes both, stopLogging clears only the flag, and getCurrentStartTime reads the
 * timestamp back.
 */
package nu.zalbebex.rememberyourtime.util;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.Date;

import nu.zalbebex.rememberyourtime.RememberYourTimeApp;

/**
 * Helper for getting and setting SharedPreferences.
 */
public class SharedPrefsHelperImpl implements SharedPrefsHelper {

    /**
     * Turns stored minute values into milliseconds.
     */
    private static final int MILLIS_PER_MINUTE = 1000 * 60;
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public SharedPrefsHelperImpl() {
        context = RememberYourTimeApp.applicationContext();
        // Every instance uses the application context and its default preferences file, so
        // separate helper objects read and write the same values.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void setLogging(boolean logging) {
        sharedPreferences.edit().putBoolean(Constants.SHARED_PREFS_CURRENTLY_LOGGING, logging).apply();
    }

    @Override
    public boolean isLogging() {
        return sharedPreferences.getBoolean(Constants.SHARED_PREFS_CURRENTLY_LOGGING, false);
    }

    @Override
    public void startLogging() {
        setLogging(true);
        setLogStartTime(new Date());
    }

    @Override
    public void startLogging(Date start) {
        setLogging(true);
        setLogStartTime(start);
    }

    private void setLogStartTime(Date startTime) {
        // Stored as milliseconds since the epoch from Date.getTime(); a null Date throws a
        // NullPointerException here.
        sharedPreferences.edit().putLong(Constants.SHARED_PREFS_LOG_START_TIME, startTime.getTime()).apply();
    }

    @Override
    public void stopLogging() {
        // The start timestamp stays in place, so getCurrentStartTime still returns the last start
        // after logging stops; only isLogging tells the two states apart.
        setLogging(false);
    }

    @Override
    public Long getCurrentStartTime() {
        long startTime = sharedPreferences.getLong(Constants.SHARED_PREFS_LOG_START_TIME, 0);
        // Zero is the default for a missing key, so it means no start was ever stored; the Toast
        // needs a thread with a Looper, normally the main thread.
        if (startTime == 0) {
            //This may be easier if it was called without storing time in prefs.
            Toast.makeText(context, "Currently not logging.", Toast.LENGTH_SHORT).show();
        }
        // The long is boxed into the returned Long, so callers get 0, not null, when nothing is
        // stored.
        return startTime;
    }

    @Override
    public int getNotificationPriority() {
        boolean notificationVisibility = sharedPreferences.getBoolean(
                Constants.SHARED_PREFS_ALWAYS_SHOW_NOTIFICATION, false);
        // The visible setting gives the higher priority.
        return notificationVisibility ? Notification.PRIORITY_LOW : Notification.PRIORITY_MIN;
    }

    @Override
    public String getBackupFileName() {
        return sharedPreferences.getString(Constants.SHARED_PREFS_BACKUP_FILENAME, "ryt_backup");
    }

    @Override
    public boolean isLocationSense() {
        return sharedPreferences.getBoolean(Constants.SHARED_PREFS_LOCATION_SENSE, false);
    }

    @Override
    public void setLocationSense(boolean locationSense) {
        sharedPreferences.edit().putBoolean(Constants.SHARED_PREFS_LOCATION_SENSE, locationSense).apply();
    }

    @Override
    public void setWorkWifiSsid(String ssid) {
        sharedPreferences.edit().putString(Constants.SHARED_PREFS_WORK_WIFI_SSID, ssid).apply();
    }

    @Override
    public String getWorkWifiSsid() {
        return sharedPreferences.getString(Constants.SHARED_PREFS_WORK_WIFI_SSID, null);
    }

    @Override
    public void setWorkLocation(String location) {
        sharedPreferences.edit().putString(Constants.SHARED_PREFS_WORK_LOCATION, location).apply();
    }

    @Override
    public String getWorkLocation() {
        return sharedPreferences.getString(Constants.SHARED_PREFS_WORK_LOCATION, null);
    }

    @Override
    public int getLocationSenseInterval() {
        // The setting is kept in minutes and returned in milliseconds: the default 30 gives 30 *
        // 60000 = 1,800,000.
        return sharedPreferences.getInt(Constants.SHARED_PREFS_LOCATION_SENSE_INTERVAL, 30) * MILLIS_PER_MINUTE;
    }

    @Override
    public float getLocationSenseProximity() {
        // The stored int, default 500, is widened to float for the return value.
        return sharedPreferences.getInt(Constants.SHARED_PREFS_LOCATION_SENSE_PROXIMITY, 500);
    }

    @Override
    public void setLastUsedLunchTimeIndex(int lunchTimeIndex) {
        sharedPreferences.edit().putInt(Constants.SHARED_PREFS_LAST_USED_LUNCH_TIME_INDEX,
                lunchTimeIndex).apply();
    }

    @Override
    public int getLastUsedLunchTimeIndex() {
        return sharedPreferences.getInt(Constants.SHARED_PREFS_LAST_USED_LUNCH_TIME_INDEX, 6);
    }

    @Override
    public boolean isMigrateHasBeenPresented() {
        // Reads the same key that setMigrateHasBeenPresented writes, and is false until that key
        // is first set.
        return sharedPreferences.getBoolean(Constants.SHARED_PREFS_BACKUP_HAS_BEEN_MADE, false);
    }

    @Override
    public void setMigrateHasBeenPresented(boolean hasBeenPresented) {
        sharedPreferences.edit().putBoolean(Constants.SHARED_PREFS_BACKUP_HAS_BEEN_MADE, hasBeenPresented).apply();
    }

    @Override
    public void setUserId(String userId) {
        sharedPreferences.edit().putString(Constants.SHARED_PREFS_USER_ID, userId).apply();
    }

    @Override
    public String getUserId() {
        return sharedPreferences.getString(Constants.SHARED_PREFS_USER_ID, null);
    }

    @Override
    public long getWorkDayGoal() {
        // Returns 0 when no goal has been set; setWorkDayGoal's int argument is widened to long
        // when stored.
        return sharedPreferences.getLong(Constants.SHARED_PREFS_WORK_DAY_GOAL_SECONDS, 0);
    }

    @Override
    public void setWorkDayGoal(int workDayGoal) {
        sharedPreferences.edit().putLong(Constants.SHARED_PREFS_WORK_DAY_GOAL_SECONDS, workDayGoal).apply();
    }

    @Override
    public int getNumberOfAppStarts() {
        return sharedPreferences.getInt(Constants.SHARED_PREFS_NUMBER_OF_APP_STARTS_KEY, 0);
    }

    @Override
    public void dontShowByeByeDialogAgain() {
        sharedPreferences.edit().putBoolean(Constants.SHARED_PREFS_DONT_SHOW_BYE_BYE_DIALOG, true).apply();
    }

    @Override
    public boolean shouldShowByeDialog() {
        // Returns the inverse of the stored flag: true until dontShowByeByeDialogAgain stores
        // true, and false from then on, since nothing here resets it.
        return !sharedPreferences.getBoolean(Constants.SHARED_PREFS_DONT_SHOW_BYE_BYE_DIALOG, false);
    }
}
