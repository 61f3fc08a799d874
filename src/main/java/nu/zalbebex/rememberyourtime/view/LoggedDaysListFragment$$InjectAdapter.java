/*
 * Creates LoggedDaysListFragment instances and fills their injected fields. attach must run first:
 * it looks up, by key, the bindings for the mapper, the persistence adapter and the DiFragment
 * superclass members. getDependencies then reports these to the graph, and get and injectMembers
 * read from them.
 */
package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.LoggedDayMapper;
import nu.zalbebex.rememberyourtime.util.di.DiFragment;

/**
 * A binding for members of {@link nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment LoggedDaysListFragment}.
 */
public final class LoggedDaysListFragment$$InjectAdapter extends Binding<LoggedDaysListFragment> {
  private Binding<LoggedDayMapper> loggedDayMapper;
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<DiFragment> supertype;

  public LoggedDaysListFragment$$InjectAdapter() {
    // The first key is the provide key and the second the members-injection key; false marks the
    // binding as not a singleton, so each get builds a new fragment.
    super("nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment", "members/nu.zalbebex.rememberyourtime.view.LoggedDaysListFragment", false, LoggedDaysListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */  
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loggedDayMapper = (Binding<LoggedDayMapper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.LoggedDayMapper", LoggedDaysListFragment.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", LoggedDaysListFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, with mustHaveInjections false and library
    // true, so DiFragment is accepted even without injectable fields of its own.
    supertype = (Binding<DiFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiFragment", LoggedDaysListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies.
   */  
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loggedDayMapper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoggedDaysListFragment get() {
    LoggedDaysListFragment result = new LoggedDaysListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoggedDaysListFragment object) {
    object.loggedDayMapper = loggedDayMapper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    // The fragment's own two fields are set first, and then the superclass's injected members are
    // filled in on the same object.
    supertype.injectMembers(object);
  }

}
