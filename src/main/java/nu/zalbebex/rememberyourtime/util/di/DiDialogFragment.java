/*
 * Dialog fragments extending this have their fields injected at construction from a static graph
 * kept apart from the other base classes.
 */
package nu.zalbebex.rememberyourtime.util.di;

import android.app.DialogFragment;

import dagger.ObjectGraph;

public class DiDialogFragment extends DialogFragment {

    private static final ObjectGraph graph;

    static {
        graph = ObjectGraph.create(new AppModule());
    }

    public DiDialogFragment() {
        graph.inject(this);
    }
}
