/*
 * Shows the about screen: a toolbar whose up arrow acts as back, the version name and version code
 * set as fixed literals, and two click handlers, one opening LicenseActivity and one showing a
 * ByeByeDialogFragment.
 */
package nu.zalbebex.rememberyourtime;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is routed through BaseActivity.onSupportNavigateUp, which calls
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView versionTextView = (TextView) findViewById(R.id.app_version_textview);
        TextView versionCodeTextView = (TextView) findViewById(R.id.app_version_code_textview);

        // Both values are literals, so the screen shows "1.12" and "20" regardless of the
        // installed package's version.
        versionTextView.setText("1.12");
        versionCodeTextView.setText(Integer.toString(20));
    }

    /**
     * The public void (View) signature is the form android:onClick handlers in a layout require.
     */
    public void goToLicenses(View v) {
        startActivity(new Intent(this, LicenseActivity.class));
    }

    public void showByeByeDialog(View v) {
        ByeByeDialogFragment.newInstance().show(getFragmentManager(), ByeByeDialogFragment.TAG);
    }
}
