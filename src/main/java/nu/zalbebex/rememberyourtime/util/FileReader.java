package nu.zalbebex.rememberyourtime.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads text line by line from either a File or an InputStream, depending on which constructor was
 * used, and returns every line in order. A stream-backed reader closes its stream inside readFile,
 * so it can be read only once.
 */
class FileReader {

    private final File file;
    private final InputStream inputStream;

    FileReader(File file) {
        this.file = file;
        this.inputStream = null;
    }

    public FileReader(InputStream inputStream) {
        this.inputStream = inputStream;
        this.file = null;
    }

    List<String> readFile() throws IOException {
        // A LinkedList makes removing the first line, as Importer does with the heading row,
        // cheap.
        List<String> lines = new LinkedList<>();
        BufferedReader reader = null;
        if (file != null) {
            // java.io.FileReader is written out in full because this class hides that name; like
            // the InputStreamReader below, it decodes with the platform default charset.
            reader = new BufferedReader(new java.io.FileReader(file));
        } else if (inputStream != null) {
            reader = new BufferedReader(new InputStreamReader(inputStream));
        }
        String line;
        // Closing the reader also closes the file or stream under it.
        try {
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        Log.d(Constants.LOG_TAG, "Read file with nr of rows=" + lines.size());
        return lines;
    }
}
