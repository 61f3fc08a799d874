/*
 * Services extending this have their fields injected from their own static graph when constructed,
 * before onCreate runs.
 */
package nu.zalbebex.rememberyourtime.util.di;

import android.app.Service;

import dagger.ObjectGraph;

public abstract class DiBaseService extends Service {

    private static final ObjectGraph graph;

    static {
        graph = ObjectGraph.create(new AppModule());
    }

    public DiBaseService() {
        graph.inject(this);
    }
}
