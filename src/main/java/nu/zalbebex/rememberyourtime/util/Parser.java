package nu.zalbebex.rememberyourtime.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;

/**
 * Turns comma-separated lines into LogData items sorted newest first.
 */
@Singleton
public class Parser {

    /**
     * Parse a List of Strings to a List of LogData items.
     *
     * @param data to parse.
     * @return List<LogData> with given data.
     */
    List<LogData> stringsToLogDatas(List<String> data) {
        // Null is rejected outright. An empty list gives an empty result.
        if (data == null) {
            throw new IllegalArgumentException("Argument should not be null");
        }

        List<LogData> logDatas = new ArrayList<>();

        for (String datum : data) {
            // "{date}","{start_time}","{end_time}","{lunch_time}"
            LogData logData = new LogData();
            // Every line becomes one LogData. A non-numeric column throws NumberFormatException
            // and aborts the whole call.
            String[] items = datum.split(",");

            // With four columns the start time follows the date;
            // otherwise one more leading column is skipped
            int i = (items.length == 4) ? 1 : 2;
            // Columns i, i+1 and i+2 hold start millis, end millis and lunch time. Example:
            // "d,s,e,l" gives i = 1, and a five-column line gives i = 2.
            logData.setStartTime(new Date(Long.parseLong(items[i])));
            logData.setEndTime(new Date(Long.parseLong(items[i+1])));
            logData.setLunchTime(Long.parseLong(items[i+2]));

            logDatas.add(logData);
        }

        // Sort the items, latest start time first:
        Collections.sort(logDatas, new Comparator<LogData>() {
            @Override
            public int compare(LogData s1, LogData s2) {
                // Reversed comparison puts the latest start time first. The start time is always
                // set above.
                return s2.getStartTime().compareTo(s1.getStartTime());
            }
        });

        return logDatas;
    }
}
