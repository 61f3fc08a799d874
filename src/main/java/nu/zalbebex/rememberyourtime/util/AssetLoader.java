/*
 * Reads a whole JSON stream into memory and deserializes it with Gson into a list of License
 * objects. The caller's stream is closed before the text is parsed.
 */
package nu.zalbebex.rememberyourtime.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nu.zalbebex.rememberyourtime.model.License;

public class AssetLoader {

    public List<License> loadAssetToJson(InputStream inputStream) throws IOException {
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        //noinspection ResultOfMethodCallIgnored
        inputStream.read(buffer);
        inputStream.close();
        String json = new String(buffer, "UTF-8");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds License
        // objects rather than untyped maps.
        return gson.fromJson(json, new TypeToken<ArrayList<License>>() {
        }.getType());
    }
}
