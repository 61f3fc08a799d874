package nu.zalbebex.rememberyourtime.util;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * Imports entries from a text export, in the layout FileWritingAsyncTask writes, into persistent
 * storage in two background steps. performImport first calls readFile, which reads and parses the
 * lines off the main thread. The parsed list comes back on the main thread, is turned into an
 * array and is handed to ImporterTask. ImporterTask persists each entry in the background and
 * passes the same list to the caller's callback.
 */
public class Importer extends DIBase {

    @Inject
    PersistenceAdapter persistenceAdapter;
    @Inject
    Parser parser;

    private final FileReader fileReader;

    /**
     * Each constructor fixes this Importer's single source; a stream source is closed once it has
     * been read.
     */
    public Importer(File input) {
        fileReader = new FileReader(input);
    }

    public Importer(InputStream inputStream) {
        fileReader = new FileReader(inputStream);
    }

    public void performImport(final Callbacker<List<LogData>> callbacker) {
        readFile(new Callbacker<List<LogData>>() {
            @Override
            public void handleCallback(List<LogData> param) {
                // An empty parse result still runs ImporterTask, which persists nothing and
                // reports an empty list.
                LogData[] datas = param.toArray(new LogData[param.size()]);
                new ImporterTask(callbacker).execute(datas);
            }
        });
    }

    /**
     * Reading and parsing run off the main thread. The parsed list, empty on IOException or on a
     * row that is not in the exported layout, is delivered on the main thread.
     */
    private void readFile(final Callbacker<List<LogData>> callBacker) {
        new AsyncTask<Void, Void, List<LogData>>() {
            @Override
            protected List<LogData> doInBackground(Void... params) {
                List<String> lines;
                try {
                    lines = fileReader.readFile();
                } catch (IOException e) {
                    return new ArrayList<>();
                }
                // The first line is the heading row
                if (!lines.isEmpty()) {
                    lines.remove(0);
                }
                try {
                    return parser.stringsToLogDatas(lines);
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    return new ArrayList<>();
                }
            }

            @Override
            protected void onPostExecute(List<LogData> logDatas) {
                callBacker.handleCallback(logDatas);
            }
        }.execute();
    }

    private class ImporterTask extends AsyncTask<LogData, Void, List<LogData>> {

        /**
         * Holds the entries of one execution; an AsyncTask runs only once, so a new task is made
         * for each import.
         */
        private final ArrayList<LogData> logDataList;
        private final Callbacker<List<LogData>> callBacker;

        public ImporterTask(Callbacker<List<LogData>> callBacker) {

            this.callBacker = callBacker;
            this.logDataList = new ArrayList<>();
        }

        @Override
        protected List<LogData> doInBackground(LogData... params) {
            logDataList.addAll(Arrays.asList(params));
            for (LogData logData : logDataList) {
                // Entries are persisted one by one; if a call throws, the entries before it stay
                // stored and the callback is not reached.
                persistenceAdapter.persistLogTime(logData);
            }
            return logDataList;
        }

        @Override
        protected void onPostExecute(List<LogData> logDatas) {
            super.onPostExecute(logDatas);
            // Runs on the main thread with every persisted entry, in file order.
            callBacker.handleCallback(logDatas);
        }
    }
}
