/*
 * Robolectric tests of the about screen: its version texts, the licence list it opens, and how the
 * goodbye dialog behaves over repeated app starts. Every test first points the static graphs at
 * the test application. The goodbye test counts on starts adding up across MainActivity launches
 * within one test, because they share the application's preferences. It checks three things: the
 * dialog shows on each of the first ten starts, the copy opened from the about screen has no
 * negative button, and pressing the negative button on the eleventh start keeps the dialog away
 * afterwards.
 */
package nu.zalbebex.rememberyourtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nu.zalbebex.rememberyourtime.util.StaticGraphs;
import nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() throws Exception {
        StaticGraphs.useApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs queued main-looper work first, because the dialog fragment is shown through a fragment
     * transaction. Returns null when no fragment carries the tag.
     */
    private static AlertDialog byeByeDialog(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(ByeByeDialogFragment.TAG);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndEveryLicence() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.12", ((TextView) about.findViewById(R.id.app_version_textview)).getText().toString());
        assertEquals("20", ((TextView) about.findViewById(R.id.app_version_code_textview)).getText().toString());

        about.findViewById(R.id.licenses_button).performClick();
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds LicenseActivity itself.
        Intent licences = shadowOf(about).getNextStartedActivity();
        ListView list = (ListView) Robolectric.buildActivity(LicenseActivity.class, licences).setup().get().findViewById(R.id.list);
        // Six licences are expected, with the support library listed first.
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Android Support Library", ((TextView) first.findViewById(R.id.license_title)).getText().toString());
    }

    @Test
    public void byeByeOptOutComesAfterTenStartsAndKeepsTheDialogAway() {
        // Each of the first ten starts must show the goodbye dialog.
        for (int start = 1; start <= 10; start++) {
            assertNotNull(byeByeDialog(startApp()));
        }
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.bye_bye_button).performClick();
        // Opened from the about screen, the dialog hides its negative button.
        assertEquals(View.GONE, byeByeDialog(about).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        // The eleventh start shows the dialog with a negative button. Clicking it and idling the
        // looper must keep the dialog away from the next start.
        AlertDialog eleventh = byeByeDialog(startApp());
        eleventh.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(byeByeDialog(startApp()));
    }
}
