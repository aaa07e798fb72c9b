/*
 * Checks start-up end to end under Robolectric. The manifest's launch intent starts an activity
 * that stores the bundled stages, finishes, and starts the title screen. The Timber trees planted
 * at start send each log line both to Crashlytics and to logcat. The second test checks that only
 * error-level lines carrying a throwable are recorded by Crashlytics as exceptions.
 */
package hm.orz.chaos114.android.tumekyouen;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

import hm.orz.chaos114.android.tumekyouen.data.TumeKyouenRepository;
import hm.orz.chaos114.android.tumekyouen.db.AppDatabase;
import hm.orz.chaos114.android.tumekyouen.modules.title.TitleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app starts from its manifest's launcher activity and reaches the title screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStoresBundledStagesAndOpensTitle() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the launch intent's component, so the test follows
        // whichever activity the manifest marks as launcher.
        Activity initial = (Activity) Robolectric.buildActivity(classOf(launch), launch).setup().get();

        assertTrue(initial.isFinishing());
        // A fresh database helper reads what the launcher stored, and five is the number of
        // bundled stages.
        assertEquals(5, new TumeKyouenRepository(new AppDatabase(app)).selectStageCount().getStageCount());
        // The intent the launcher started is replayed to build the title screen, and withText then
        // searches that screen for the sound-on label.
        Intent next = shadowOf(initial).getNextStartedActivity();
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class, next).setup().get();
        TestViews.withText(title, R.string.sound_on);

        // App.onCreate planted the Crashlytics copy and AppInitializer's logcat tree.
        Timber.e(new IllegalStateException("boom"), "failed %d", 1);
        // The last Crashlytics log line carries the priority letter, a null tag and the formatted
        // message.
        assertTrue(Crashlytics.getLogs().get(Crashlytics.getLogs().size() - 1).startsWith("E/null: failed 1"));
        // ShadowLog captures android.util.Log calls, so an ERROR entry shows that the logcat tree
        // also received the line.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR && l.msg.startsWith("failed 1")));
    }

    @Test
    public void onlyErrorsWithThrowableReachCrashlyticsAsExceptions() {
        Throwable debugged = new IllegalStateException("debugged");
        Throwable failed = new IllegalStateException("failed");
        Timber.d(debugged, "debug");
        Timber.e(failed, "error");

        // The debug call also passed a throwable, yet only the error's throwable is expected among
        // the logged exceptions. The debug line still appears as text, with its message followed
        // by a newline.
        assertFalse(Crashlytics.getLoggedExceptions().contains(debugged));
        assertTrue(Crashlytics.getLoggedExceptions().contains(failed));
        assertTrue(Crashlytics.getLogs().stream().anyMatch(l -> l.startsWith("D/null: debug\n")));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Class.forName fails only if the manifest names a class that is not on the test
            // classpath, and that failure fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
