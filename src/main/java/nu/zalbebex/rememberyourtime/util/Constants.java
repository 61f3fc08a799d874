/*
 * Holds app-wide string constants: an action string for a broadcast, the log tag that FileReader
 * passes to Log.d, and key strings whose names mark them as shared-preference keys.
 */
package nu.zalbebex.rememberyourtime.util;

public class Constants {

    /**
     * Senders and receivers of this broadcast must use the same action string, so change it only
     * together with both.
     */
    public static final String BROADCAST_DESTROY_LOCATION_SERVICE =
            "nu.zalbebex.rememberyourtime.DESTROY_LOCATION_SERVICE";

    /**
     * Tag passed to Log.d in FileReader, so changing it changes how those log lines are filtered.
     */
    public static final String LOG_TAG = "RememberYourTime";

    /**
     * Changing any key string below leaves values already stored under the old key unread.
     */
    public static final String SHARED_PREFS_DONT_SHOW_BYE_BYE_DIALOG = "dont_show_bye_dialog";
    public static final String SHARED_PREFS_LOG_START_TIME = "LogStartTime";
    public static final String SHARED_PREFS_CURRENTLY_LOGGING = "CurrentlyLogging";
    public static final String SHARED_PREFS_LAST_USED_LUNCH_TIME_INDEX =
            "pref_key_last_used_lunch_time_index";
    public static final String SHARED_PREFS_NUMBER_OF_APP_STARTS_KEY = "number_of_app_starts";
    public static final String SHARED_PREFS_BACKUP_HAS_BEEN_MADE = "backup_has_been_made";
    public static final String SHARED_PREFS_BACKUP_FILENAME = "pref_key_backup_file_name";
    public static final String SHARED_PREFS_ALWAYS_SHOW_NOTIFICATION =
            "pref_key_notification_visibility";
    public static final String SHARED_PREFS_WORK_DAY_GOAL_SECONDS = "pref_work_day_goal";
    public static final String SHARED_PREFS_WORK_LOCATION = "work_location";
    public static final String SHARED_PREFS_WORK_WIFI_SSID = "work_wifi_ssid";
    public static final String SHARED_PREFS_USER_ID = "pref_key_userid";
    public static final String SHARED_PREFS_LOCATION_SENSE = "pref_key_location_sense";
    public static final String SHARED_PREFS_LOCATION_SENSE_INTERVAL = "pref_key_location_interval";
    public static final String SHARED_PREFS_LOCATION_SENSE_PROXIMITY = "pref_key_location_proximity";
}
