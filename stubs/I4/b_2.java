package I4;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** Stands for okhttp3.internal.Util's checkDuration (b), for the name "timeout". */
public final class b_2 {
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
