/*
 * Keeps an in-memory, newest-first list of timestamped log lines, capped at 300 entries. The same
 * list is exposed under three static names.
 */
package app.player;

import android.text.format.DateFormat;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebugLog {
    public static final logging.Logger entries = new logging.Logger();

    public static void log(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Produces lines such as "[14:05:09] Sync · started": the current 24-hour time, the tag, a
        // middle dot, then the message.
        String line = "[" + DateFormat.format("HH:mm:ss", System.currentTimeMillis()) + "] " + tag + " · " + msg;
        // The insert and the trim happen under one lock on the list, so other code that locks on
        // it never sees more than 300 entries.
        synchronized (entries) {
            entries.add(0, line);
            // Keeps only the newest 300 entries.
            while (entries.size() > 300) {
                entries.remove(entries.size() - 1);
            }
        }
    }

    // The entry list under the names the callers read.
    public static final logging.Logger lines = entries;
    public static final logging.Logger logEntries = entries;
}
