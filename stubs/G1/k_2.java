package G1;

import androidx.media3.datasource.cache.CacheDataSource;

/** Stand-in for androidx.media3.datasource.cache.CacheWriter; the members are cache.StateListener's. */
public final class k_2 extends cache.StateListener {
    public k_2(CacheDataSource dataSource, F1.p_2 dataSpec) {
        super(dataSource, dataSpec);
    }
}
