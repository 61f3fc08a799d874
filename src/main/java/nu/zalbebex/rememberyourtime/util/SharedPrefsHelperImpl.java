package nu.zalbebex.rememberyourtime.util;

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
     * Milliseconds per minute, not a minute count; it turns stored minute values into
     * milliseconds.
     */
    private static final int MINUTES = 1000 * 60;
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public SharedPrefsHelperImpl() {
        context = RememberYourTimeApp.applicationContext();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void setLogging(boolean logging) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after already sees it.
        sharedPreferences.edit().putBoolean("CurrentlyLogging", logging).apply();
    }

    @Override
    public boolean isLogging() {
        return sharedPreferences.getBoolean("CurrentlyLogging", false);
    }

    @Override
    public void startLogging() {
        setLogging(true);
        // The flag and the start time are committed by two separate edits.
        setLogStartTime(new Date());
    }

    @Override
    public void startLogging(Date start) {
        setLogging(true);
        setLogStartTime(start);
    }

    private void setLogStartTime(Date startTime) {
        sharedPreferences.edit().putLong("LogStartTime", startTime.getTime()).apply();
    }

    @Override
    public void stopLogging() {
        // Only the flag is cleared; LogStartTime keeps the last start value.
        setLogging(false);
    }

    @Override
    public Long getCurrentStartTime() {
        // 0 marks "no start stored". The toast is shown but 0 is still returned, so callers must
        // treat 0 as no start. The result is never null.
        long startTime = sharedPreferences.getLong("LogStartTime", 0);
        if (startTime == 0) {
            //This may be easier if it was called without storing time in prefs.
            Toast.makeText(context, "Currently not logging.", Toast.LENGTH_SHORT).show();
        }
        return startTime;
    }

    @Override
    public int getNotificationPriority() {
        boolean notificationVisibility = sharedPreferences.getBoolean(
                "pref_key_notification_visibility", false);
        // -1 and -2 match Android's Notification.PRIORITY_LOW and PRIORITY_MIN; the visible
        // setting gives the higher one.
        return notificationVisibility ? -1 : -2;
    }

    @Override
    public String getBackupFileName() {
        return sharedPreferences.getString("pref_key_backup_file_name", "ryt_backup");
    }

    @Override
    public boolean isLocationSense() {
        return sharedPreferences.getBoolean("pref_key_location_sense", false);
    }

    @Override
    public void setLocationSense(boolean locationSense) {
        sharedPreferences.edit().putBoolean("pref_key_location_sense", locationSense).apply();
    }

    @Override
    public void setWorkWifiSsid(String ssid) {
        sharedPreferences.edit().putString("work_wifi_ssid", ssid).apply();
    }

    @Override
    public String getWorkWifiSsid() {
        return sharedPreferences.getString("work_wifi_ssid", null);
    }

    @Override
    public void setWorkLocation(String location) {
        sharedPreferences.edit().putString("work_location", location).apply();
    }

    @Override
    public String getWorkLocation() {
        return sharedPreferences.getString("work_location", null);
    }

    @Override
    public int getLocationSenseInterval() {
        // Stored in minutes and returned in milliseconds: the default 30 gives 1,800,000.
        return sharedPreferences.getInt("pref_key_location_interval", 30) * MINUTES;
    }

    @Override
    public float getLocationSenseProximity() {
        // Stored as an int and widened to float; defaults to 500.
        return sharedPreferences.getInt("pref_key_location_proximity", 500);
    }

    @Override
    public void setLastUsedLunchTimeIndex(int lunchTimeIndex) {
        sharedPreferences.edit().putInt("pref_key_last_used_lunch_time_index",
                lunchTimeIndex).apply();
    }

    @Override
    public int getLastUsedLunchTimeIndex() {
        return sharedPreferences.getInt("pref_key_last_used_lunch_time_index", 6);
    }

    @Override
    public boolean isMigrateHasBeenPresented() {
        // Shares the key "backup_has_been_made" with the setter below, so both must change
        // together.
        return sharedPreferences.getBoolean("backup_has_been_made", false);
    }

    @Override
    public void setMigrateHasBeenPresented(boolean hasBeenPresented) {
        sharedPreferences.edit().putBoolean("backup_has_been_made", hasBeenPresented).apply();
    }

    @Override
    public void setUserId(String userId) {
        sharedPreferences.edit().putString("pref_key_userid", userId).apply();
    }

    @Override
    public String getUserId() {
        return sharedPreferences.getString("pref_key_userid", null);
    }

    @Override
    public long getWorkDayGoal() {
        return sharedPreferences.getLong("pref_work_day_goal", 0);
    }

    @Override
    public void setWorkDayGoal(int workDayGoal) {
        // Written with putLong so that getLong in getWorkDayGoal reads it back; a value stored as
        // an int there would make getLong throw ClassCastException.
        sharedPreferences.edit().putLong("pref_work_day_goal", workDayGoal).apply();
    }

    @Override
    public int getNumberOfAppStarts() {
        return sharedPreferences.getInt("number_of_app_starts", 0);
    }

    @Override
    public void dontShowByeByeDialogAgain() {
        sharedPreferences.edit().putBoolean("dont_show_bye_dialog", true).apply();
    }

    @Override
    public boolean shouldShowByeDialog() {
        return !sharedPreferences.getBoolean("dont_show_bye_dialog", false);
    }
}
