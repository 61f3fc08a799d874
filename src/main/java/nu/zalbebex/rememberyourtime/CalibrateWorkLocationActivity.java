package nu.zalbebex.rememberyourtime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import nu.zalbebex.rememberyourtime.util.MyFirebaseEvents;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.Validator;

/**
 * Lets the user set the work location and work Wi-Fi SSID, either from the current connection or
 * by typing them.
 */
public class CalibrateWorkLocationActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @Inject
    Validator validator;
    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    private GoogleApiClient client;
    private Context context;
    private FirebaseAnalytics mFirebaseAnalytics;


    /**
     * The three listeners use mFirebaseAnalytics, which onCreate assigns after showing the dialog;
     * this works because a click cannot be handled before onCreate returns.
     */
    private final DialogInterface.OnClickListener automaticListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
            mFirebaseAnalytics.logEvent(MyFirebaseEvents.CALIBRATE_LOCATION_AUTOMATIC, null);
            automatic();
            dialog.dismiss();
        }
    };
    private final DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
            mFirebaseAnalytics.logEvent(MyFirebaseEvents.CALIBRATE_LOCATION_NOT_NOW, null);
            dialog.dismiss();
            finish();
        }
    };
    private final DialogInterface.OnClickListener manuallyListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final View view = getLayoutInflater().inflate(R.layout.calibrate_manual_dialog, null);
            final EditText workLocationEditText = (EditText) view.findViewById(R.id.edittext_work_location);
            final EditText wifiNameEditText = (EditText) view.findViewById(R.id.edittext_wifi_name);
            mFirebaseAnalytics.logEvent(MyFirebaseEvents.CALIBRATE_LOCATION_MANUALLY, null);
            // The positive button gets a null listener here and its real handler in onShow,
            // because the default dialog click dismisses the dialog even when validation fails.
            final AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();


            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {

                    // The button exists only once the dialog is shown, hence this lookup inside
                    // onShow.
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    final TextView errorField = (TextView) view.findViewById(R.id.error_field);

                    button.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Only valid input is saved and finishes the activity; otherwise the
                            // dialog stays open with an error message.
                            if (validate(wifiNameEditText.getText().toString(), workLocationEditText.getText().toString())) {
                                errorField.setText("");
                                save(wifiNameEditText.getText().toString(), workLocationEditText.getText().toString());
                                alertDialog.dismiss();
                                finish();

                            } else {
                                errorField.setText(R.string.calibrate_manual_dialog_error);
                            }
                        }
                    });
                }
            });

            alertDialog.show();
        }
    };

    /**
     * Called when the activity is starting. Initializes the {@link GoogleApiClient} and, if location sensing is
     * enabled, creates a dialog for the user to choose how to calibrate the work location.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        context = this;

        client = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        // With location sensing off no dialog appears and nothing here finishes the activity.
        if (sharedPrefsHelper.isLocationSense()) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_calibrate_title)
                    .setCancelable(true)
                    .setMessage(R.string.dialog_calibrate_message)
                    .setPositiveButton(R.string.dialog_calibrate_automatic, automaticListener)
                    .setNeutralButton(R.string.dialog_calibrate_manually, manuallyListener)
                    .setNegativeButton(R.string.dialog_calibrate_not_now, notNowListener)
                    .create()
                    .show();

        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Stores the work locations current wifi SSID and the coordinates and to set the current calibration for the work location.
     */
    private void automatic() {
        // The SSID is stored at once; the location is stored later in onConnected, which also
        // finishes the activity.
        getAndStoreWifiId();
        getAndStoreLocation();
    }

    /**
     * Retrieves the work locations GPS coordinates and stores it in the shared preferences as the work location.
     */
    private void getAndStoreLocation() {
        // Without Play Services no connection is attempted, so the stored location is left as it
        // was and the activity finishes at once.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            Log.d("RememberYourTime", "Google Play Services are available.");
            client.connect();
        } else {
            finish();
        }
    }

    /**
     * Retrieves the currently connected Wifi SSID and stores it in the shared preferences as the work Wifi SSID
     */
    private void getAndStoreWifiId() {
        WifiInfo wifiInfo = getWifiInfo();
        // A null WifiInfo, returned when Wi-Fi is off, leaves the stored SSID unchanged.
        if (wifiInfo != null) {
            sharedPrefsHelper.setWorkWifiSsid(wifiInfo.getSSID());
        }
    }

    /**
     * Returns the wifi-info
     *
     * @return the {@link WifiInfo}
     */
    private WifiInfo getWifiInfo() {
        // The application context is used for the Wi-Fi service so the manager does not hold on to
        // the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            return wifiManager.getConnectionInfo();
        }

        return null;
    }

    /**
     * Called when the Google api client is connected. Retrieves the work location coordinates and stores it in the shared preferences
     */
    public void onConnected(Bundle dataBundle) {
        Log.d("RememberYourTime", "Connected");
        // getLastLocation can return null when no fix is cached; then the result is
        // RESULT_CANCELED and nothing is stored.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(client);
        client.disconnect();
        if (lastLocation != null) {
            Log.d("RememberYourTime", "Last location: " + lastLocation.getLatitude() + ":" + lastLocation.getLongitude());
            // Stored as "latitude:longitude", for example 12.5 and -3.25 give "12.5:-3.25".
            sharedPrefsHelper.setWorkLocation(lastLocation.getLatitude() + ":" + lastLocation.getLongitude());
            Toast.makeText(context, "Calibration successful", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes on both outcomes, so the caller sees RESULT_OK only when a location was saved.
        finish();
    }

    /**
     * Called when the google api client is suspended.
     */
    public void onConnectionSuspended(int i) {
    }

    /**
     * Called when the google api client failed.
     */
    public void onConnectionFailed(ConnectionResult result) {
        Log.d("RememberYourTime", "Connection Failed");
        // Nothing more can be stored, so the activity finishes with RESULT_CANCELED.
        finish();
    }

    /**
     * Shows a tooltip for the work location coordinates in a dialog.
     *
     * @param v the {@link View} that was currently clicked
     */
    public void showTooltipForCoordinates(View v) {
        final View dialogView = getLayoutInflater().inflate(R.layout.info_dialog, null);
        final TextView textView = (TextView) dialogView.findViewById(R.id.info_dialog_text_view);
        textView.setText(R.string.coordinate_help_text);
        new AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("Info")
                .setIcon(R.drawable.action_help)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * Performs a validation of the wifi SSID and the work location coordinates.
     *
     * @param wifiName     the wifi SSID
     * @param workLocation the GPS coordinates
     * @return true if all values are valid
     */
    private boolean validate(String wifiName, String workLocation) {
        // Both fields must be non-empty and the location must pass validator.validateLocation;
        // short-circuiting keeps null or empty text from reaching the validator.
        return wifiName != null && !wifiName.isEmpty() && workLocation != null && !workLocation.isEmpty()
                && validator.validateLocation(workLocation);
    }

    /**
     * Stores the values to the shared preferences
     *
     * @param wifiName     the wifi SSID
     * @param workLocation the GPS coordinates
     */
    private void save(String wifiName, String workLocation) {
        // Both values are written together only after validate() accepted them.
        sharedPrefsHelper.setWorkLocation(workLocation);
        sharedPrefsHelper.setWorkWifiSsid(wifiName);
    }
}
