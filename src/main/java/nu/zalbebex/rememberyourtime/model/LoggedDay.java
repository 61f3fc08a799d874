package nu.zalbebex.rememberyourtime.model;

import java.util.List;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.listadapter.LoggedSomething;

/**
 * Model that encapsulates items for a single logged day
 */
public class LoggedDay
        implements LoggedSomething {

    /**
     * The date of this logged day
     */
    private String day;

    /**
     * The time spent, formatted as hours and minutes
     */
    private String timeLogged;

    /**
     * The total of the logged data
     */
    private long secondsLogged;

    /**
     * The raw data for logged items
     */
    private final List<LogData> parts;

    /**
     * The totals are computed once, here. Later changes to parts do not update secondsLogged or
     * timeLogged, and the list is kept by reference.
     */
    public LoggedDay(String day, List<LogData> parts) {
        this.day = day;
        this.parts = parts;

        long seconds = TimeHelper.summarizeTimeLogged(parts);
        setSecondsLogged(seconds);

        setTimeLogged(TimeHelper.convertSecondsToHourMinute(seconds));
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public String getTitle() {
        // The date string doubles as the title shown by list adapters.
        return getDay();
    }

    @Override
    public String getTimeLogged() {
        return timeLogged;
    }

    public void setTimeLogged(String timeLogged) {
        this.timeLogged = timeLogged;
    }

    public long getSecondsLogged() {
        return secondsLogged;
    }

    /**
     * This does not reformat timeLogged, so the two totals can disagree after a call.
     */
    public void setSecondsLogged(long secondsLogged) {
        this.secondsLogged = secondsLogged;
    }

    public List<LogData> getParts() {
        return parts;
    }

    @Override
    public String toString() {
        return "LoggedDay{" +
                "day='" + day + '\'' +
                ", timeLogged='" + timeLogged + '\'' +
                '}';
    }
}
