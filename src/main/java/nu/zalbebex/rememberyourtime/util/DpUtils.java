package nu.zalbebex.rememberyourtime.util;

import nu.zalbebex.rememberyourtime.RememberYourTimeApp;

/**
 * Converts between density-independent pixels and physical pixels, and reports the screen size,
 * using the application context's current display metrics.
 */
public class DpUtils {

    public static int dpToPx(int dp) {
        // Truncates instead of rounding: at density 1.5, 3 dp gives 4.5, which returns 4 px.
        return (int) (dp*(RememberYourTimeApp.applicationContext().getResources().getDisplayMetrics().density));
    }

    public static int pxToDp(int px) {
        // Also truncates, so a round trip can lose a unit: 4 px at density 1.5 gives 2.67, which
        // returns 2 dp.
        return (int) (px/(RememberYourTimeApp.applicationContext().getResources().getDisplayMetrics().density));
    }

    public static int screenWidth() {
        return RememberYourTimeApp.applicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return RememberYourTimeApp.applicationContext().getResources().getDisplayMetrics().heightPixels;
    }
}
