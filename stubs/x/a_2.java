package x;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/** Stands for androidx.compose.foundation.layout.internal.InlineClassHelperKt: a = throwIllegalArgumentException. */
public final class a_2 {
    public static void a(String message) {
        InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}
