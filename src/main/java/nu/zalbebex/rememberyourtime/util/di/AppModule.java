/*
 * Declares which classes an object graph may inject and provides a no-argument factory for each
 * shared helper type. @Singleton makes a graph call each factory at most once and reuse the
 * result. Each Di base class builds its own graph from a new AppModule, so every such graph holds
 * its own instance of each helper.
 */
package nu.zalbebex.rememberyourtime.util.di;

import dagger.Provides;

import javax.inject.Singleton;

import nu.zalbebex.rememberyourtime.AboutActivity;
import nu.zalbebex.rememberyourtime.BackupActivity;
import nu.zalbebex.rememberyourtime.CalibrateWorkLocationActivity;
import nu.zalbebex.rememberyourtime.ImportActivity;
import nu.zalbebex.rememberyourtime.LicenseActivity;
import nu.zalbebex.rememberyourtime.LocationService;
import nu.zalbebex.rememberyourtime.LogAfterwardsActivity;
import nu.zalbebex.rememberyourtime.MainActivity;
import nu.zalbebex.rememberyourtime.ServiceStarterActivity;
import nu.zalbebex.rememberyourtime.SettingsActivity;
import nu.zalbebex.rememberyourtime.TimeLogListActivity;
import nu.zalbebex.rememberyourtime.WeekGraphActivity;
import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.AssetLoader;
import nu.zalbebex.rememberyourtime.util.DateFormatter;
import nu.zalbebex.rememberyourtime.util.DialogHelper;
import nu.zalbebex.rememberyourtime.util.ExpandableLoggedDayListAdapter;
import nu.zalbebex.rememberyourtime.util.Importer;
import nu.zalbebex.rememberyourtime.util.LoggedDayMapper;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.Parser;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelperImpl;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.Validator;
import nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment;
import nu.zalbebex.rememberyourtime.view.EndLoggingDialogFragment;
import nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment;
import nu.zalbebex.rememberyourtime.view.ForgotToCheckinDialogFragment;
import nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment;
import nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment;
import nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment;
import nu.zalbebex.rememberyourtime.view.WeekGraphFragment;

/**
 * Every class passed to ObjectGraph.inject must appear in injects, or the inject call fails. A new
 * activity or fragment that extends a Di base class has to be added here. library = true
 * suppresses complaints about provided types that no listed class uses.
 */
@dagger.Module(
        injects = {
                MainActivity.class, ServiceStarterActivity.class, AboutActivity.class, BackupActivity.class,
                WeekGraphActivity.class, LoggedDayMapper.class, Validator.class, LogAfterwardsActivity.class,
                LoggedWeekMapper.class, TimeLogListActivity.class, SettingsActivity.class, CalibrateWorkLocationActivity.class,
                ImportActivity.class, ExpandableLoggedDayListAdapter.class, LocationService.class, Importer.class,
                EndLoggingDialogFragment.class, NumberPickerDialogFragment.class, NumberPickerHelper.class,
                LoggedDaysListFragment.class, LoggedWeeksListFragment.class, LicenseActivity.class,
                ForgotToCheckinDialogFragment.class, ByeByeDialogFragment.class, EnterWorkGoalDialogFragment.class,
                WeekGraphFragment.class
        },
        library = true
)
public class AppModule {

    // Singletons are per graph, not per app: two base classes that request LoggedDayMapper get two
    // separate instances.
    @Provides
    @Singleton
    LoggedDayMapper getLoggedDayMapper() {
        return new LoggedDayMapper();
    }

    @Provides
    @Singleton
    LoggedWeekMapper getLoggedWeekMapper() {
        return new LoggedWeekMapper();
    }

    @Provides
    @Singleton
    TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    @Provides
    @Singleton
    Validator getValidator() {
        return new Validator();
    }

    @Provides
    @Singleton
    DialogHelper getDialogHelper() {
        return new DialogHelper();
    }

    // Callers request the SharedPrefsHelper type, and the graph gives them a
    // SharedPrefsHelperImpl. This module declares no binding keyed on SharedPrefsHelperImpl
    // itself.
    @Provides
    @Singleton
    SharedPrefsHelper getSharedPrefsHelper() {
        return new SharedPrefsHelperImpl();
    }

    // Each of the four base-class graphs creates its own PersistenceAdapter the first time one of
    // its classes needs it.
    @Provides
    @Singleton
    PersistenceAdapter getPersistenceAdapter() {
        return new PersistenceAdapter();
    }

    @Provides
    @Singleton
    NumberPickerHelper getNumberPickerHelper() {
        return new NumberPickerHelper();
    }

    @Provides
    @Singleton
    AssetLoader getAssetLoader() {
        return new AssetLoader();
    }

    @Provides
    @Singleton
    Parser getParser() {
        return new Parser();
    }

    @Provides
    @Singleton
    DateFormatter getDateFormatter() {
        return new DateFormatter();
    }

}
