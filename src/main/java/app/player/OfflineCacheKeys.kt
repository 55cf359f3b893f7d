package app.player

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The offline stream copies ("spool" files in core.OfflineCache.dir, one per track key and quality,
 * e.g. "soundcloud_tracks_1.hq") and the stream key stamped for each track before a download.
 */
class OfflineCacheKeys {
    companion object {
        private val stamps = ConcurrentHashMap<String, String>()

        /** Previews run 30 s; anything up to 35 s is too short to be the whole track. */
        @JvmStatic fun isTooShort(ms: Long): Boolean = ms <= 35_000L

        @JvmStatic fun spoolFileName(key: String, quality: String): String = key.replace(Regex("[^A-Za-z0-9._-]"), "_") + "." + quality

        @JvmStatic fun spoolFiles(): List<File> = core.OfflineCache.dir?.listFiles()?.filter { it.isFile }.orEmpty()

        /** Deletes the key's copies in both qualities. */
        @JvmStatic
        fun clear(key: String) {
            val dir = core.OfflineCache.dir ?: return
            for (q in listOf("sq", "hq")) File(dir, spoolFileName(key, q)).delete()
        }

        /** Remembers the stream key a track's download must come from (none clears it). */
        @JvmStatic
        fun stampKey(id: String, key: String?, hq: Boolean) {
            if (key.isNullOrEmpty()) stamps.remove(id) else stamps[id] = if (hq) "$key|hq" else key
        }

        /** A source fits when no key is stamped for the track or the URL it ended at carries the key. */
        @JvmStatic
        fun verifySource(src: String, id: String, resolvedUrl: String?): Boolean {
            val key = stamps[id]?.substringBefore('|') ?: return true
            return (resolvedUrl ?: src).contains(key)
        }

        /** A client for side fetches (waveforms) that gives up sooner than the player's. */
        @JvmStatic
        fun client(base: H4.C_2): H4.C_2 = H4.C_2(base.a().b(10L).c(20L, TimeUnit.SECONDS))
    }
}
