/*
 * Hosts the preference screen and, while it is in the foreground, watches preference changes. It
 * relaunches ServiceStarterActivity whenever one of the three location settings changes, so the
 * location reminder starts, stops or picks up new values at once.
 */
package nu.zalbebex.rememberyourtime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import nu.zalbebex.rememberyourtime.util.Constants;

/**
 * Shows the preferences of res/xml/preferences.xml. A changed location setting restarts or stops
 * the location reminder through ServiceStarterActivity.
 */
public class SettingsActivity extends BaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing into android.R.id.content puts the fragment in place of any content view, so
        // this activity needs no layout of its own.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only between onResume and onPause, so changes made while the
        // screen is hidden are not acted on here. The unregister in onPause pairs with this
        // registration.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key is ignored. Each matching change, even several in a row, relaunches
        // ServiceStarterActivity, which reads the new setting and either starts LocationService or
        // broadcasts the request to stop it.
        if (key.equals(Constants.SHARED_PREFS_LOCATION_SENSE)
                || key.equals(Constants.SHARED_PREFS_LOCATION_SENSE_INTERVAL)
                || key.equals(Constants.SHARED_PREFS_LOCATION_SENSE_PROXIMITY)) {
            startActivity(new Intent(this, ServiceStarterActivity.class));
        }
    }

    /**
     * The preference screen itself.
     */
    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
