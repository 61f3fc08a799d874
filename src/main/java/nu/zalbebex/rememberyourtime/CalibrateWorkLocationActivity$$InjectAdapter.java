package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.Validator;

/**
 * A {@code Binding<CalibrateWorkLocationActivity>} implementation which satisfies
 * Dependency Injection requirements for CalibrateWorkLocationActivity.
 * Collects injectable dependencies and
 * inject them via &#064;Inject annotated fields.
 */
public final class CalibrateWorkLocationActivity$$InjectAdapter extends Binding<CalibrateWorkLocationActivity> {
  private Binding<Validator> validator;
  private Binding<SharedPrefsHelper> sharedPrefsHelper;
  private Binding<BaseActivity> supertype;

  public CalibrateWorkLocationActivity$$InjectAdapter() {
    // Arguments are the provider key, the members key, not a singleton, and the class; both keys
    // are built from the fully qualified class name, so a rename must be reflected here.
    super("nu.zalbebex.rememberyourtime.CalibrateWorkLocationActivity", "members/nu.zalbebex.rememberyourtime.CalibrateWorkLocationActivity", false, CalibrateWorkLocationActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   * 
   * @param linker the mechanism for linking bindings
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    validator = (Binding<Validator>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.Validator", CalibrateWorkLocationActivity.class, getClass().getClassLoader());
    sharedPrefsHelper = (Binding<SharedPrefsHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", CalibrateWorkLocationActivity.class, getClass().getClassLoader());
    // Requested by the members key, so only BaseActivity's field injection is linked, never its
    // construction.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.BaseActivity", CalibrateWorkLocationActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to acquire dependencies/providers of the bindings/providers.
   * 
   * @param getBindings set of bindings/proviers where dependencies of the
   *     bindings/providers could be added
   * @param injectMembersBindings set of injectMembers bindings/providers
   *     where dependencies of the injectMemebrs bindings/providers could be added
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as injectMembers dependencies because they are assigned to fields rather than passed
    // to a constructor.
    injectMembersBindings.add(validator);
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns fully created and dependency satisfied instance of
   * {@code CalibrateWorkLocationActivity}.
   * Fields injected are:
   * validator, sharedPrefsHelper, and any fields injected in supertypes.
   * 
   * @return fully constructed instance of {@code CalibrateWorkLocationActivity}
   */
  @Override
  public CalibrateWorkLocationActivity get() {
    CalibrateWorkLocationActivity result = new CalibrateWorkLocationActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any &#064;Inject annotated fields in the given instance,
   * satisfying its injection dependencies.
   * 
   * @param object An object to inject dependencies into
   */
  @Override
  public void injectMembers(CalibrateWorkLocationActivity object) {
    object.validator = validator.get();
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    // Subclass fields first, then BaseActivity's dialogHelper via the supertype.
    supertype.injectMembers(object);
  }
}
