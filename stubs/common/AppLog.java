package common;

import androidx.media3.common.util.Log;

/** Stand-in for androidx.media3.common.util.Log: error = e, info = i. */
public final class AppLog {
    private AppLog() {}

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
