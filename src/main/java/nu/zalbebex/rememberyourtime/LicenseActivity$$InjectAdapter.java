package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LicenseActivity>} implementation which injects the annotated fields.
 */
public final class LicenseActivity$$InjectAdapter extends Binding<LicenseActivity> {
  private Binding<nu.zalbebex.rememberyourtime.util.AssetLoader> assetLoader;
  private Binding<nu.zalbebex.rememberyourtime.BaseActivity> supertype;

  public LicenseActivity$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key. false marks
    // the binding as not a singleton.
    super("nu.zalbebex.rememberyourtime.LicenseActivity", "members/nu.zalbebex.rememberyourtime.LicenseActivity", false, LicenseActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    assetLoader = (Binding<nu.zalbebex.rememberyourtime.util.AssetLoader>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.AssetLoader", LicenseActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into BaseActivity. The false flag lets that
    // class have no injectable fields of its own.
    supertype = (Binding<nu.zalbebex.rememberyourtime.BaseActivity>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.BaseActivity", LicenseActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies of this class
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies. get() needs no constructor arguments, so nothing
    // goes into getBindings.
    injectMembersBindings.add(assetLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances of {@code LicenseActivity} as needed.
   */
  @Override
  public LicenseActivity get() {
    LicenseActivity result = new LicenseActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject members on instances of {@code LicenseActivity}.
   */
  @Override
  public void injectMembers(LicenseActivity object) {
    object.assetLoader = assetLoader.get();
    // This class's own field is set first, then the supertype's fields on the same instance.
    supertype.injectMembers(object);
  }

}
