package hm.orz.chaos114.android.tumekyouen.startup;

import android.app.Application;
import android.util.Log;

import app.logging.LogRouter;

/**
 * Start-up work after the app's own services: routes the app's log lines to logcat.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Application application) {
        LogRouter.plant(new LogcatSink());
    }

    static final class LogcatSink extends LogRouter.LogSink {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag != null ? tag : "TumeKyouen", message);
        }
    }
}
