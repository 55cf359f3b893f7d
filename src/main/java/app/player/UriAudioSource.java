/*
 * Request body that streams a content URI's bytes into a sink and reports the running byte count
 * to a listener. a returns the declared size and b the stored source. c opens the URI and copies
 * it in 64 KiB reads. It reports after each further 256 KiB, when the count equals size, and once
 * more at end of stream.
 */
package app.player;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class UriAudioSource extends H4.H_2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final long size;
    public final H4.y_2 source;
    public final MultiLambda progressListener;

    public UriAudioSource(ContentResolver resolver, Uri uri, long size, H4.y_2 source, MultiLambda progressListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolver, "resolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        this.resolver = resolver;
        this.uri = uri;
        this.size = size;
        this.source = source;
        this.progressListener = progressListener;
    }

    @Override
    public final long a() {
        return this.size;
    }

    @Override
    public final H4.y_2 b() {
        return this.source;
    }

    @Override
    public final void c(V4.i_2 sink) throws IOException {
        InputStream input = this.resolver.openInputStream(this.uri);
        // A null stream from the resolver becomes an IOException, so the caller sees a failure
        // rather than zero bytes.
        if (input == null) throw new IOException("audio unreadable");
        Throwable pending = null;
        try {
            byte[] buf = new byte[65536];
            long written = 0L;
            // byte count at the last progress report
            long segment = written;
            while (true) {
                int read = input.read(buf);
                MultiLambda listener = this.progressListener;
                if (read < 0) {
                    // The end-of-stream report always runs, even if the last chunk already
                    // reported the same count, so the listener can receive one value twice.
                    listener.invoke(written);
                    break;
                }
                sink.r(read, buf);
                written += (long) read;
                // Example, with size 600000 and every read filling the buffer: reports come at
                // 262144, 524288 and 600000, then 600000 again at end of stream.
                if (written - segment >= 256 * 1024 || written == this.size) {
                    listener.invoke(written);
                    segment = written;
                }
            }
        } catch (Throwable th) {
            pending = th;
            throw th;
        } finally {
            P2.a_2.k(input, pending);
        }
    }
}
