package cache;

/** Stand-in for androidx.media3.datasource.cache.CacheDataSource.Factory under its readable name; the members are G1.e_2's. */
public final class MediaCacheBuilder extends G1.e_2 {
}
