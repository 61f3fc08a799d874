package nu.zalbebex.rememberyourtime.persistence.model;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Date;

/**
 * One logged stretch of work, stored by Sugar. The id belongs to SugarRecord and is not
 * serialized, so it travels beside the entry where an entry is passed on.
 */
public class LogData extends SugarRecord implements Serializable {

    private Date startTime;

    private Date endTime;

    /**
     * Lunch in minutes.
     */
    private long lunchTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public long getLunchTime() {
        return lunchTime;
    }

    public void setLunchTime(long lunchTime) {
        this.lunchTime = lunchTime;
    }
}
