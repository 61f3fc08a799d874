/*
 * Dagger binding that supplies and fills LogAfterwardsActivity. attach asks the linker for five
 * provider bindings and the BaseActivity members binding, and getDependencies reports all six as
 * member-injection dependencies. injectMembers copies one value from each provider into the
 * activity's @Inject fields and then lets the supertype binding fill the BaseActivity part. get
 * builds an instance with the no-arg constructor and runs the same injection. attach has to run
 * before get or injectMembers, since the binding fields stay null until then.
 */
package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LogAfterwardsActivity>} implementation which injects the annotated fields.
 */
public final class LogAfterwardsActivity$$InjectAdapter extends Binding<LogAfterwardsActivity> {
  private Binding<nu.zalbebex.rememberyourtime.util.DialogHelper> dialogHelper;
  private Binding<nu.zalbebex.rememberyourtime.util.Validator> validator;
  private Binding<nu.zalbebex.rememberyourtime.util.SharedPrefsHelper> sharedPrefsHelper;
  private Binding<nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter> persistenceAdapter;
  private Binding<nu.zalbebex.rememberyourtime.util.TimeHelper> timeHelper;
  private Binding<nu.zalbebex.rememberyourtime.BaseActivity> supertype;

  /**
   * The class name is the key for providing instances and the members/ key is for field injection;
   * false marks it as not a singleton.
   */
  public LogAfterwardsActivity$$InjectAdapter() {
    super("nu.zalbebex.rememberyourtime.LogAfterwardsActivity", "members/nu.zalbebex.rememberyourtime.LogAfterwardsActivity", false, LogAfterwardsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    dialogHelper = (Binding<nu.zalbebex.rememberyourtime.util.DialogHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.DialogHelper", LogAfterwardsActivity.class, getClass().getClassLoader());
    validator = (Binding<nu.zalbebex.rememberyourtime.util.Validator>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.Validator", LogAfterwardsActivity.class, getClass().getClassLoader());
    sharedPrefsHelper = (Binding<nu.zalbebex.rememberyourtime.util.SharedPrefsHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", LogAfterwardsActivity.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter>)linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", LogAfterwardsActivity.class, getClass().getClassLoader());
    timeHelper = (Binding<nu.zalbebex.rememberyourtime.util.TimeHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", LogAfterwardsActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injector, not a provider of BaseActivity
    // instances; mustHaveInjections is false, so a supertype without injected fields is accepted.
    supertype = (Binding<nu.zalbebex.rememberyourtime.BaseActivity>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.BaseActivity", LogAfterwardsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies of this class
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go to injectMembersBindings because they are used only for field injection;
    // getBindings stays empty since the constructor takes no arguments.
    injectMembersBindings.add(dialogHelper);
    injectMembersBindings.add(validator);
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances of {@code LogAfterwardsActivity} as needed.
   */
  @Override
  public LogAfterwardsActivity get() {
    // No constructor injection: the instance is built plainly and then filled like any existing
    // instance.
    LogAfterwardsActivity result = new LogAfterwardsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject members on instances of {@code LogAfterwardsActivity}.
   */
  @Override
  public void injectMembers(LogAfterwardsActivity object) {
    // Subclass fields are set first, then the BaseActivity fields through supertype.
    object.dialogHelper = dialogHelper.get();
    object.validator = validator.get();
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    object.timeHelper = timeHelper.get();
    supertype.injectMembers(object);
  }

}
