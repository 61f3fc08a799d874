package nu.zalbebex.rememberyourtime;

import android.app.Application;
import android.content.Context;

import com.orm.SugarContext;

import dagger.ObjectGraph;

import nu.zalbebex.rememberyourtime.util.di.AppModule;

/**
 * The application: sets up Sugar's database and holds the object graph that screens are injected
 * from.
 */
public class RememberYourTimeApp extends Application {

    private static Context context;

    private ObjectGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        SugarContext.init(this);
        graph = ObjectGraph.create(new AppModule());
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    /**
     * Returns the running application, for helpers that have no context of their own.
     */
    public static Context applicationContext() {
        return context;
    }

    /**
     * Injects the @Inject fields of the given object from the application's graph.
     */
    public void inject(Object object) {
        graph.inject(object);
    }
}
