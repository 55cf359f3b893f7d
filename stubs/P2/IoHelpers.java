package P2;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Stand-in for R8's merge of kotlin.io.CloseableKt and okhttp3's MediaType.Companion under the name P2.IoHelpers. */
public final class IoHelpers {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static H4.MediaType toMediaType(String mediaType) {
        return new H4.MediaType(okhttp3.MediaType.get(mediaType));
    }
}
