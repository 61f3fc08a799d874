package nu.zalbebex.rememberyourtime.util;

import java.util.Comparator;
import java.util.Date;

import nu.zalbebex.rememberyourtime.model.LoggedDay;

/**
 * Compares two LoggedDay objects, returns 0 if either of the passed objects is null.
 * Compares the two given LoggedDay objects by the startTime of their first part, using Date.compareTo.
 */
public class LoggedDayComparator implements Comparator<LoggedDay> {

    /**
     * Compare two LoggedDay.
     *
     * @return negative if arg1 less than arg2, positive if arg1 greater than arg2, zero if either is null or both are equal;
     */
    @Override
    public int compare(LoggedDay arg1, LoggedDay arg2) {
        // Both days must have at least one part, or get(0) throws. A null on either side compares
        // as equal to anything.
        if (arg1 != null && arg2 != null) {
            // Use the start date for the comparison!
            Date date1 = arg1.getParts().get(0).getStartTime();
            Date date2 = arg2.getParts().get(0).getStartTime();
            // Ascending order, so the day whose first part starts earliest sorts first.
            return date1.compareTo(date2);
        }
        else
            return 0;
    }
}
