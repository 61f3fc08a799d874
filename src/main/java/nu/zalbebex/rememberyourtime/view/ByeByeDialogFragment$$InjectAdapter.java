package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.SharedPrefsHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

/**
 * The object providing all the glue for injecting ByeByeDialogFragment.
 */
public final class ByeByeDialogFragment$$InjectAdapter extends Binding<ByeByeDialogFragment> {

    private Binding<SharedPrefsHelper> sharedPrefsHelper;
    private Binding<DiDialogFragment> supertype;

    /**
     * Creates a new binding to inject dependencies into the ByeByeDialogFragment class.
     * Passing false for `singleton` means the object is not a singleton in the scope
     * of the object graph.
     */
    public ByeByeDialogFragment$$InjectAdapter() {
        // Registers under both the plain key and the "members/" key, so this binding serves
        // lookups for new instances and for members injection. Not a singleton: every get() makes
        // a new fragment.
        super(
                "nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment", // provides
                "members/nu.zalbebex.rememberyourtime.view.ByeByeDialogFragment",
                // isSingleton
                false,
                ByeByeDialogFragment.class);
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
        // Key must match how SharedPrefsHelper is bound elsewhere in the graph, or linking fails.
        sharedPrefsHelper = (Binding<SharedPrefsHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.SharedPrefsHelper",
                ByeByeDialogFragment.class, getClass().getClassLoader());
        // The trailing flags let the superclass be linked even if it has no injected members of
        // its own.
        supertype = (Binding<DiDialogFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiDialogFragment",
                ByeByeDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect the direct dependencies of the class tied to this
     * adapter.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are members-injection dependencies. getBindings stays empty because the constructor
        // takes no injected arguments.
        injectMembersBindings.add(sharedPrefsHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Used internally to create new instances.
     */
    @Override
    public ByeByeDialogFragment get() {
        // Uses the public no-arg constructor, then fills the @Inject fields.
        ByeByeDialogFragment result = new ByeByeDialogFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies in members.
     */
    @Override
    public void injectMembers(ByeByeDialogFragment object) {
        object.sharedPrefsHelper = sharedPrefsHelper.get();
        // This class's own field is set first, then the superclass's members are injected.
        supertype.injectMembers(object);
    }
}
