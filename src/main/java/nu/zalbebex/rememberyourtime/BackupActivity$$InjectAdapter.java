package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;

/**
 * A {@code Binding<BackupActivity>} implementation which satisfies
 * Dependency Injection requirements for BackupActivity.
 * Collects injectable dependencies and
 * inject them via &#064;Inject annotated fields.
 */
public final class BackupActivity$$InjectAdapter extends Binding<BackupActivity> {
  /**
   * Dependency bindings resolved by attach(); they are null until the linker has called it.
   */
  private Binding<SharedPrefsHelper> sharedPrefsHelper;
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<BaseActivity> supertype;

  public BackupActivity$$InjectAdapter() {
    // Arguments are the provider key, the members key, not a singleton, and the class; both keys
    // are built from the fully qualified class name, so a rename must be reflected here.
    super("nu.zalbebex.rememberyourtime.BackupActivity", "members/nu.zalbebex.rememberyourtime.BackupActivity", false, BackupActivity.class);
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
    sharedPrefsHelper = (Binding<SharedPrefsHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", BackupActivity.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<PersistenceAdapter>)linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", BackupActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so only BaseActivity's field injection is
    // linked; the abstract class is never constructed here.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.BaseActivity", BackupActivity.class, getClass().getClassLoader(), false, true);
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
    // Dependencies go into injectMembersBindings because they are assigned to fields, not passed
    // to a constructor.
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns fully created and dependency satisfied instance of
   * {@code BackupActivity}.
   * Fields injected are:
   * sharedPrefsHelper, persistenceAdapter, and any fields injected in supertypes.
   * 
   * @return fully constructed instance of {@code BackupActivity}
   */
  @Override
  public BackupActivity get() {
    BackupActivity result = new BackupActivity();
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
  public void injectMembers(BackupActivity object) {
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    // Own fields are set first, then BaseActivity's dialogHelper through the supertype binding.
    supertype.injectMembers(object);
  }
}
