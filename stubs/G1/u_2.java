package G1;

import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cache.CacheSpan;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Stand-in for androidx.media3.datasource.cache.SimpleCache: h = getCachedSpans, i = getContentMetadata, j = getKeys, k = isCached from 0, n = removeResource. */
public class u_2 {
    public final SimpleCache real;

    public u_2(SimpleCache real) {
        this.real = real;
    }

    public List<j_2> h(String key) {
        List<j_2> spans = new ArrayList<>();
        for (CacheSpan span : real.getCachedSpans(key)) spans.add(new j_2(span));
        return spans;
    }

    public ContentMetadata i(String key) { return real.getContentMetadata(key); }

    public Set<String> j() { return real.getKeys(); }

    /**
     * Position is fixed at 0 here; SimpleCache.isCached takes the start position as an argument.
     */
    public boolean k(long length, String key) { return real.isCached(key, 0, length); }

    public void n(String key) { real.removeResource(key); }
}
