package nu.zalbebex.rememberyourtime.model;

/**
 * A library licence as listed in the licenses.json asset.
 */
public class License {

    private String name;

    private String url;

    private String text;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
