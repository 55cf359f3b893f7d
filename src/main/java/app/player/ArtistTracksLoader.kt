/*
 * Loads an artist's profile, tracks and playlists into Compose state, either from the local track
 * cache or from the API. The loading flag is raised before either path and cleared at its end. The
 * online path makes three independent calls whose failures are swallowed.
 */
package app.player

import com.albevel.android.ApiClient
import com.albevel.android.Artist
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.TrackCache
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadArtistTracks(
    preferOfflineCatalog: Boolean,
    fallbackName: String,
    isLoadingState: androidx.compose.runtime.MutableState<Boolean>,
    tracksState: androidx.compose.runtime.MutableState<List<Track>>,
    artistState: androidx.compose.runtime.MutableState<Artist?>,
    playlistsState: androidx.compose.runtime.MutableState<List<Playlist>>
) {
    isLoadingState.value = true
    if (preferOfflineCatalog) {
        // Cached tracks are matched on their user's permalink. artistState is set only when the
        // track S3.m_2.x0 returns has a user; otherwise it keeps its value.
        val offlineTracks = TrackCache.tracks().filter { it.user?.permalink == fallbackName }
        tracksState.value = offlineTracks
        val user = (S3.m_2.x0(offlineTracks) as Track?)?.user
        if (user != null) {
            artistState.value = Artist(fallbackName, user.displayName, user.avatarUrl)
        }
        playlistsState.value = S3.v_2.i as List<Playlist>
        isLoadingState.value = false
        return
    }
    runCatching { ApiClient.fetchArtist(fallbackName) }.onSuccess { artistState.value = it }
    // Only the first 30 tracks from offset 0 are requested. Each call runs even if an earlier one
    // failed, and a failed call leaves its state untouched.
    runCatching { ApiClient.fetchArtistTracks(fallbackName, 0, 30) }.onSuccess { tracksState.value = it.items }
    runCatching { ApiClient.fetchArtistPlaylists(fallbackName) }.onSuccess { playlistsState.value = it.items }
    isLoadingState.value = false
}
