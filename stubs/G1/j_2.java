package G1;

import androidx.media3.datasource.cache.CacheSpan;

/** Stand-in for androidx.media3.datasource.cache.CacheSpan: j = position, m = file, n = lastTouchTimestamp, a = compareTo. */
public final class j_2 extends CacheSpan {
    public final long n;
    public final long j;
    public final java.io.File m;

    public j_2(CacheSpan span) {
        super(span.key, span.position, span.length, span.lastTouchTimestamp, span.file);
        this.n = span.lastTouchTimestamp;
        this.j = span.position;
        this.m = span.file;
    }

    public int a(j_2 other) {
        return compareTo(other);
    }
}
