package app.logging;

import com.crashlytics.android.Crashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * LogRouter's rules, as the app's sinks (planted by App.onCreate under Robolectric) receive them.
 */
@RunWith(RobolectricTestRunner.class)
public class LogRouterTest {
    private final List<String> tags = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    @Before
    public void plantRecorder() {
        LogRouter.plant(new LogRouter.LogSink() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                tags.add(tag);
                messages.add(message);
            }
        });
    }

    @Test
    public void tagAppliesToOneMessageOnly() {
        LogRouter.tag("Sync").debug("first");
        LogRouter.debug("second");

        assertEquals("Sync", tags.get(0));
        assertNull(tags.get(1));
    }

    @Test
    public void emptyMessageWithoutThrowableLogsNothing() {
        LogRouter.debug("");

        assertTrue(messages.isEmpty());
    }

    @Test
    public void formatsOnlyWithArgumentsAndAppendsStackTrace() {
        Throwable t = new IllegalStateException("boom");
        LogRouter.debug("100%");
        LogRouter.debug(t, "n=%d", 5);

        assertEquals("100%", messages.get(0));
        assertTrue(messages.get(1).startsWith("n=5\njava.lang.IllegalStateException: boom"));
    }

    @Test
    public void onlyErrorsWithThrowableReachCrashlyticsAsExceptions() {
        Throwable debugged = new IllegalStateException("debugged");
        Throwable failed = new IllegalStateException("failed");
        LogRouter.debug(debugged, "debug");
        LogRouter.error(failed, "error");

        assertFalse(Crashlytics.getLoggedExceptions().contains(debugged));
        assertTrue(Crashlytics.getLoggedExceptions().contains(failed));
        assertTrue(Crashlytics.getLogs().stream().anyMatch(l -> l.startsWith("D/null: debug\n")));
    }
}
