/*
 * Resolves a pasted link on the IO dispatcher and, by the kind of result, fills one SearchState
 * result list. A user or playlist result also switches the search filter. The search is marked
 * done afterwards unless a call throws.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

// Resolves a pasted link and shows the matching track, artist or playlist.
internal class LinkResolver(private val link: String) {
    suspend fun resolve() {
        SearchState.setStatus(null)
        val r = withContext(Dispatchers.IO) {
            ApiClient.resolve(if ("://" !in link.trim()) "https://${link.trim()}" else link.trim())
        }
        when (r?.kind()) {
            "track" -> {
                val cached = ApiClient.currentTrack
                SearchState.trackResults.value = listOf(
                    when {
                        // The current track is reused only when its ID matches and its title is
                        // non-empty; otherwise the track is fetched by ID.
                        cached != null && cached.id == r!!.id && cached.title.isNotEmpty() -> cached
                        else -> ApiClient.getTrack(r!!.id)
                    },
                )
            }
            "user" -> {
                SearchState.artistResults.value = listOf(ApiClient.getArtist(r!!.id))
                SearchState.setFilter(SearchFilter.Artists)
            }
            "playlist" -> {
                // If the fetch fails, the result is a playlist built from the ID and the resolved
                // title, or an empty title when that is null.
                val playlist = runCatching {
                    ApiClient.fetch("${ApiClient.baseUrl()}/playlists/${
                        URLEncoder.encode(r!!.id, "UTF-8")
                    }", Playlist.serializer(), false)
                }.getOrNull() ?: Playlist(r!!.id, r.title ?: "")
                SearchState.playlistResults.value = listOf(playlist)
                SearchState.setFilter(if (playlist.isAlbum()) SearchFilter.Albums else SearchFilter.Playlists)
            }
            else -> DebugLog.log("link", "search: nothing for ${link.substringAfter("://").substringBefore('?')}")
        }
        // Also reached when resolve found nothing or returned an unknown kind.
        SearchState.setSearched(true)
    }
}
