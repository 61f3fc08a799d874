/*
 * Registers AppModule's factory methods with the object graph. The constructor gives the framework
 * the classes that may be injected and the module's settings. getBindings then adds one binding
 * per provided type, keyed by fully qualified class name. Each nested binding keeps the module
 * instance and, in get(), calls the matching AppModule method. Key strings and method names here
 * must match AppModule exactly, or lookups and error messages point at the wrong thing.
 */
package nu.zalbebex.rememberyourtime.util.di;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.AssetLoader;
import nu.zalbebex.rememberyourtime.util.DateFormatter;
import nu.zalbebex.rememberyourtime.util.DialogHelper;
import nu.zalbebex.rememberyourtime.util.LoggedDayMapper;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.Parser;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.Validator;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Each entry is a members-injection key: "members/" followed by the fully qualified class name.
   * ObjectGraph.inject(obj) looks up the key for obj's runtime class, so a class missing here
   * cannot be injected even if it extends one of the Di base classes. This list names the same
   * classes as the injects list in AppModule.
   */
  private static final String[] INJECTS = { "members/nu.zalbebex.rememberyourtime.MainActivity", "members/nu.zalbebex.rememberyourtime.ServiceStarterActivity", "members/nu.zalbebex.rememberyourtime.AboutActivity", "members/nu.zalbebex.rememberyourtime.BackupActivity", "members/nu.zalbebex.rememberyourtime.WeekGraphActivity", "members/nu.zalbebex.rememberyourtime.util.LoggedDayMapper", "members/nu.zalbebex.rememberyourtime.util.Validator", "members/nu.zalbebex.rememberyourtime.LogAfterwardsActivity", "members/nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", "members/nu.zalbebex.rememberyourtime.TimeLogListActivity", "members/nu.zalbebex.rememberyourtime.SettingsActivity", "members/nu.zalbebex.rememberyourtime.CalibrateWorkLocationActivity", "members/nu.zalbebex.rememberyourtime.ImportActivity", "members/nu.zalbebex.rememberyourtime.util.ExpandableLoggedDayListAdapter", "members/nu.zalbebex.rememberyourtime.LocationService", "members/nu.zalbebex.rememberyourtime.util.Importer", "members/nu.zalbebex.rememberyourtime.view.EndLoggingDialogFragment", "members/nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment", "members/nu.zalbebex.rememberyourtime.util.NumberPickerHelper", "members/nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment", "members/nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment", "members/nu.zalbebex.rememberyourtime.LicenseActivity", "members/nu.zalbebex.rememberyourtime.view.ForgotToCheckinDialogFragment", "members/nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment", "members/nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment", "members/nu.zalbebex.rememberyourtime.view.WeekGraphFragment" };
  /**
   * Empty, so no class has its static fields injected from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  /**
   * Empty, so the module includes no other modules, and every dependency of the injected classes
   * must come from getBindings below.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public AppModule$$ModuleAdapter() {
    // false means these bindings do not override others. complete = true makes the graph check
    // that every dependency resolves within this module. library = true skips the check that each
    // provided binding is used by some injected class.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, true /*library*/);
  }

  /**
   * Supplies a fresh module when the graph has to create one itself; the Di base classes shown
   * pass their own instance to ObjectGraph.create.
   */
  @Override public AppModule newModule() {
    return new AppModule();
  }

  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.LoggedDayMapper", new GetLoggedDayMapperProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", new GetLoggedWeekMapperProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", new GetTimeHelperProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.Validator", new GetValidatorProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.DialogHelper", new GetDialogHelperProvidesAdapter(module));
    // The key is the SharedPrefsHelper type, although the module method returns a
    // SharedPrefsHelperImpl.
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", new GetSharedPrefsHelperProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", new GetPersistenceAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.NumberPickerHelper", new GetNumberPickerHelperProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.AssetLoader", new GetAssetLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.Parser", new GetParserProvidesAdapter(module));
    map.contributeProvidesBinding("nu.zalbebex.rememberyourtime.util.DateFormatter", new GetDateFormatterProvidesAdapter(module));
  }

  /**
   * Binding for DateFormatter; the other nested classes repeat this pattern for their own types.
   */
  public static final class GetDateFormatterProvidesAdapter extends ProvidesBinding<DateFormatter>  {
    /**
     * The module whose factory method get() calls.
     */
    private final AppModule module;

    public GetDateFormatterProvidesAdapter(AppModule module) {
      // Arguments in order: the key this binding provides; true for singleton, so a graph keeps
      // the first get() result and reuses it; the module class named as the requester in error
      // messages; and the factory method name.
      super("nu.zalbebex.rememberyourtime.util.DateFormatter", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getDateFormatter");
      this.module = module;
      // Marks the binding as library, so it raises no error if no injected class uses it.
      setLibrary(true);
    }

    /**
     * Builds a new instance on each call; reuse within a graph comes from the singleton flag, not
     * from this method.
     */
    @Override public DateFormatter get() {
      return module.getDateFormatter();
    }
  }

  public static final class GetParserProvidesAdapter extends ProvidesBinding<Parser>  {
    private final AppModule module;

    public GetParserProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.Parser", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getParser");
      this.module = module;
      setLibrary(true);
    }

    @Override public Parser get() {
      return module.getParser();
    }
  }

  public static final class GetAssetLoaderProvidesAdapter extends ProvidesBinding<AssetLoader>  {
    private final AppModule module;

    public GetAssetLoaderProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.AssetLoader", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getAssetLoader");
      this.module = module;
      setLibrary(true);
    }

    @Override public AssetLoader get() {
      return module.getAssetLoader();
    }
  }

  public static final class GetNumberPickerHelperProvidesAdapter extends ProvidesBinding<NumberPickerHelper>  {
    private final AppModule module;

    public GetNumberPickerHelperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.NumberPickerHelper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getNumberPickerHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public NumberPickerHelper get() {
      return module.getNumberPickerHelper();
    }
  }

  /**
   * Binding for PersistenceAdapter, whose key lives in the persistence package rather than util.
   */
  public static final class GetPersistenceAdapterProvidesAdapter extends ProvidesBinding<PersistenceAdapter>  {
    private final AppModule module;

    public GetPersistenceAdapterProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getPersistenceAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override public PersistenceAdapter get() {
      return module.getPersistenceAdapter();
    }
  }

  /**
   * Binding keyed on SharedPrefsHelper; get() returns whatever implementation
   * AppModule.getSharedPrefsHelper builds.
   */
  public static final class GetSharedPrefsHelperProvidesAdapter extends ProvidesBinding<SharedPrefsHelper>  {
    private final AppModule module;

    public GetSharedPrefsHelperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getSharedPrefsHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public SharedPrefsHelper get() {
      return module.getSharedPrefsHelper();
    }
  }

  public static final class GetDialogHelperProvidesAdapter extends ProvidesBinding<DialogHelper>  {
    private final AppModule module;

    public GetDialogHelperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.DialogHelper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getDialogHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public DialogHelper get() {
      return module.getDialogHelper();
    }
  }

  public static final class GetValidatorProvidesAdapter extends ProvidesBinding<Validator>  {
    private final AppModule module;

    public GetValidatorProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.Validator", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getValidator");
      this.module = module;
      setLibrary(true);
    }

    @Override public Validator get() {
      return module.getValidator();
    }
  }

  public static final class GetTimeHelperProvidesAdapter extends ProvidesBinding<TimeHelper>  {
    private final AppModule module;

    public GetTimeHelperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.TimeHelper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getTimeHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public TimeHelper get() {
      return module.getTimeHelper();
    }
  }

  public static final class GetLoggedWeekMapperProvidesAdapter extends ProvidesBinding<LoggedWeekMapper>  {
    private final AppModule module;

    public GetLoggedWeekMapperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getLoggedWeekMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override public LoggedWeekMapper get() {
      return module.getLoggedWeekMapper();
    }
  }

  /**
   * Binding for LoggedDayMapper; LoggedDayMapper also appears in INJECTS, so it can itself be
   * members-injected.
   */
  public static final class GetLoggedDayMapperProvidesAdapter extends ProvidesBinding<LoggedDayMapper>  {
    private final AppModule module;

    public GetLoggedDayMapperProvidesAdapter(AppModule module) {
      super("nu.zalbebex.rememberyourtime.util.LoggedDayMapper", true, "nu.zalbebex.rememberyourtime.util.di.AppModule", "getLoggedDayMapper");
      this.module = module;
      setLibrary(true);
    }

    @Override public LoggedDayMapper get() {
      return module.getLoggedDayMapper();
    }
  }
}
