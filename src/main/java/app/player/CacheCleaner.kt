package app.player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import cache.MediaCache as PlayerMediaCache

/**
 * The player's media cache (cacheDir/media, least recently used entries go past 1 GiB), opened once
 * per process. clean() drops the entries untouched for longer than the cache-days setting.
 */
object CacheCleaner {
    val cache: PlayerMediaCache? get() = MediaCache.cache

    @Synchronized
    fun getCache(context: Context): PlayerMediaCache = MediaCache.cache ?: PlayerMediaCache(
        SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(1L shl 30), StandaloneDatabaseProvider(context))
    ).also { MediaCache.cache = it }

    @JvmStatic
    fun clean() {
        val c = MediaCache.cache ?: return
        val days = NetworkUtils.cacheDays.value
        if (days <= 0) return
        val before = System.currentTimeMillis() - days * 86_400_000L
        for (key in c.real.keys.toList()) {
            val spans = c.real.getCachedSpans(key)
            if (spans.isNotEmpty() && spans.all { it.lastTouchTimestamp < before }) c.real.removeResource(key)
        }
    }
}

/** Holds the media cache CacheCleaner opens; PlayerCache names the same one. */
object MediaCache {
    @JvmField var cache: PlayerMediaCache? = null
}

object PlayerCache {
    val cache: PlayerMediaCache? get() = MediaCache.cache
}
