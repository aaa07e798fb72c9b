package hm.orz.chaos114.android.tumekyouen.startup;

import android.app.Application;

import timber.log.Timber;

/**
 * Start-up work after the app's own services: routes the app's log lines to logcat.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Application application) {
        Timber.plant(new Timber.DebugTree());
    }
}
