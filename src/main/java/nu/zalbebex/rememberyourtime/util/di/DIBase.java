/*
 * Injects every subclass instance from one static graph shared by all DIBase subclasses, during
 * construction.
 */
package nu.zalbebex.rememberyourtime.util.di;

import dagger.ObjectGraph;

public abstract class DIBase {

    private static final ObjectGraph graph;

    static {
        graph = ObjectGraph.create(new AppModule());
    }

    public DIBase() {
        graph.inject(this);
    }
}
