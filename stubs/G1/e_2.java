package G1;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheKeyFactory;

/** Stand-in for androidx.media3.datasource.cache.CacheDataSource.Factory: settings as fields, a() = createDataSource(). */
public class e_2 implements F1.g_2 {
    public u_2 cache;
    public DataSource.Factory cacheReadFactory;
    public DataSource.Factory upstreamFactory;
    public CacheKeyFactory cacheKeyFactory;
    public int flags;

    @Override
    public CacheDataSource a() {
        // No write-sink, event-listener or upstream-priority fields exist here; media3's defaults
        // apply to those.
        CacheDataSource.Factory f = new CacheDataSource.Factory().setCache(cache.real).setFlags(flags);
        if (cacheReadFactory != null) f.setCacheReadDataSourceFactory(cacheReadFactory);
        if (upstreamFactory != null) f.setUpstreamDataSourceFactory(upstreamFactory);
        if (cacheKeyFactory != null) f.setCacheKeyFactory(cacheKeyFactory);
        return f.createDataSource();
    }
}
