/*
 * Supplies WeekGraphFragment instances to Dagger and fills their injected fields. attach must run
 * first: it looks up the SharedPrefsHelper binding and the DiFragment members binding, and
 * getDependencies then reports both. get builds a fragment with the no-argument constructor, and
 * injectMembers sets sharedPrefsHelper before the superclass binding fills the rest.
 */
package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

public final class WeekGraphFragment$$InjectAdapter extends Binding<WeekGraphFragment> {

  private Binding<SharedPrefsHelper> sharedPrefsHelper;

  public WeekGraphFragment$$InjectAdapter() {
    super("nu.zalbebex.rememberyourtime.view.WeekGraphFragment", "members/nu.zalbebex.rememberyourtime.view.WeekGraphFragment", false, WeekGraphFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    sharedPrefsHelper = (Binding<SharedPrefsHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", WeekGraphFragment.class, getClass().getClassLoader());
    supertype = (Binding<DiFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiFragment", WeekGraphFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sharedPrefsHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WeekGraphFragment get() {
    WeekGraphFragment result = new WeekGraphFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WeekGraphFragment object) {
    object.sharedPrefsHelper = sharedPrefsHelper.get();
    // Delegating to the supertype binding injects the fields declared in DiFragment, which this
    // binding does not set itself.
    supertype.injectMembers(object);
  }

  private Binding<DiFragment> supertype;
}
