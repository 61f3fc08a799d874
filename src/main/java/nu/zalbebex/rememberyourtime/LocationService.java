/*
 * Runs a repeating proximity check that reminds the user to log time when near work.
 * onStartCommand loads the work location and work Wi-Fi name from SharedPrefsHelper, builds a
 * Google API client and the reminder notification, and posts the runnable on a Handler; each run
 * posts itself again after getLocationSenseInterval. While no logging is active, a run notifies at
 * once on a matching Wi-Fi SSID. Otherwise it connects the client so onConnected can compare the
 * last known location with the work location against getLocationSenseProximity. The loop ends
 * through the destroy broadcast, which calls stopSelf, or in onDestroy.
 */
package nu.zalbebex.rememberyourtime;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.util.Constants;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiBaseService;

public class LocationService extends DiBaseService
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * A fixed id, so a new reminder replaces the one already shown instead of stacking a second
     * one.
     */
    private static final int NOTIFICATION_ID = 588484;

    /**
     * Keep their previous values, or 0.0 at first, when the stored work location is missing or
     * malformed, so the distance check then measures to those values.
     */
    private double lat, lng;
    private String workWifiSsid;
    private GoogleApiClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once per start command and reused by every sendNotification.
     */
    private Notification notification;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    /**
     * Registered in setupBroadcastReceiver on each start command and unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals(Constants.BROADCAST_DESTROY_LOCATION_SERVICE)) {

                Log.i("RememberYourTime", "Just received broadcast to destroy the service");
                // Only stops the loop and asks the service to stop; the receiver itself is
                // released in onDestroy.
                destroyService();
            }
        }
    };

    /**
     * Every run ends with startTimer, so the check repeats until the callbacks are removed from
     * the handler.
     */
    private final Runnable runnable = new Runnable() {

        public void run() {
            Log.d("RememberYourTime", "Autotask for proximity");
            final WifiInfo wifiInfo = getWifiInfo();

            // No reminder while a logging session runs, but the timer is still re-armed below.
            if (!sharedPrefsHelper.isLogging()) {
                // A Wi-Fi match notifies without any location lookup; the names are compared
                // ignoring case.
                if (wifiInfo != null && wifiInfo.getSSID().equalsIgnoreCase(workWifiSsid)) {
                    sendNotification();
                } else {
                    if (GooglePlayServicesUtil
                            .isGooglePlayServicesAvailable(getApplicationContext())
                            == ConnectionResult.SUCCESS) {
                        // The comparison continues asynchronously in onConnected, which
                        // disconnects again; nothing here waits for it.
                        client.connect();
                    } else {
                        Log.w("RememberYourTime", "Not connected to Wifi and not able to use Google Play Services");
                    }
                }
            }
            //else don't do anything if logging is already active

            startTimer();
        }
    };

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Log.d("RememberYourTime", "Location Service started.");
        setupBroadcastReceiver();
        // The handler uses the main looper, so the runnable and the notification it may post run
        // on the main thread. A new start command replaces the pending check instead of adding a
        // second loop that destroyService would not remove.
        handler.removeCallbacks(runnable);

        // Read again on every start command, so changed preferences apply once the service is
        // started again.
        fetchValues();

        // The client of an earlier start command is released before it is replaced.
        if (client != null) {
            client.disconnect();
        }
        client = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        notification = constructNotification();

        // The first check runs one interval after start, not immediately.
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setupBroadcastReceiver.
        this.unregisterReceiver(this.receiver);
        // stopService or the system may end the service without the broadcast, so the loop and
        // the client are released here too.
        handler.removeCallbacks(runnable);
        client.disconnect();
        super.onDestroy();
    }

    /**
     * Removing the callbacks first stops the loop at once; stopSelf then leads to onDestroy, which
     * repeats the cleanup.
     */
    private void destroyService() {
        Log.i("RememberYourTime", "Destroying Location Service");
        handler.removeCallbacks(runnable);
        stopSelf();
    }

    private void setupBroadcastReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.BROADCAST_DESTROY_LOCATION_SERVICE);
        this.registerReceiver(receiver, intentFilter);
    }

    /**
     * Tapping the reminder opens MainActivity; CLEAR_TOP brings an existing instance forward and
     * closes activities above it, and FLAG_UPDATE_CURRENT reuses the pending intent with request
     * code 0.
     */
    private Notification constructNotification() {
        final Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent contentIntent = PendingIntent
                .getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setSmallIcon(R.drawable.ryt_icon_bw)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setContentText(getString(R.string.remind_to_log));

        return builder.build();
    }

    private void startTimer() {
        // The interval is read on each scheduling, so a changed setting takes effect from the next
        // run; postDelayed takes it in milliseconds.
        handler.postDelayed(runnable, sharedPrefsHelper.getLocationSenseInterval());
    }

    private void fetchValues() {
        transformToLatLng(sharedPrefsHelper.getWorkLocation());
        workWifiSsid = sharedPrefsHelper.getWorkWifiSsid();
        Log.d("RememberYourTime", "Extras are: " + workWifiSsid + " and " + lat + ":" + lng);
    }

    /**
     * Expects "lat:lng", e.g. "59.33:18.06" gives lat 59.33 and lng 18.06. A string without
     * exactly one colon is logged and leaves lat and lng unchanged; null is ignored.
     */
    private void transformToLatLng(final String string) {
        if (string != null) {
            final String[] split = string.split(":");
            if (split.length == 2) {
                lat = Double.valueOf(split[0]);
                lng = Double.valueOf(split[1]);
            } else {
                Log.e("RememberYourTime", "Non valid work location string");
            }
        }
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    public IBinder onBind(Intent intent) {
        Log.d("RememberYourTime", "onBind");
        return null;
    }

    /**
     * Returns null when Wi-Fi is switched off; when it is on, the connection info is returned even
     * if no network is joined.
     */
    private WifiInfo getWifiInfo() {
        final WifiManager wifiManager = ((WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE));

        if (wifiManager.isWifiEnabled()) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("RememberYourTime", "Comparing location");
        // The last known fix, which can be null when the device has none cached.
        final Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(client);
        // Disconnected after each comparison, so the next run's connect calls onConnected again.
        client.disconnect();
        // No known location yet, nothing to compare
        if (currentLocation == null) {
            return;
        }
        Log.d("RememberYourTime", "Current location: " + currentLocation.getLatitude() + ":" + currentLocation.getLongitude());
        // Distance in meters. For example, 150 m with a proximity of 200 sends the reminder, while
        // 250 m does not.
        final float distance = currentLocation
                .distanceTo(constructWorkLocation());
        Log.d("RememberYourTime", "distance to work: " + distance);
        Log.d("RememberYourTime", "distance limit: " + sharedPrefsHelper.getLocationSenseProximity());

	    if (distance < sharedPrefsHelper.getLocationSenseProximity()) {
            sendNotification();
	    }
    }

    /**
     * The provider name is left empty; distanceTo only uses latitude and longitude.
     */
    private Location constructWorkLocation() {
        final Location location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /**
     * Nothing to do; a suspended client simply produces no comparison for this run.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection is ignored; the next timer run calls connect again.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Posts the notification built in onStartCommand under NOTIFICATION_ID.
     */
    private void sendNotification() {
        Log.i("RememberYourTime", "Device is close to work");

        final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
