package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

/** Readable alias of androidx.core ContextCompat.getMainExecutor. */
public final class ContextExecutors {
    private ContextExecutors() {}

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
