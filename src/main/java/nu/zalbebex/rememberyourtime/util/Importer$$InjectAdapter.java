package nu.zalbebex.rememberyourtime.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter;
import nu.zalbebex.rememberyourtime.util.di.DIBase;

/**
 * Dagger member-injection binding for Importer. attach looks up bindings for PersistenceAdapter
 * and Parser and the members binding of DIBase, and getDependencies reports all three.
 * injectMembers then sets Importer's own fields and passes the object to the superclass binding.
 * attach must run before injectMembers.
 */
public final class Importer$$InjectAdapter extends Binding<Importer> {
  private Binding<PersistenceAdapter> persistenceAdapter;
  private Binding<Parser> parser;
  private Binding<DIBase> supertype;

  public Importer$$InjectAdapter() {
    super(null, "members/nu.zalbebex.rememberyourtime.util.Importer", false, Importer.class);
  }

  @Override
  public void attach(Linker linker) {
    persistenceAdapter = (Binding<PersistenceAdapter>) linker.requestBinding("nu.zalbebex.rememberyourtime.persistence.PersistenceAdapter", Importer.class, getClass().getClassLoader());
    parser = (Binding<Parser>) linker.requestBinding("nu.zalbebex.rememberyourtime.util.Parser", Importer.class, getClass().getClassLoader());
    // The members/ key asks for DIBase's member injector, so fields declared in the superclass are
    // filled as well.
    supertype = (Binding<DIBase>) linker.requestBinding("members/nu.zalbebex.rememberyourtime.util.di.DIBase", Importer.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(persistenceAdapter);
    injectMembersBindings.add(parser);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(Importer object) {
    object.persistenceAdapter = persistenceAdapter.get();
    object.parser = parser.get();
    supertype.injectMembers(object);
  }
}
