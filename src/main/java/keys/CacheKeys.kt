package keys

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory

/**
 * Cache keys for streamed tracks (kind 10): the stream URL without its query, so the same track
 * fetched from another host or with other parameters hits the same cache entry.
 */
class CacheKeys(@Suppress("UNUSED_PARAMETER") kind: Int) : CacheKeyFactory {
    override fun buildCacheKey(dataSpec: DataSpec): String =
        dataSpec.key ?: dataSpec.uri.buildUpon().clearQuery().authority("").build().toString()
}
