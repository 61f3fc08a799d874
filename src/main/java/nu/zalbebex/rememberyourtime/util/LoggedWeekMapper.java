package nu.zalbebex.rememberyourtime.util;

import android.util.Log;

import java.text.ParseException;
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

import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * Maps persistence model objects (LogData) to LoggedWeek objects.
 * The LoggedWeek objects are bound to a certain week. A week is identified by the week of the year
 * combined with the year.
 */
@Singleton
public final class LoggedWeekMapper extends DIBase {

    // Instance variables

    /**
     * Helper for time calculations.
     */
    @Inject
    TimeHelper timeHelper;

    /**
     * Helps with formatting of dates (and parsing).
     */
    @Inject
    DateFormatter dateFormatter;

    // Public methods

    /**
     * Map LogData items to LoggedWeek's.
     *
     * @param persistenceUnit logged data.
     * @return list of LoggedWeeks.
     */
    public List<LoggedWeek> mapPersistenceUnit(HashMap<String, List<LogData>> persistenceUnit) {
        // Keyed by "year-week", for example "2019-05". Each value collects the LogData of every
        // day in that week.
        HashMap<String, List<LogData>> weeksWithLoggedData = new HashMap<>();

        // Iterate over all logged days:
        for (Map.Entry<String, List<LogData>> entry : persistenceUnit.entrySet()) {

            // Two digit if less than 10 to ensure correct ordering of the weeks
            String weekString = addZeroToSingleDigitWeeks(getYearWeekForDay(entry.getKey()));

            List<LogData> loggedTimesThatWeekTmp;
            // Several days map to the same week, so their entries are appended to one shared list.
            if (weeksWithLoggedData.containsKey(weekString)) {
                loggedTimesThatWeekTmp = weeksWithLoggedData.get(weekString);
            }
            else  {
                loggedTimesThatWeekTmp = new ArrayList<>();
            }
            loggedTimesThatWeekTmp.addAll(entry.getValue());
            weeksWithLoggedData.put(weekString, loggedTimesThatWeekTmp);
        }
        List<LoggedWeek> loggedWeeks = new ArrayList<>();
        for (Map.Entry<String, List<LogData>> logDataPerWeek : weeksWithLoggedData.entrySet()) {
            // Each week's seconds are summed once and passed both raw and as hours and minutes.
            long timeLoggedThatWeek = summarizeTimeLoggedOnWeek(logDataPerWeek.getValue());
            LoggedWeek loggedWeek = new LoggedWeek(logDataPerWeek.getKey(),
                    TimeHelper.convertSecondsToHourMinute(timeLoggedThatWeek),
                    timeLoggedThatWeek,
                    logDataPerWeek.getValue());
            loggedWeeks.add(loggedWeek);
        }

        Collections.sort(loggedWeeks, new Comparator<LoggedWeek>() {
            @Override
            public int compare(LoggedWeek s1, LoggedWeek s2) {
                // Reversed string comparison puts the latest week first. This only orders
                // correctly because weeks are padded to two digits.
                return s2.getWeek().compareTo(s1.getWeek());
            }
        });

        return loggedWeeks;
    }

    // Internal methods

    private String addZeroToSingleDigitWeeks(String year_week) {
        // Example: "2019-5" becomes "2019-05", so it sorts before "2019-12". "2019-12" is returned
        // unchanged.
        String[] year_weeks = year_week.split("-");
        return (year_weeks[1].length() == 1) ? year_weeks[0] + "-0" + year_weeks[1] : year_week;
    }

    /**
     * Calculate the time logged for a given List of LogData items.
     *
     * @return the number of seconds worked.
     */
    private long summarizeTimeLoggedOnWeek(List<LogData> logData) {
        long seconds = 0;

        // logData is not modified.
        for (LogData data: logData) {
            // Uses the static per-item calculation. The injected timeHelper is not used here.
            seconds += TimeHelper.calculateTimeLoggedInSeconds(data);
        }

        return seconds;
    }

    /**
     * Get the logged week from date string.
     *
     * @param day to parse.
     * @return the week in string format.
     */
    private String getYearWeekForDay(String day) {
        try {
            Date date = dateFormatter.parseDate(day);

            // Read date to calendar
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The week number follows the default locale's week rules and is paired with the year
            // that week belongs to: late December can be in week 1, early January in week 52 or 53.
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR)
                    + (month == Calendar.DECEMBER && week == 1 ? 1 : 0)
                    - (month == Calendar.JANUARY && week > 50 ? 1 : 0);
            return "" + year + "-" + week;

        }
        catch (ParseException e) {
            // The day string could not be parsed
            Log.e("RememberYourTime", "Unparseable: " + day);
            e.printStackTrace();
        }
        // Reached only when the date string could not be parsed.
        return null;
    }
}
