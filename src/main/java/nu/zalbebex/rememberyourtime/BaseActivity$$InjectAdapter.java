package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.DialogHelper;

/**
 * A {@code Binding<BaseActivity>} implementation which satisfies
 * Dependency Injection requirements for BaseActivity.
 * Collects injectable dependencies and
 * inject them via &#064;Inject annotated fields.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> {
  /**
   * Set by attach(); get() on it supplies the DialogHelper for each injection.
   */
  private Binding<DialogHelper> dialogHelper;

  public BaseActivity$$InjectAdapter() {
    // Provider key is null because BaseActivity is abstract and cannot be constructed; only
    // members injection is offered, under the members key.
    super(null, "members/nu.zalbebex.rememberyourtime.BaseActivity", false, BaseActivity.class);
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
    dialogHelper = (Binding<DialogHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.DialogHelper", BaseActivity.class, getClass().getClassLoader());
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
    // Added to injectMembersBindings since dialogHelper is field-injected.
    injectMembersBindings.add(dialogHelper);
  }

  /**
   * Injects any &#064;Inject annotated fields in the given instance,
   * satisfying its injection dependencies.
   * 
   * @param object An object to inject dependencies into
   */
  @Override
  public void injectMembers(BaseActivity object) {
    // Subclass adapters call this last through their supertype binding, after setting their own
    // fields.
    object.dialogHelper = dialogHelper.get();
  }
}
