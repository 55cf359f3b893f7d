package keys

import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import app.player.OfflineCache

/**
 * Cache keys for streamed tracks (kind 10): the track's urn, with "|hq" for the HQ stream, so the
 * same track fetched from another host hits the same cache entry (RadioManager.isDownloaded and
 * the purge read these keys); any other URL is keyed without its query.
 */
class CacheKeys(@Suppress("UNUSED_PARAMETER") kind: Int) : CacheKeyFactory {
    override fun buildCacheKey(dataSpec: DataSpec): String = dataSpec.key
        ?: OfflineCache.trackKey(dataSpec.uri.toString())?.let { if (dataSpec.uri.getQueryParameter("hq") == "true") "$it|hq" else it }
        ?: dataSpec.uri.buildUpon().clearQuery().build().toString()
}
