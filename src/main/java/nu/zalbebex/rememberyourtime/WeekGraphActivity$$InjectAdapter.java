package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;

/**
 * A {@code Binding<WeekGraphActivity>} implementation which creates
 * {@code WeekGraphActivity} instances and injects their {@code @Inject}
 * fields as well as those of {@link BaseActivity}.
 */
public final class WeekGraphActivity$$InjectAdapter extends Binding<WeekGraphActivity> {
  private Binding<LoggedWeekMapper> loggedWeekMapper;
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<SharedPrefsHelper> sharedPrefsHelper;
  private Binding<BaseActivity> supertype;

  public WeekGraphActivity$$InjectAdapter() {
    // The first key provides instances and the second injects members. The false marks this
    // binding as not a singleton.
    super("nu.zalbebex.rememberyourtime.WeekGraphActivity", "members/nu.zalbebex.rememberyourtime.WeekGraphActivity", false, WeekGraphActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loggedWeekMapper = (Binding<LoggedWeekMapper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", WeekGraphActivity.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", WeekGraphActivity.class, getClass().getClassLoader());
    sharedPrefsHelper = (Binding<SharedPrefsHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", WeekGraphActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass field injector, not a provider. The trailing
    // false and true say the superclass need not have injections and may be a library binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.BaseActivity", WeekGraphActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are field dependencies, so they are reported as members-injection only. The
    // no-argument constructor needs nothing, which leaves getBindings empty.
    injectMembersBindings.add(loggedWeekMapper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<WeekGraphActivity>}.
   */
  @Override
  public WeekGraphActivity get() {
    WeekGraphActivity result = new WeekGraphActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(WeekGraphActivity object) {
    // attach must have run before this, otherwise these bindings are still null.
    object.loggedWeekMapper = loggedWeekMapper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    // The superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
