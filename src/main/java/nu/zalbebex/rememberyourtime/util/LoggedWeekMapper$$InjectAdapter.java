/*
 * Supplies LoggedWeekMapper objects to Dagger. attach resolves bindings for TimeHelper,
 * DateFormatter and the members of DIBase. get creates the mapper with its no-argument constructor
 * and passes it to injectMembers. injectMembers sets both fields and then lets the DIBase binding
 * inject the inherited members. The bindings are null until attach has run.
 */
package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * A per-type Dagger adapter.
 */
public final class LoggedWeekMapper$$InjectAdapter
        extends Binding<LoggedWeekMapper> {
    private Binding<TimeHelper> timeHelper;
    private Binding<DateFormatter> dateFormatter;
    private Binding<DIBase> supertype;

    public LoggedWeekMapper$$InjectAdapter() {
        // Passing true makes this a singleton binding, so one mapper is created and then reused.
        super("nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", "members/nu.zalbebex.rememberyourtime.util.LoggedWeekMapper", true, LoggedWeekMapper.class);
    }

    @Override
    public void attach(Linker linker) {
        timeHelper = (Binding<TimeHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", LoggedWeekMapper.class, getClass().getClassLoader());
        dateFormatter = (Binding<DateFormatter>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.DateFormatter", LoggedWeekMapper.class, getClass().getClassLoader());
        // The members/ key asks only for field injection of DIBase, not for a way to construct it,
        // so no separate DIBase object is created.
        supertype = (Binding<DIBase>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DIBase", LoggedWeekMapper.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(timeHelper);
        injectMembersBindings.add(dateFormatter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LoggedWeekMapper get() {
        LoggedWeekMapper result = new LoggedWeekMapper();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LoggedWeekMapper object) {
        object.timeHelper = timeHelper.get();
        object.dateFormatter = dateFormatter.get();
        supertype.injectMembers(object);
    }

}
