/*
 * Shows the app's license list. onCreate sets up the toolbar with an up button and reads the
 * licenses.json asset through the injected AssetLoader into License objects. It then hands them to
 * a LicenseAdapter on the list view. A read failure is only logged, so the screen then shows an
 * empty list.
 */
package nu.zalbebex.rememberyourtime;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.model.License;
import nu.zalbebex.rememberyourtime.util.AssetLoader;
import nu.zalbebex.rememberyourtime.util.listadapter.LicenseAdapter;

public class LicenseActivity extends BaseActivity {

    private static final String TAG = LicenseActivity.class.getSimpleName();

    /**
     * Set by LicenseActivity$$InjectAdapter.injectMembers, and read in onCreate when the asset is
     * loaded.
     */
    @Inject
    AssetLoader assetLoader;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final ListView listView = (ListView) findViewById(R.id.list);

        // Starts empty so the adapter still gets a list when opening or parsing the asset throws
        // IOException.
        List<License> licensesList = new ArrayList<>();
        try {
            InputStream in = getAssets().open("licenses.json");
            licensesList = assetLoader.loadAssetToJson(in);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }

        listView.setAdapter(new LicenseAdapter(this, licensesList));
    }
}
