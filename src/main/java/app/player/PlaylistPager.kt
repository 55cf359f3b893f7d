/*
 * Fetches the next playlist page and appends it, then advances the page number and the more-pages
 * flag.
 */
package app.player

import androidx.compose.runtime.MutableState
import com.albevel.android.Playlist
import com.albevel.android.Track

class PlaylistPager(
    private val hasMoreState: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val tracks: MutableState<List<Track>>,
    private val pageState: MutableState<Int>,
    private val playlist: Playlist
) {

    suspend fun run() {
        // Nothing happens without more pages, during a load, before a first load, or at 1000 or
        // more tracks.
        if (!hasMoreState.value || loading.value || tracks.value.isEmpty() || tracks.value.size >= 1000) return
        val nextPage = pageState.value + 1
        val next = runCatching {
            SyncRepository.loadPlaylistPage(playlist.id, nextPage, false, AppSettings.playlistRequestFlag())
        }.getOrNull() ?: return
        // Tracks with an id already shown are dropped, keeping the earlier copy.
        tracks.value = (tracks.value + next.first).distinctBy { it.id }
        pageState.value = nextPage
        hasMoreState.value = next.second
    }
}
