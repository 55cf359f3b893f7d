package app.player

import com.albevel.android.ApiClient
import com.albevel.android.PagedTracks
import com.albevel.android.Track
import java.net.URLEncoder

/** Genre pages of the discovery tiles; a failed page is null. */
object DiscoveryApi {
    suspend fun trackPage(cursor: String?, genreSegment: String): PagedTracks? = runCatching {
        ApiClient.getJson(ApiClient.apiBase() + "/discover/" + URLEncoder.encode(genreSegment, "UTF-8") +
            (cursor?.let { "?cursor=" + URLEncoder.encode(it, "UTF-8") } ?: ""), PagedTracks.serializer(), false)
    }.getOrNull()
}

/** The radio's second source when the related tracks of [key] come back empty: the wave seeded by that track. */
class RelatedTracksFallback(private val key: String, private val page: Int) {
    suspend fun run(): List<Track> = runCatching { ApiClient.waveFromTrack(key, 6) }.getOrDefault(emptyList()).drop(page * 5)
}

/** Reports a listening event (dislike, playlist_add...) of [user]'s to the server's history. */
suspend fun reportTrackEvent(user: String, urn: String, event: String, source: String?) =
    ApiClient.reportTrackEvent(user, urn, event, source)

/** The search a screen shows, run again on request. */
fun interface SearchRepository {
    suspend fun refresh()
}

/** Tells the server of a like (or another [event]) for its listening history; failures are dropped. */
suspend fun LikeSync(sessionToken: String, urn: String, event: String) {
    runCatching { ApiClient.reportTrackEvent(sessionToken, urn, event) }
}

/** One probe of an API host: how it answered, for the host list (star = the primary host). */
data class EndpointProbe(
    val host: String,
    val star: Boolean,
    val status: MirrorHealth,
    val latencyMs: Long,
    val httpCode: Int,
) {
    fun label(): String = host.removePrefix("https://").removePrefix("http://")
}

/** What the car's wave plays when the server gives none: the downloaded tracks, shuffled. */
object FallbackTracks {
    fun load(): List<Track> = com.albevel.android.OfflineCache.downloadedTracks().shuffled()
}
