package nu.zalbebex.rememberyourtime.util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Singleton;

/**
 * Formats times as 24-hour hours:minutes and parses year-month-day dates, using two static
 * SimpleDateFormat instances shared by all callers.
 */
@Singleton
public class DateFormatter implements Serializable {

    private static final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    public String formatTime(Long time) {
        // DateFormat.format(Object) takes a Number as epoch milliseconds, so 3600000 gives 01:00
        // when the default zone is UTC.
        return timeFormatter.format(time);
    }

    public String formatTime(Date time) {
        return timeFormatter.format(time.getTime());
    }

    public Date parseDate(String date) throws ParseException {
        // Text such as 2014-03-05 yields midnight of that day in the default zone; text that
        // cannot be parsed throws ParseException.
        return dateFormatter.parse(date);
    }
}
