package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;

public final class ExpandableLoggedDayListAdapter$$InjectAdapter extends Binding<ExpandableLoggedDayListAdapter> {
  private Binding<TimeHelper> timeHelper;
  private Binding<LoggedDayMapper> loggedDayMapper;
  private Binding<DialogHelper> dialogHelper;
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<DateFormatter> dateFormatter;

  public ExpandableLoggedDayListAdapter$$InjectAdapter() {
    // The null provide key and false singleton flag make this binding inject members into an
    // object that already exists; it never constructs one.
    super(null, "members/nu.zalbebex.rememberyourtime.util.ExpandableLoggedDayListAdapter", false, ExpandableLoggedDayListAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    timeHelper = (Binding<TimeHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", ExpandableLoggedDayListAdapter.class, getClass().getClassLoader());
    loggedDayMapper = (Binding<LoggedDayMapper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.LoggedDayMapper", ExpandableLoggedDayListAdapter.class, getClass().getClassLoader());
    dialogHelper = (Binding<DialogHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.DialogHelper", ExpandableLoggedDayListAdapter.class, getClass().getClassLoader());
    persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", ExpandableLoggedDayListAdapter.class, getClass().getClassLoader());
    dateFormatter = (Binding<DateFormatter>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.DateFormatter", ExpandableLoggedDayListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(timeHelper);
    injectMembersBindings.add(loggedDayMapper);
    injectMembersBindings.add(dialogHelper);
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(dateFormatter);
  }

  @Override
  public void injectMembers(ExpandableLoggedDayListAdapter object) {
    object.timeHelper = timeHelper.get();
    object.loggedDayMapper = loggedDayMapper.get();
    object.dialogHelper = dialogHelper.get();
    object.persistenceAdapter = persistenceAdapter.get();
    object.dateFormatter = dateFormatter.get();
  }
}
