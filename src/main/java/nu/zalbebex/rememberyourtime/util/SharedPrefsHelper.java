package nu.zalbebex.rememberyourtime.util;

import java.util.Date;

/**
 * Interface to be able to read and write to shared preferences.
 *
 */
public interface SharedPrefsHelper {

    /**
     * Return user ID.
     *
     * @return String with user ID.
     */
    String getUserId();

    /**
     * Set user id.
     *
     * @param userId is the given user id.
     */
    void setUserId(String userId);

    /**
     * Return whether logging is on or not.
     * @return true if logging is on else false.
     */
    boolean isLogging();

    /**
     * Return start time. return is in form millis so use <code>new Date(value)</code> to get to normal time.
     *
     * @return the start time in millis.
     */
    Long getCurrentStartTime();

    /**
     * Start logging. Sets shared preferences.
     */
    void startLogging();

    /**
     * Start logging at time.
     *
     * @param newStartTime the new start time.
     */
    void startLogging(Date newStartTime);

    /**
     * Stop logging, set shared preferences.
     */
    void stopLogging();

    /**
     * Request if the user wants to see the bye bye dialog.
     *
     * @return true if bye bye dialog should be shown.
     */
    boolean shouldShowByeDialog();

    /**
     * Set that the user does not want to see the bye bye dialog.
     */
    void dontShowByeByeDialogAgain();

    /**
     * Get the location of the place the user works at.
     *
     * @return work location.
     */
    String getWorkLocation();

    /**
     * Set the location of the place the user works at.
     *
     * @param workLocation as string.
     */
    void setWorkLocation(String workLocation);

    /**
     * Get the number of times app has been started.
     *
     * @return number of starts.
     */
    int getNumberOfAppStarts();

    /**
     * Get filename to use when creating backup file.
     *
     * @return String filename.
     */
    String getBackupFileName();

    /**
     * If the migrate has been presented to the user already, then return true.
     *
     * @return if migrate has been presented.
     */
    boolean isMigrateHasBeenPresented();

    /**
     * Update the status of the migrate.
     *
     * @param migratePresented the status of presentation.
     */
    void setMigrateHasBeenPresented(boolean migratePresented);

    /**
     * Set the last used lunch time index.
     */
    void setLastUsedLunchTimeIndex(int newLunchTimeIndex);

    /**
     * Get the last used lunch time index. Returns the index linking the lunch time of the users
     * last lunch break. Depends on the prepared list in {@link NumberPickerHelper#lunchTimes}.
     */
    int getLastUsedLunchTimeIndex();

    /**
     * Get which "network" is used as work location.
     *
     * @return an ssid stored in shared prefs.
     */
    String getWorkWifiSsid();

    /**
     * Set which wifi is considered as work wifi, as identified by it's SSID.
     *
     * @param newSsid is the new ssid used as work identifier.
     */
    void setWorkWifiSsid(String newSsid);

    /**
     * Get work day goal.
     *
     * @return the goal for a work day (that the user has set).
     */
    long getWorkDayGoal();

    /**
     * Set work day goal.
     *
     * @param workDayGoal desired length of work day.
     */
    void setWorkDayGoal(int workDayGoal);

    /**
     * Check settings if the user wants to sense location or not.
     *
     * @return true if location sense is on.
     */
    boolean isLocationSense();

    /**
     * Sets if the user wants to sense location or not.
     *
     * @param locationSense true if it is on.
     */
    void setLocationSense(boolean locationSense);

    /**
     * Returns the notification priority.
     *
     * @return int value to set as notification priority.
     */
    int getNotificationPriority();

    /**
     * Returns the value to use as Interval for location updates.
     *
     * @return the interval value.
     */
    int getLocationSenseInterval();

    /**
     * Returns the value to use as Proximity Radius for location determination.
     *
     * @return the proximity value.
     */
    float getLocationSenseProximity();
}
