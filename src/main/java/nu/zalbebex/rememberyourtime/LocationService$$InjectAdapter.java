package nu.zalbebex.rememberyourtime;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LocationService>} implementation which injects the annotated fields.
 */
public final class LocationService$$InjectAdapter extends Binding<LocationService> {
  private Binding<nu.zalbebex.rememberyourtime.util.SharedPrefsHelper> sharedPrefsHelper;
  private Binding<nu.zalbebex.rememberyourtime.util.di.DiBaseService> supertype;

  public LocationService$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key. false marks
    // the binding as not a singleton.
    super("nu.zalbebex.rememberyourtime.LocationService", "members/nu.zalbebex.rememberyourtime.LocationService", false, LocationService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    sharedPrefsHelper = (Binding<nu.zalbebex.rememberyourtime.util.SharedPrefsHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", LocationService.class, getClass().getClassLoader());
    // The "members/" key requests only field injection into DiBaseService. The false flag lets
    // that class have no injectable fields.
    supertype = (Binding<nu.zalbebex.rememberyourtime.util.di.DiBaseService>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiBaseService", LocationService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies of this class
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies; the no-argument constructor in get() needs nothing from
    // getBindings.
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances of {@code LocationService} as needed.
   */
  @Override
  public LocationService get() {
    LocationService result = new LocationService();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject members on instances of {@code LocationService}.
   */
  @Override
  public void injectMembers(LocationService object) {
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    // sharedPrefsHelper is set before the supertype's fields, on the same instance.
    supertype.injectMembers(object);
  }

}
