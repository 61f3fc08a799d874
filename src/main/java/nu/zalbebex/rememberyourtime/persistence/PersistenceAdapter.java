package nu.zalbebex.rememberyourtime.persistence;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.Iterator;

import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;

/**
 * One shared instance per injection graph.
 */
@Singleton
public class PersistenceAdapter
        implements Serializable {

    /**
     * Persists a log time instance to the internal data
     * @param logData the instance
     */
    public void persistLogTime(LogData logData) {
        logData.save();
    }

    /**
     * Retrieves all log data instances grouped by day
     * @return {@link PersistenceUnit}
     */
    public PersistenceUnit getAllLoggedTimes() {
        PersistenceUnit persistenceUnit = new PersistenceUnit();
        // Loads every stored row. An empty table yields a unit with no days.
        Iterator<LogData> data = SugarRecord.findAll(LogData.class);

        while (data.hasNext()) {
            // The grouping by day is done in PersistenceUnit. Days appear in the order their first
            // row is returned.
            persistenceUnit.addLogData(data.next());
        }
        return persistenceUnit;
    }

    /**
     * Deletes all data
     */
    public void clearLoggedData() {
        // Removes every stored entry and cannot be undone.
        SugarRecord.deleteAll(LogData.class);
    }

    /**
     * Deletes a specified log data
     * @param logData the instance to delete
     */
    public void deleteLogTime(LogData logData) {
        logData.delete();
    }

}
