package nu.zalbebex.rememberyourtime;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.util.Constants;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;

/**
 * Shows nothing: starts LocationService when location sensing is on, else tells it to stop, and
 * finishes.
 */
public class ServiceStarterActivity extends BaseActivity {

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sharedPrefsHelper.isLocationSense()) {
            startService(new Intent(this, LocationService.class));
        } else {
            sendBroadcast(new Intent(Constants.BROADCAST_DESTROY_LOCATION_SERVICE));
        }
        finish();
    }
}
