/*
 * Gives Dagger a way to create and fill NumberPickerHelper objects. attach looks up bindings for
 * TimeHelper, SharedPrefsHelper and the members of DIBase. get calls the no-argument constructor
 * and then injectMembers, which assigns both fields before handing the object to the DIBase
 * binding. attach sets the bindings, so it has to run before get or injectMembers.
 */
package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * A per-type Dagger adapter.
 */
public final class NumberPickerHelper$$InjectAdapter
        extends Binding<NumberPickerHelper> {
    private Binding<TimeHelper> timeHelper;
    private Binding<SharedPrefsHelper> sharedPrefsHelper;
    private Binding<DIBase> supertype;

    public NumberPickerHelper$$InjectAdapter() {
        // The false flag means this is not a singleton, so each get call builds a new helper.
        super("nu.zalbebex.rememberyourtime.util.NumberPickerHelper", "members/nu.zalbebex.rememberyourtime.util.NumberPickerHelper", false, NumberPickerHelper.class);
    }

    @Override
    public void attach(Linker linker) {
        timeHelper = (Binding<TimeHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper", NumberPickerHelper.class, getClass().getClassLoader());
        sharedPrefsHelper = (Binding<SharedPrefsHelper>)linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper", NumberPickerHelper.class, getClass().getClassLoader());
        supertype = (Binding<DIBase>)linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DIBase", NumberPickerHelper.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings are members dependencies; getBindings stays empty because the
        // constructor needs no injected arguments.
        injectMembersBindings.add(timeHelper);
        injectMembersBindings.add(sharedPrefsHelper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NumberPickerHelper get() {
        NumberPickerHelper result = new NumberPickerHelper();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NumberPickerHelper object) {
        object.timeHelper = timeHelper.get();
        object.sharedPrefsHelper = sharedPrefsHelper.get();
        supertype.injectMembers(object);
    }

}
