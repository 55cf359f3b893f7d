package cache;

import androidx.media3.datasource.cache.SimpleCache;

/** Stand-in for androidx.media3.datasource.cache.SimpleCache under its readable name; the members are G1.u_2's. */
public class MediaCache extends G1.u_2 {
    public MediaCache(SimpleCache real) {
        super(real);
    }
}
