// Stand-in for Crashlytics: log lines and exceptions are kept in memory, as a crash report would
// hold them, and are never sent anywhere. getLogs and getLoggedExceptions exist only so tests can
// read them.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics {
    private static final List<String> LOGS = new ArrayList<>();
    private static final List<Throwable> EXCEPTIONS = new ArrayList<>();

    private Crashlytics() {
    }

    /** Records a line formatted like logcat shows it, e.g. "E/tag: msg". */
    public static synchronized void log(int priority, String tag, String msg) {
        LOGS.add(priorityLetter(priority) + "/" + tag + ": " + msg);
    }

    public static synchronized void logException(Throwable throwable) {
        EXCEPTIONS.add(throwable);
    }

    public static synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(LOGS));
    }

    public static synchronized List<Throwable> getLoggedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(EXCEPTIONS));
    }

    private static char priorityLetter(int priority) {
        switch (priority) {
            case Log.VERBOSE: return 'V';
            case Log.DEBUG: return 'D';
            case Log.INFO: return 'I';
            case Log.WARN: return 'W';
            case Log.ERROR: return 'E';
            case Log.ASSERT: return 'A';
            default: return '?';
        }
    }
}
