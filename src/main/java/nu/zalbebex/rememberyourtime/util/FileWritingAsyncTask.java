package nu.zalbebex.rememberyourtime.util;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import nu.zalbebex.rememberyourtime.persistence.model.LogData;
import nu.zalbebex.rememberyourtime.persistence.model.PersistenceUnit;

/**
 * Exports all logged data as CSV to the public Downloads folder, then hands the file Uri to the
 * callback. The Uri is null if no unit was given or an IOException occurred before the file was
 * closed.
 */
public class FileWritingAsyncTask extends AsyncTask<PersistenceUnit, Void, Uri> {

    private final String fileName;
    private final Callbacker<Uri> callbacker;
    private Uri result = null;
    private final static String HEADING =
            "DATE, START TIME, END TIME, LUNCH BREAK IN MINUTES";

    public FileWritingAsyncTask(String fileName, Callbacker<Uri> callbacker) {
        this.fileName = fileName;
        this.callbacker = callbacker;
    }

    @Override
    protected Uri doInBackground(PersistenceUnit... params) {
        // Every unit writes to the same file name, and each pass truncates the file, so with
        // several units only the last unit's rows remain.
        for (PersistenceUnit p : params) {
            FileOutputStream fOut = null;
            try {
                File root = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
                File f = new File(root, fileName);
                if (!f.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    f.createNewFile();
                }
                // Opened without append, so an earlier export with this name is overwritten.
                fOut = new FileOutputStream(f);

                OutputStreamWriter myOutWriter =
                        new OutputStreamWriter(fOut);
                // Importer drops exactly the first line as the heading, so this heading must stay
                // a single line.
                myOutWriter.write(HEADING);
                myOutWriter.write("\n");
                for (Map.Entry<String, List<LogData>> entry : p.getAllLoggedData().entrySet()) {
                    for (LogData logData : entry.getValue()) {
                        // Each row holds the day key, start and end as epoch milliseconds, and the
                        // lunch time, e.g. "<day>,1000,4600,30".
                        myOutWriter.write(entry.getKey()+","+logData.getStartTime().getTime()+
                                ","+logData.getEndTime().getTime()+","+
                                logData.getLunchTime()+"\n");
                    }
                }

                myOutWriter.flush();
                myOutWriter.close();
                // The Uri is set only once the file is flushed and closed.
                result = Uri.parse("file://"+f.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                // Releases the file when writing failed before the close above.
                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Uri uri) {
        super.onPostExecute(uri);
        callbacker.handleCallback(uri);
    }
}
