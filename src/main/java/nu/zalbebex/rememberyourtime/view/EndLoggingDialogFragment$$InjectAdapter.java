package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.DialogHelper;
import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.TimeHelper;
import nu.zalbebex.rememberyourtime.util.Validator;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

/**
 * The object providing all the glue for injecting EndLoggingDialogFragment.
 */
public final class EndLoggingDialogFragment$$InjectAdapter extends Binding<EndLoggingDialogFragment> {

    private Binding<TimeHelper> timeHelper;
    private Binding<Validator> validator;
    private Binding<DialogHelper> dialogHelper;
    private Binding<SharedPrefsHelper> sharedPrefsHelper;
    private Binding<PersistenceAdapter> persistenceAdapter;
    private Binding<NumberPickerHelper> numberPickerHelper;
    private Binding<DiDialogFragment> supertype;

    /**
     * Creates a new binding to inject dependencies into the EndLoggingDialogFragment class.
     * Passing false for `singleton` means the object is not a singleton in the scope
     * of the object graph.
     */
    public EndLoggingDialogFragment$$InjectAdapter() {
        // Registers under the plain and "members/" keys, without a singleton scope: each get()
        // builds a fresh fragment.
        super(
                "nu.zalbebex.rememberyourtime.view.EndLoggingDialogFragment", // provides
                "members/nu.zalbebex.rememberyourtime.view.EndLoggingDialogFragment",
                // isSingleton
                false,
                EndLoggingDialogFragment.class);
    }

    /**
     * Used internally to resolve references to other dependencies in the
     * object graph.
     *
     * <p> When each binding is called upon to {@code attach()} itself, it gets to request
     * bindings for the
     * dependencies that it has.
     */
    @Override
    public void attach(Linker linker) {
        // Every key must match the bound type's full class name in the graph, or the linker cannot
        // resolve it. EndLoggingDialogFragment is passed as requiredBy for error reporting.
        timeHelper = (Binding<TimeHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.TimeHelper",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        validator = (Binding<Validator>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.Validator",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        dialogHelper = (Binding<DialogHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.DialogHelper",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        sharedPrefsHelper = (Binding<SharedPrefsHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        numberPickerHelper = (Binding<NumberPickerHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.NumberPickerHelper",
                EndLoggingDialogFragment.class, getClass().getClassLoader());
        // Flags let the superclass be linked as a members binding even without injected fields of
        // its own.
        supertype = (Binding<DiDialogFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiDialogFragment",
                EndLoggingDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect the direct dependencies of the class tied to this
     * adapter.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven are members-injection dependencies. None go to getBindings because
        // construction needs no injected arguments.
        injectMembersBindings.add(timeHelper);
        injectMembersBindings.add(validator);
        injectMembersBindings.add(dialogHelper);
        injectMembersBindings.add(sharedPrefsHelper);
        injectMembersBindings.add(persistenceAdapter);
        injectMembersBindings.add(numberPickerHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Used internally to create new instances.
     */
    @Override
    public EndLoggingDialogFragment get() {
        // Plain no-arg construction followed by field injection. The fragment's static newInstance
        // is not used here.
        EndLoggingDialogFragment result = new EndLoggingDialogFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies in members.
     */
    @Override
    public void injectMembers(EndLoggingDialogFragment object) {
        // Each field gets its value from its binding. Any new @Inject field in the fragment needs
        // a matching binding, attach request, dependency entry and assignment here.
        object.timeHelper = timeHelper.get();
        object.validator = validator.get();
        object.dialogHelper = dialogHelper.get();
        object.sharedPrefsHelper = sharedPrefsHelper.get();
        object.persistenceAdapter = persistenceAdapter.get();
        object.numberPickerHelper = numberPickerHelper.get();
        // The superclass's members are injected after this class's own fields.
        supertype.injectMembers(object);
    }
}
