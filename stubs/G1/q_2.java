package G1;

import androidx.media3.datasource.cache.ContentMetadata;

/** Stand-in for androidx.media3.datasource.cache.ContentMetadata: a = getContentLength. */
public final class q_2 {
    private q_2() {}

    public static long a(ContentMetadata metadata) {
        return ContentMetadata.getContentLength(metadata);
    }
}
