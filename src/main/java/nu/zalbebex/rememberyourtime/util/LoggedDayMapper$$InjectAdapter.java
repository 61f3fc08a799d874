/*
 * Builds and fills LoggedDayMapper objects for Dagger. attach looks up the bindings for TimeHelper
 * and for the injectable members of DIBase. get creates a mapper with the no-argument constructor
 * and then injects it. attach must run before get or injectMembers, because both read the bindings
 * it sets.
 */
package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * A per-type Dagger adapter.
 */
public final class LoggedDayMapper$$InjectAdapter
        extends Binding<LoggedDayMapper> {
    private Binding<TimeHelper> timeHelper;
    private Binding<DIBase> supertype;

    public LoggedDayMapper$$InjectAdapter() {
        // The true flag marks this as a singleton binding, so Dagger keeps one mapper.
        super("nu.zalbebex.rememberyourtime.util.LoggedDayMapper", "members/nu.zalbebex.rememberyourtime.util.LoggedDayMapper", true, LoggedDayMapper.class);
    }

    @Override
    public void attach(Linker linker) {
        timeHelper = (Binding<TimeHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", LoggedDayMapper.class, getClass().getClassLoader());
        supertype = (Binding<DIBase>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DIBase", LoggedDayMapper.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes to the members set and getBindings stays empty, since the constructor
        // takes no arguments.
        injectMembersBindings.add(timeHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public LoggedDayMapper get() {
        LoggedDayMapper result = new LoggedDayMapper();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(LoggedDayMapper object) {
        object.timeHelper = timeHelper.get();
        supertype.injectMembers(object);
    }

}
