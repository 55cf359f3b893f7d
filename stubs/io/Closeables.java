package io;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Stand-in for kotlin.io.CloseableKt under the name io.Closeables (closeFinally). */
public final class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
