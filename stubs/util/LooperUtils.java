package util;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.util.Util;

/** Stand-in for androidx.media3.common.util.Util: currentLooper = getCurrentOrMainLooper, runOnHandler = postOrRun. */
public final class LooperUtils {
    private LooperUtils() {}

    public static Looper currentLooper() {
        return Util.getCurrentOrMainLooper();
    }

    public static boolean runOnHandler(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
