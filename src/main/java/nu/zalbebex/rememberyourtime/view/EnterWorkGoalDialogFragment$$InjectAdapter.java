package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

/**
 * The object providing all the glue for injecting EnterWorkGoalDialogFragment.
 */
public final class EnterWorkGoalDialogFragment$$InjectAdapter extends Binding<EnterWorkGoalDialogFragment> {

    private Binding<SharedPrefsHelper> sharedPrefsHelper;
    private Binding<DiDialogFragment> supertype;

    /**
     * Creates a new binding to inject dependencies into the EnterWorkGoalDialogFragment class.
     * Passing false for `singleton` means the object is not a singleton in the scope
     * of the object graph.
     */
    public EnterWorkGoalDialogFragment$$InjectAdapter() {
        // Plain and "members/" keys for this fragment, without a singleton scope: each get()
        // builds a new instance.
        super(
                "nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment", // provides
                "members/nu.zalbebex.rememberyourtime.view.EnterWorkGoalDialogFragment",
                // isSingleton
                false,
                EnterWorkGoalDialogFragment.class);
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
        // Key must match the graph's binding for SharedPrefsHelper.
        sharedPrefsHelper = (Binding<SharedPrefsHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper",
                EnterWorkGoalDialogFragment.class, getClass().getClassLoader());
        // Flags let the superclass be linked as a members binding even if it declares no injected
        // fields.
        supertype = (Binding<DiDialogFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiDialogFragment",
                EnterWorkGoalDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect the direct dependencies of the class tied to this
     * adapter.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies here, since the no-arg constructor takes nothing
        // from the graph.
        injectMembersBindings.add(sharedPrefsHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Used internally to create new instances.
     */
    @Override
    public EnterWorkGoalDialogFragment get() {
        // newInstance is bypassed, so an instance from here has no LISTENER argument, and onCreate
        // reads getArguments().
        EnterWorkGoalDialogFragment result = new EnterWorkGoalDialogFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies in members.
     */
    @Override
    public void injectMembers(EnterWorkGoalDialogFragment object) {
        // Own field first, then the superclass's members.
        object.sharedPrefsHelper = sharedPrefsHelper.get();
        supertype.injectMembers(object);
    }
}
