/*
 * Checks the util helpers on their own: parsing of stored CSV lines, validation of log times and
 * locations, and grouping of logged days into labelled weeks. One test sets the default Locale to
 * Germany to compare week numbering around New Year.
 */
package nu.zalbebex.rememberyourtime.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nu.zalbebex.rememberyourtime.model.LoggedWeek;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Milliseconds per hour.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void parserReadsBothLineLayoutsNewestFirst() {
        // Both layouts parse, date,start,end,lunch and the same with one leading field; times are
        // epoch milliseconds and the entry with the later start comes first.
        List<LogData> parsed = new Parser().stringsToLogDatas(Arrays.asList(
                "2023-11-14,1000,7201000,30",
                "x,2023-11-15,90000000,97200000,0"));
        assertEquals(90000000L, parsed.get(0).getStartTime().getTime());
        assertEquals(97200000L, parsed.get(0).getEndTime().getTime());
        assertEquals(1000L, parsed.get(1).getStartTime().getTime());
        assertEquals(30, parsed.get(1).getLunchTime());
    }

    @Test
    public void validLogTimeNeedsPositiveNetTime() {
        Validator validator = new Validator();
        // One hour with 60 minutes lunch leaves zero net time and is rejected; one more second
        // makes it valid.
        assertFalse(validator.validLogTime(0, HOUR, 60));
        assertTrue(validator.validLogTime(0, HOUR + 1000, 60));
        // -90:180 is accepted at both limits; three fields are rejected.
        assertTrue(validator.validateLocation("-90:180"));
        assertFalse(validator.validateLocation("1:2:3"));
    }

    @Test
    public void weeksSortNewestFirstAndTotalsPassADay() {
        HashMap<String, List<LogData>> days = new HashMap<>();
        days.put("2019-02-01", Collections.singletonList(stretch(2019, Calendar.FEBRUARY, 1, 30)));
        days.put("2019-03-20", Collections.singletonList(stretch(2019, Calendar.MARCH, 20, 2)));
        List<LoggedWeek> weeks = new LoggedWeekMapper().mapPersistenceUnit(days);
        // Feb 1 2019 is labelled week 05 and Mar 20 week 12, newest first; the 30-hour stretch
        // shows 30:00, so totals don't wrap at 24 hours.
        assertEquals("2019-12", weeks.get(0).getWeek());
        assertEquals("2019-05", weeks.get(1).getWeek());
        assertEquals("30:00", weeks.get(1).getTimeLogged());

        // A week that spans New Year belongs to one year: to the next in the US, to the last in
        // Germany.
        days.clear();
        days.put("2026-01-02", Collections.singletonList(stretch(2026, Calendar.JANUARY, 2, 1)));
        days.put("2026-12-30", Collections.singletonList(stretch(2026, Calendar.DECEMBER, 30, 2)));
        weeks = new LoggedWeekMapper().mapPersistenceUnit(days);
        // Under the default locale, 30 Dec 2026 is labelled 2027-01 and 2 Jan 2026 is 2026-01.
        assertEquals("2027-01", weeks.get(0).getWeek());
        assertEquals("2026-01", weeks.get(1).getWeek());
        // Under German week rules, 30 Dec 2026 and 1 Jan 2027 fall in the same week, labelled
        // 2026-53, so only one week is returned.
        Locale.setDefault(Locale.GERMANY);
        days.remove("2026-01-02");
        days.put("2027-01-01", Collections.singletonList(stretch(2027, Calendar.JANUARY, 1, 1)));
        weeks = new LoggedWeekMapper().mapPersistenceUnit(days);
        assertEquals(1, weeks.size());
        assertEquals("2026-53", weeks.get(0).getWeek());
    }

    /**
     * Builds an entry from 06:00 on the given date, month as a Calendar constant, lasting the
     * given hours with no lunch set; milliseconds keep the Calendar's current value.
     */
    private static LogData stretch(int year, int month, int day, int hours) {
        Calendar start = Calendar.getInstance();
        start.set(year, month, day, 6, 0, 0);
        LogData logData = new LogData();
        logData.setStartTime(start.getTime());
        logData.setEndTime(new java.util.Date(start.getTimeInMillis() + hours * HOUR));
        return logData;
    }
}
