package nu.zalbebex.rememberyourtime.util;

import android.app.Application;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import dagger.ObjectGraph;

import nu.zalbebex.rememberyourtime.util.di.DIBase;
import nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment;
import nu.zalbebex.rememberyourtime.util.di.DiBaseService;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

/**
 * Robolectric keeps the app's statics from one test to the next but gives each test a new
 * Application. The DI bases' static graphs would then keep an earlier test's preferences; as in
 * one process, this points their SharedPrefsHelper at the running test's Application.
 */
public final class StaticGraphs {

    public static void useApplication(Application application) throws Exception {
        Field preferences = SharedPrefsHelperImpl.class.getDeclaredField("sharedPreferences");
        Field context = SharedPrefsHelperImpl.class.getDeclaredField("context");
        preferences.setAccessible(true);
        context.setAccessible(true);
        ByeByeDialogFragment probe = new ByeByeDialogFragment();
        Field helper = ByeByeDialogFragment.class.getDeclaredField("sharedPrefsHelper");
        helper.setAccessible(true);
        for (Class<?> base : new Class<?>[]{DIBase.class, DiFragment.class, DiDialogFragment.class, DiBaseService.class}) {
            Field graph = base.getDeclaredField("graph");
            graph.setAccessible(true);
            ((ObjectGraph) graph.get(null)).inject(probe);
            preferences.set(helper.get(probe), PreferenceManager.getDefaultSharedPreferences(application));
            context.set(helper.get(probe), application);
        }
    }
}
