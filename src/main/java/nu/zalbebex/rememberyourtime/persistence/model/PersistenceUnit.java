/*
 * Groups LogData records into per-day lists keyed by their start time formatted as yyyy-MM-dd,
 * keeping days in first-seen order.
 */
package nu.zalbebex.rememberyourtime.persistence.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class PersistenceUnit
        implements Serializable {

    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    static final long serialVersionUID = -7140160009900206729L;

    private HashMap<String, List<LogData>> savedLoggings;

    public PersistenceUnit() {
        savedLoggings = new LinkedHashMap<>();
    }

    public void addLogData(LogData logData) {

        // Records starting at 09:00 and 13:00 on the same day give the same key and land in one
        // list.
        String key = sdf.format(logData.getStartTime());

        if (!savedLoggings.containsKey(key)) {
            savedLoggings.put(key, new LinkedList<LogData>());
        }

        savedLoggings.get(key).add(logData);
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<String, List<LogData>> getAllLoggedData() {
        return savedLoggings;
    }
}
