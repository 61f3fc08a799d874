/*
 * Fragments extending this are injected at construction from their own static graph, so singletons
 * here are separate.
 */
package nu.zalbebex.rememberyourtime.util.di;

import android.app.Fragment;

import dagger.ObjectGraph;

public class DiFragment extends Fragment {

    private static final ObjectGraph graph;

    static {
        graph = ObjectGraph.create(new AppModule());
    }

    public DiFragment() {
        graph.inject(this);
    }
}
