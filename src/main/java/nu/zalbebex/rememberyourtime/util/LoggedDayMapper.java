package nu.zalbebex.rememberyourtime.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.model.LoggedDay;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;
import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * Turns the persisted map into LoggedDay objects and sums logged seconds. Map keys are date
 * strings, looked up with PersistenceUnit.sdf.
 */
@Singleton
public final class LoggedDayMapper extends DIBase implements Serializable {

    // Instance variables

    /**
     * Helper for time calculations.
     */
    @Inject
    transient TimeHelper timeHelper;

    // Public methods

    /**
     * Map from PersistenceUnit to List of LoggedDay objects.
     *
     * @param persistenceUnit data read.
     * @return List of LoggedDay objects.
     */
    public List<LoggedDay> mapPersistenceUnit(HashMap<String, List<LogData>> persistenceUnit) {
        // We need to organise the given data into a list of LoggedDay's, one per date present on the data.
        List<LoggedDay> days = new ArrayList<>();

        // A null map gives an empty list rather than null.
        if (persistenceUnit != null) {
            for (Map.Entry<String, List<LogData>> day : persistenceUnit.entrySet()) {
                String dateString = day.getKey();
                List<LogData> logDataItemsOnDay = day.getValue();
                LoggedDay loggedDay = new LoggedDay(dateString, logDataItemsOnDay);
                // Values are recalculated before the day is collected, so every returned day
                // already holds its derived totals.
                timeHelper.reCalculateValues(loggedDay);
                days.add(loggedDay);
            }

            // Sort the List of days:
            Collections.sort(days, new Comparator<LoggedDay>() {
                @Override
                public int compare(LoggedDay s1, LoggedDay s2) {
                    // The arguments are reversed on purpose: the latest day comes first.
                    return s2.getDay().compareTo(s1.getDay());
                }
            });
        }

        return days;
    }

    /**
     * Iterates over the data and returns the number of seconds logged today.
     *
     * @return time logged today in seconds.
     */
    public long getTimeLoggedTodayInSeconds(HashMap<String, List<LogData>> persistenceUnit) {
        // The key must be produced by the same formatter as the map keys, or the lookup misses and
        // the result is 0.
        String dateTodayString = PersistenceUnit.sdf.format(new Date());

        List<LogData> logData = persistenceUnit.get(dateTodayString);
        long seconds = 0;

        // A day with no entry counts as zero seconds.
        if (logData != null) {
            seconds = timeHelper.summarizeTimeLogged(logData);
        }

        return seconds;
    }

    /**
     * Iterates over the data and returns the number of seconds logged this week.
     *
     * @param persistenceUnit unit where the logged data is stored.
     * @return time logged this week in seconds.
     */
    public long getTimeLoggedThisWeekInSeconds(HashMap<String, List<LogData>> persistenceUnit) {
        // Create a Calendar and set the time to "now":
        Calendar calendarThisWeek = Calendar.getInstance();

        // Get all dates as strings in the current week:
        long seconds = 0;
        // getDaysThisWeek moves the calendar it gets, so a fresh instance is made on every call.
        for(String dateString : getDaysThisWeek(calendarThisWeek)) {
            List<LogData> logData = persistenceUnit.get(dateString);
            if (logData != null) {
                seconds += timeHelper.summarizeTimeLogged(logData);
            }
        }

        return seconds;
    }

    /**
     * Build a List of all days, represented as Strings, that are in the week where the calendar is.
     *
     * @param calendar to process.
     * @return the list of days in the week where the calendar lies.
     */
    private List<String> getDaysThisWeek(Calendar calendar) {
        // Example: today is a Wednesday. The walk starts on the previous Wednesday and visits 14
        // days, ending next Tuesday. Any week containing today lies inside days -7 to +6, whatever
        // the locale's first weekday is. Only days whose WEEK_OF_YEAR matches today's are kept.
        List<String> daysThisWeek = new ArrayList<>();
        // Get current week of year:
        int weekNumThisWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        // Go back one week.
        calendar.add(Calendar.DATE, -7);

        // Iterate over the days from one week back to six days ahead, which covers the whole current week.
        for (int dayIndex = 0; dayIndex < 14; dayIndex++) {
            // Add day string to list, if the day lies in the current week.
            if (calendar.get(Calendar.WEEK_OF_YEAR) == weekNumThisWeek)
                daysThisWeek.add(PersistenceUnit.sdf.format(calendar.getTime()));
            // The caller's calendar is left 7 days after the date it started on.
            calendar.add(Calendar.DATE, 1);
        }

        return daysThisWeek;
    }
}
