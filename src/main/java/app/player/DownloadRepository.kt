package app.player

import android.content.Context
import com.albevel.android.ApiClient
import com.albevel.android.App
import com.albevel.android.LocalPlaylist
import com.albevel.android.LocalPlaylistManager
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports lists from Spotify, Yandex Music and YouTube: each job reads the list, finds its tracks
 * in the catalogue and saves them to a new local playlist named after the list ([newPlaylist]) or
 * to the "Imported" playlist, downloading them when [cache] is set. Its status, job and HTTP
 * client are ServiceLinks'.
 */
object DownloadRepository {
    @JvmField val httpClient = ServiceLinks.httpClient
    private var last: ((Boolean) -> Unit)? = null

    @JvmStatic fun getStatus(): PlaybackStatus? = ServiceLinks.getStatus()
    @JvmStatic fun setStatus(value: PlaybackStatus?) = ServiceLinks.setStatus(value)

    /** Applies one step to the running import's status. */
    @JvmStatic fun runAction(step: (PlaybackStatus) -> Any?) {
        getStatus()?.let { setStatus(step(it) as PlaybackStatus) }
    }

    private fun start(title: String, body: suspend () -> Unit) {
        ServiceLinks.job?.cancel()
        setStatus(PlaybackStatus(title, state = PlaybackState.Saving))
        ServiceLinks.job = App.scope.launch {
            try {
                body()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log2.log("import", "$title failed: ${e.message}")
                val code = (e as? SpotifyException)?.code ?: (e as? TokenException)?.code ?: e.message ?: e.javaClass.simpleName
                withContext(Dispatchers.Main) { runAction { it.copy(state = PlaybackState.Failed, error = code) } }
            }
        }
    }

    /** A Spotify link (open.spotify.com/<type>/<id>, spotify:<type>:<id>, or the liked tracks' collection/tracks). */
    @JvmStatic fun downloadSpotify(context: Context, link: String, newPlaylist: Boolean, cache: Boolean) {
        last = { c -> downloadSpotify(context, link, newPlaylist, c) }
        val s = link.trim().substringBefore('?')
        val parts = if (s.startsWith("spotify:")) s.split(':').drop(1) else s.substringAfter("://").split('/').drop(1).filter { !it.startsWith("intl-") }
        start("Spotify") {
            if (parts.take(2) == listOf("collection", "tracks") || parts.firstOrNull() == "liked") {
                val token = AppSettings.spotifyToken().orEmpty()
                val result = runHalf<DownloadResult>(SpotifyLikedTracksLoader(token, null))
                importResult(context, result, if (newPlaylist) result.name else null, if (newPlaylist) cache else true)
            } else {
                if (parts.size < 2 || parts[0] !in setOf("track", "album", "playlist")) throw SpotifyException("link", "not a spotify link")
                ImportPlaylistToPlayer(parts[0] to parts[1], newPlaylist, context, cache)()
            }
        }
    }

    /** A Yandex Music link (see YandexUrlKt); without a link, the liked tracks of the [token]'s account. */
    @JvmStatic fun downloadYandex(context: Context, link: String, token: String?, newPlaylist: Boolean, cache: Boolean) {
        last = { c -> downloadYandex(context, link, token, newPlaylist, c) }
        val source = YandexUrlKt.parseUrl(link)
        start("Yandex Music") {
            if (source == null && link.isNotBlank()) throw TokenException("link", "not a yandex link")
            val result = withContext(Dispatchers.IO) {
                runHalf<DownloadResult>(SourceTrackLoader(source, MusicApiClient(httpClient.value, token), null))
            }
            importResult(context, result, if (newPlaylist) result.name else null, if (newPlaylist) cache else true)
        }
    }

    /**
     * A YouTube video or playlist link: with [match] its titles are found in the catalogue, else the
     * videos themselves are saved as YouTube tracks.
     */
    @JvmStatic fun downloadYoutube(context: Context, link: String, newPlaylist: Boolean, match: Boolean?, cache: Boolean) {
        last = { c -> downloadYoutube(context, link, newPlaylist, match, c) }
        val marker = MediaUrlParser.parseMediaUrl(link)
        start("YouTube") {
            val source = when (marker) {
                is PlaylistKey -> DownloadSource.RemoteSource(marker.playlistId)
                is Video -> DownloadSource.CachedSource(marker.id)
                else -> throw IllegalArgumentException("not a youtube link")
            }
            downloadPlaylist(context, match == true, source, newPlaylist, cache)
        }
    }

    /** Runs the last import again, with [cache] as now chosen. */
    @JvmStatic fun refresh(context: Context, cache: Boolean) {
        last?.invoke(cache) ?: android.widget.Toast.makeText(context, "Nothing to refresh", android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The same as [importResult]: PlaylistDownloader's name for it. */
    @JvmStatic suspend fun saveResult(context: Context, result: DownloadResult, name: String?, cache: Boolean) =
        importResult(context, result, name, cache)

    /**
     * Finds each track of [result] in the catalogue (artist and title; the first hit whose title
     * holds the wanted one, else the first hit), then saves those found to a new playlist [name] or,
     * when null, to the "Imported" playlist.
     */
    @JvmStatic suspend fun importResult(context: Context, result: DownloadResult, name: String?, cache: Boolean) {
        withContext(Dispatchers.Main) { setStatus((getStatus() ?: PlaybackStatus(result.name)).copy(title = result.name, state = PlaybackState.Saving, total = result.tracks.size, partial = result.partial)) }
        val found = ArrayList<Track>()
        val missing = ArrayList<String>()
        result.tracks.forEachIndexed { i, t ->
            val hits = runCatching { ApiClient.getTracks("${t.artist} ${t.title}".trim(), 0, 5).items }.getOrDefault(emptyList())
            val hit = hits.firstOrNull { it.title.contains(t.title, ignoreCase = true) } ?: hits.firstOrNull()
            if (hit != null) found += hit else missing += t.toString()
            withContext(Dispatchers.Main) { runAction { it.copy(found = found.size, done = i + 1, queue = missing.takeLast(200)) } }
        }
        withContext(Dispatchers.Main) {
            val playlist = if (name != null) LocalPlaylistManager.createLocalPlaylist(name, true, found, true, "import")
            else importPlaylist().also { p -> found.forEach { LocalPlaylistManager.addTrackToPlaylist(it, p.id) } }
            if (cache && found.isNotEmpty()) TrackCache.cacheTracks(context, found)
            runAction { it.copy(playlistId = playlist.id, state = PlaybackState.Done, added = found.size) }
        }
    }

    /** The "Imported" playlist single imports go to; made when missing. */
    @JvmStatic fun importPlaylist(): LocalPlaylist =
        LocalPlaylistManager.playlists.firstOrNull { it.source == "import" && it.title == IMPORTED && !it.deleted }
            ?: LocalPlaylistManager.createLocalPlaylist(IMPORTED, true, emptyList(), true, "import")

    private const val IMPORTED = "Imported"
}
