/*
 * Holds one week's summary for display: a week label that also serves as its list title, a
 * preformatted total, the same total as a raw Long, and the week's raw LogData and per-day
 * breakdown.
 */
package nu.zalbebex.rememberyourtime.model;

import java.util.List;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.listadapter.LoggedSomething;

public class LoggedWeek
        implements LoggedSomething {

    private String week;

    private String timeLogged;

    /**
     * The numeric total is fixed at construction and has no setter, unlike the text form.
     */
    private final Long timeLoggedLong;

    /**
     * The constructor does not set this, so it stays null until setLoggedDays is called.
     */
    private List<LoggedDay> loggedDays;

    private List<LogData> logDatas;

    public LoggedWeek(String week, String timeLogged, Long timeLoggedLong, List<LogData> logDatas) {
        this.week = week;
        this.timeLogged = timeLogged;
        this.timeLoggedLong = timeLoggedLong;
        this.logDatas = logDatas;
    }

    public List<LogData> getLogDatas() {
        return logDatas;
    }

    public void setLogDatas(List<LogData> logDatas) {
        this.logDatas = logDatas;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public String getTitle() {
        return getWeek();
    }

    @Override
    public String getTimeLogged() {
        return timeLogged;
    }

    public void setTimeLogged(String timeLogged) {
        this.timeLogged = timeLogged;
    }

    public Long getTimeLoggedLong() {
        return timeLoggedLong;
    }

    public List<LoggedDay> getLoggedDays() {
        return loggedDays;
    }

    public void setLoggedDays(List<LoggedDay> loggedDays) {
        this.loggedDays = loggedDays;
    }
}
