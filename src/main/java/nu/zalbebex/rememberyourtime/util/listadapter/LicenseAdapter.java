/*
 * Shows a list of License objects, inflating one license_item row per entry and filling its title,
 * URL and text views from the item at that position. ArrayAdapter holds the items and supplies
 * getItem, while getView only binds views.
 */
package nu.zalbebex.rememberyourtime.util.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import nu.zalbebex.rememberyourtime.R;
import nu.zalbebex.rememberyourtime.model.License;

public class LicenseAdapter extends ArrayAdapter<License> {

    /**
     * Layout id used to inflate new rows; it is the same layout passed to the superclass.
     */
    private final int resource;

    public LicenseAdapter(Context context, List<License> items) {
        super(context, R.layout.license_item, items);
        this.resource = R.layout.license_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View licenseCell = convertView;

        // A recycled row is reused as is, and every field is overwritten below, so no old text
        // remains for non-null items.
        if (licenseCell == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            licenseCell = inflater.inflate(resource, parent, false);
        }

        TextView licenseTitle = (TextView) licenseCell
                .findViewById(R.id.license_title);
        TextView licenseUrl = (TextView) licenseCell
                .findViewById(R.id.license_url);
        TextView licenseText = (TextView) licenseCell
                .findViewById(R.id.license_text);
        License license = getItem(position);
        if (license != null) {
            licenseTitle.setText(license.getName());
            licenseUrl.setText(license.getUrl());
            licenseText.setText(license.getText());
        }

        return licenseCell;
    }
}
