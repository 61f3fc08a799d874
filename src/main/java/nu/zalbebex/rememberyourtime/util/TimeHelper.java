package nu.zalbebex.rememberyourtime.util;

import java.util.List;

import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.model.LoggedDay;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

@Singleton
public class TimeHelper {

    /**
     * Milliseconds per second.
     */
    private static final long MILLI = 1000L;

    /**
     * Prints "H:MM": hours unpadded, minutes padded to two digits, seconds dropped. For example,
     * 3725 seconds prints "1:02".
     */
    private static final PeriodFormatter periodFormatter = new PeriodFormatterBuilder()
            .printZeroAlways()
            .appendHours()
            .appendSeparator(":")
            .minimumPrintedDigits(2)
            .printZeroAlways()
            .appendMinutes()
            .toFormatter();

    public TimeHelper() {
    }

    /**
     * Calculates the time from the start of a log to its end in seconds.
     *
     * @param startTime the start time the work started.
     * @param endTime the end time of the work.
     * @return the time from start to end of work in seconds, or 0 if there is no start time.
     */
    public static long getTimeInSecondsSinceStart(Long startTime, long endTime) {
        // Only a boxed caller can pass null; a primitive argument is autoboxed and is never null.
        if (startTime == null) {
            return 0;
        }

        // Integer division truncates toward zero, so 1999 ms gives 1. An end before the start
        // gives a negative result.
        return (endTime - startTime) / MILLI;
    }

    /**
     * Generates an array of strings with a range of 0, 5 -> 180 mins.
     *
     * @return the list of lunch times.
     */
    public String[] generateListOfLunchTimes() {
        // 37 = 180 / 5 + 1 entries ("0", "5" ... "180"); the size must track the loop bounds and
        // step.
        String[] strings = new String[37];
        int i = 0;
        for (int minutes = 0; minutes <= 180; minutes++) {
            if (minutes % 5 == 0) {
                strings[i++] = Integer.toString(minutes);
            }
        }
        return strings;
    }

    /**
     * Converts seconds to a string of hours and minutes.
     *
     * @param seconds the seconds to convert into minutes and hours.
     * @return the seconds as an hour:minute format.
     */
    public static String convertSecondsToHourMinute(long seconds) {
        // A Period built from milliseconds fills hours rather than days, so 90000 seconds prints
        // "25:00".
        Period period = new Period(seconds * MILLI);
        return period.toString(periodFormatter);
    }

    /**
     * Calculates the time a person has been logged in seconds, start to end minus lunch for one
     * LogData object.
     *
     * @param data the data from which to calculate the time logged.
     * @return the time logged in seconds.
     */
    public static long calculateTimeLoggedInSeconds(LogData data) {
        // Eight hours with 30 minutes of lunch gives 28800 - 1800 = 27000. A lunch longer than the
        // span gives a negative value.
        return getTimeInSecondsSinceStart(data.getStartTime().getTime(), data.getEndTime().getTime())
                - (data.getLunchTime() * 60L); //lunch in minutes -> secs.
    }

    /**
     * Calculates the time a person has been logged in seconds, start to end minus lunch for multiple
     * LogData objects.
     *
     * @param logData the list of LogData.
     * @return the total summed time the user has been logged in seconds.
     */
    public static long summarizeTimeLogged(List<LogData> logData) {
        // An empty list sums to 0.
        long timeLogged = 0;
        for (LogData data : logData) {
            timeLogged += calculateTimeLoggedInSeconds(data);
        }
        return timeLogged;
    }

    /**
     * Recalculates a LoggedDay for updated parts.
     * @param loggedDay the LoggedDay to update and recalculate.
     */
    public void reCalculateValues(LoggedDay loggedDay) {
        long timeLoggedInSeconds = summarizeTimeLogged(loggedDay.getParts());
        // Both fields come from one sum, so the seconds and the text stay in step.
        loggedDay.setSecondsLogged(timeLoggedInSeconds);
        loggedDay.setTimeLogged(convertSecondsToHourMinute(timeLoggedInSeconds));
    }

}
