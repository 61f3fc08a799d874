/*
 * Supplies NumberPickerDialogFragment instances with their NumberPickerHelper and then runs the
 * DiDialogFragment superclass injection. The helper and superclass bindings are resolved in
 * attach, which must come first. They are listed to the graph in getDependencies and read in get
 * and injectMembers.
 */
package nu.zalbebex.rememberyourtime.view;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.util.NumberPickerHelper;
import nu.zalbebex.rememberyourtime.util.di.DiDialogFragment;

/**
 * A binding for members of {@link nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment NumberPickerDialogFragment}.
 */
public final class NumberPickerDialogFragment$$InjectAdapter extends Binding<NumberPickerDialogFragment> {
  private Binding<NumberPickerHelper> numberPickerHelper;
  private Binding<DiDialogFragment> supertype;

  public NumberPickerDialogFragment$$InjectAdapter() {
    // Provide key, members key and a not-singleton flag, so each get call constructs and injects a
    // new dialog fragment.
    super("nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment", "members/nu.zalbebex.rememberyourtime.view.NumberPickerDialogFragment", false, NumberPickerDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */  
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    numberPickerHelper = (Binding<NumberPickerHelper>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.NumberPickerHelper", NumberPickerDialogFragment.class, getClass().getClassLoader());
    // A library lookup without required injections, so DiDialogFragment resolves even with no
    // injected fields of its own.
    supertype = (Binding<DiDialogFragment>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DiDialogFragment", NumberPickerDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependencies.
   */  
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(numberPickerHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NumberPickerDialogFragment get() {
    NumberPickerDialogFragment result = new NumberPickerDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NumberPickerDialogFragment object) {
    object.numberPickerHelper = numberPickerHelper.get();
    // The helper is assigned before superclass injection on the same instance.
    supertype.injectMembers(object);
  }

}
