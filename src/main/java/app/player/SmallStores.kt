package app.player

import com.albevel.android.LyricsResponse
import com.albevel.android.Track
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

/** Track lists fetched for an urn, bounded by their users. */
object TrackListCache {
    @JvmField val entries: MutableMap<String, List<Track>> = ConcurrentHashMap()
}

/** Lyrics fetched per track urn. */
object LyricsCache {
    @JvmField val entries: MutableMap<String, LyricsResponse> = ConcurrentHashMap()
}

/** Albums found per search query. */
object AlbumCache {
    @JvmField val byQuery: MutableMap<String, List<Any>> = ConcurrentHashMap()
}

/** Catalog items the user saved, under "catalog:" + id. */
object SavedStore {
    @JvmField val keys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @JvmStatic fun isSaved(key: String): Boolean = key in keys
}

/** The cache-days choices (0 keeps everything). */
object CacheSettings {
    @JvmField val dayOptions: List<Int> = listOf(0, 1, 3, 7, 14, 30)
}

/** Track length choices in ms (0 = any). */
object DurationOptions {
    @JvmField val VALUES: List<Long> = listOf(0L, 60_000L, 180_000L, 600_000L)
}

/** Sources rank the default one first and ignored (blank) ones last. */
object Sources {
    const val DEFAULT = "soundcloud"
}

object SourceRules {
    @JvmStatic fun normalize(source: String?): String = source.orEmpty().removePrefix("src:").trim().lowercase()
    @JvmStatic fun isIgnored(source: String?): Boolean = normalize(source).isEmpty()
}

/** Apps that scan QR codes (the camera is the fallback). */
object ScannerSupport {
    @JvmField val entries: List<String> = listOf("com.google.zxing.client.android.SCAN")
}

object YoutubeIds {
    @JvmField val videoIdPattern = Regex("[A-Za-z0-9_-]{11}")
    @JvmField val playlistIdPattern = Regex("[A-Za-z0-9_-]{12,64}")
}

/** The sites whose cookies a SoundCloud sign-out expires. */
object CookieUrls {
    @JvmField val urls: List<String> = listOf("https://soundcloud.com", "https://m.soundcloud.com", "https://secure.soundcloud.com", "https://api-auth.soundcloud.com")
}

/** The flat band levels used when no preset is chosen. */
object BuiltInPresets {
    @JvmStatic fun ids(): List<Int> = List(5) { 0 }
}

/** Band strings compare by their numbers: " 1, 2" equals "1,2". */
object PresetNormalizer {
    @JvmStatic fun normalize(bands: String?): String = bands.orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.joinToString(",")
}

/** "soundcloud:users:42" becomes "42". */
object UserIdFormat {
    @JvmStatic fun normalize(id: String?): String? = id?.substringAfterLast(':')?.takeIf { it.isNotBlank() }
}

/** "v2.15.3" becomes [2, 15, 3]; a part without leading digits counts as 0. */
object ReleaseVersions {
    @JvmStatic fun segments(tag: String): List<Int> =
        tag.trim().removePrefix("v").removePrefix("V").split('.').map { p -> p.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}

object SoundCloudAccount {
    @JvmField val secureRandom = SecureRandom()
}
