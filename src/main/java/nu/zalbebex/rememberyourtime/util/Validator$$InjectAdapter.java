/*
 * Dagger binding that builds Validator objects and fills in their injected fields. attach must run
 * first, because it resolves the TimeHelper binding and the DIBase members binding that get and
 * injectMembers later use. get builds a Validator with its no-argument constructor, then sets its
 * timeHelper field and passes the object on to the DIBase members injection.
 */
package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

public final class Validator$$InjectAdapter extends Binding<Validator> {
  private Binding<TimeHelper> timeHelper;
  private Binding<DIBase> supertype;

  public Validator$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the class's @Singleton
    // annotation.
    super("nu.zalbebex.rememberyourtime.util.Validator", "members/nu.zalbebex.rememberyourtime.util.Validator", true, Validator.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    timeHelper = (Binding<TimeHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", Validator.class, getClass().getClassLoader());
    supertype = (Binding<DIBase>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DIBase", Validator.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(supertype);
  }

  @Override public Validator get() {
    Validator result = new Validator();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Validator object) {
    object.timeHelper = timeHelper.get();
    supertype.injectMembers(object);
  }

}
