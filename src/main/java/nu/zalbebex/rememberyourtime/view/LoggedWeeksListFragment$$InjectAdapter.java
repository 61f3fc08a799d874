/*
 * Builds LoggedWeeksListFragment instances and injects the week mapper and the persistence adapter
 * into them, then the DiFragment superclass members. attach has to be called before anything else,
 * because it fills the three binding fields that getDependencies hands to the graph and that get
 * and injectMembers read from.
 */
package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.LoggedWeekMapper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

/**
 * A binding for members of {@link nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment LoggedWeeksListFragment}.
 */
public final class LoggedWeeksListFragment$$InjectAdapter extends Binding<LoggedWeeksListFragment> {
  private Binding<LoggedWeekMapper> loggedWeekMapper;
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<DiFragment> supertype;

  public LoggedWeeksListFragment$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, a not-singleton flag and the
    // class that requires the binding, so every get call yields a new fragment.
    super("nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment", "members/nu.zalbebex.rememberyourtime.view.LoggedWeeksListFragment", false, LoggedWeeksListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */  
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loggedWeekMapper = (Binding<LoggedWeekMapper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", LoggedWeeksListFragment.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", LoggedWeeksListFragment.class, getClass().getClassLoader());
    // Requested as a library members binding that need not have injections, so the lookup succeeds
    // even if DiFragment declares no injected fields.
    supertype = (Binding<DiFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiFragment", LoggedWeeksListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies.
   */  
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loggedWeekMapper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoggedWeeksListFragment get() {
    LoggedWeeksListFragment result = new LoggedWeeksListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoggedWeeksListFragment object) {
    object.loggedWeekMapper = loggedWeekMapper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    // Superclass members are injected after the two fields on the same object, so a subclass field
    // and a superclass field never overwrite each other.
    supertype.injectMembers(object);
  }

}
