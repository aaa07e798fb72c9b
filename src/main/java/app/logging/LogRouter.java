package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class LogRouter {
    private static final LogSink[] EMPTY_SINKS = {};
    private static final List<LogSink> plantedSinks = new ArrayList<>();
    /**
     * Replaced as a whole array on each plant, so readers iterate a fixed snapshot without
     * locking; volatile makes the new array visible to other threads.
     */
    static volatile LogSink[] sinks = EMPTY_SINKS;
    /**
     * Sends every call to all planted sinks; its own log is never reached because each entry point
     * that would call it is overridden here.
     */
    private static final LogSink broadcastSink = new LogSink() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogSink sink : sinks) {
                sink.debug(message, args);
            }
        }

        @Override
        public void debug(Throwable throwable, String message, Object... args) {
            for (LogSink sink : sinks) {
                sink.debug(throwable, message, args);
            }
        }

        @Override
        public void error(Throwable throwable, String message, Object... args) {
            for (LogSink sink : sinks) {
                sink.error(throwable, message, args);
            }
        }
    };

    /**
     * Sets a one-shot tag on every sink for the current thread only; the next log call on that
     * thread consumes it, so the tag applies to one message.
     */
    public static LogSink tag(String tag) {
        for (LogSink sink : sinks) {
            sink.explicitTag.set(tag);
        }
        return broadcastSink;
    }

    public static void plant(LogSink tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        if (tree == broadcastSink) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // Copy-on-write under the lock, so concurrent plants never drop a sink and readers never
        // see a half-built array.
        synchronized (plantedSinks) {
            plantedSinks.add(tree);
            sinks = plantedSinks.toArray(new LogSink[plantedSinks.size()]);
        }
    }

    public static void debug(String message, Object... args) {
        broadcastSink.debug(message, args);
    }

    public static void debug(Throwable throwable, String message, Object... args) {
        broadcastSink.debug(throwable, message, args);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        broadcastSink.error(throwable, message, args);
    }

    public abstract static class LogSink {
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        private String stackTraceToString(Throwable throwable) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            throwable.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        private void prepareAndLog(int priority, Throwable t, String message, Object... args) {
            // The tag is taken before the loggable check, so a filtered message still uses up the
            // one-shot tag.
            String tag = takeTag();

            if (!isLoggable(tag, priority)) {
                return;
            }
            // An empty message counts as absent; with no throwable either, nothing is logged.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return;
                }
                message = stackTraceToString(t);
            } else {
                // Formatting runs only when args exist, so a message with a literal '%' and no
                // args is not parsed. Example: debug(t, "n=%d", 5) logs "n=5\n" followed by the
                // stack trace.
                if (args != null && args.length > 0) {
                    message = formatMessage(message, args);
                }
                if (t != null) {
                    message += "\n" + stackTraceToString(t);
                }
            }

            log(priority, tag, message, t);
        }

        String takeTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);

        public void debug(String message, Object... args) {
            prepareAndLog(Log.DEBUG, null, message, args);
        }

        public void debug(Throwable t, String message, Object... args) {
            prepareAndLog(Log.DEBUG, t, message, args);
        }

        @Deprecated
        protected boolean isLoggable(int priority) {
            return true;
        }

        /**
         * Default falls back to the priority-only check, which accepts every priority.
         */
        protected boolean isLoggable(String tag, int priority) {
            return isLoggable(priority);
        }

        protected String formatMessage(String message, Object[] args) {
            return String.format(message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            prepareAndLog(Log.ERROR, t, message, args);
        }
    }
}
