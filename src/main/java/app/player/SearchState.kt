package app.player

import androidx.compose.runtime.mutableStateOf
import com.albevel.android.Artist
import com.albevel.android.Playlist
import com.albevel.android.Track
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

/** The search screen's results, filter and status. */
object SearchState {
    @JvmField val trackResults = mutableStateOf<List<Track>>(emptyList())
    @JvmField val artistResults = mutableStateOf<List<Artist>>(emptyList())
    @JvmField val playlistResults = mutableStateOf<List<Playlist>>(emptyList())
    @JvmField val topArtists = mutableStateOf<List<Artist>>(emptyList())
    @JvmField val topPlaylists = mutableStateOf<List<Playlist>>(emptyList())
    @JvmField val filter = mutableStateOf(SearchFilter.Tracks)
    @JvmField val searched = mutableStateOf(false)
    @JvmField val status = mutableStateOf<String?>(null)

    @JvmStatic fun setFilter(value: SearchFilter) { filter.value = value }
    @JvmStatic fun setSearched(value: Boolean) { searched.value = value }
    @JvmStatic fun setStatus(value: String?) { status.value = value }
}

/** Paged search results (tracks, artists, playlists, vibe), the query and page, and the loads running by key. */
object PagedState {
    @JvmField val query = mutableStateOf("")
    @JvmField val page = mutableStateOf(0)
    @JvmField val loading = mutableStateOf(false)
    @JvmField val error = mutableStateOf<String?>(null)
    @JvmField val loadStatus = mutableStateOf(LoadStatus.Ready)
    @JvmField val tracks = mutableStateOf<List<Track>>(emptyList())
    @JvmField val trackCount = mutableStateOf(0)
    @JvmField val tracksHasMore = mutableStateOf(false)
    @JvmField val artists = mutableStateOf<List<Artist>>(emptyList())
    @JvmField val artistCount = mutableStateOf(0)
    @JvmField val artistsHasMore = mutableStateOf(false)
    @JvmField val playlists = mutableStateOf<List<Playlist>>(emptyList())
    @JvmField val playlistCount = mutableStateOf(0)
    @JvmField val playlistsHasMore = mutableStateOf(false)
    @JvmField val vibeTracks = mutableStateOf<List<Track>>(emptyList())
    @JvmField val sessions: MutableMap<String, Job> = ConcurrentHashMap()

    @JvmStatic fun setQuery(value: String) { query.value = value }
    @JvmStatic fun setPage(value: Int) { page.value = value }
    @JvmStatic fun setLoading(value: Boolean) { loading.value = value }
    @JvmStatic fun setError(value: String?) { error.value = value }
    @JvmStatic fun setLoadStatus(value: LoadStatus) { loadStatus.value = value }

    /** Starts a new load: the error shown becomes [error] (null clears it). */
    @JvmStatic fun resetArtists(error: String?) { this.error.value = error }
}

/** The library pages (tracks, albums, playlists) and a reload counter the screens key on. */
object MusicViewModel {
    @JvmField val trackPage = mutableStateOf(0)
    @JvmField val albumPage = mutableStateOf(0)
    @JvmField val playlistPage = mutableStateOf(0)
    @JvmField val reloads = mutableStateOf(0)

    @JvmStatic fun setTrackPage(value: Int) { trackPage.value = value }
    @JvmStatic fun setAlbumPage(value: Int) { albumPage.value = value }
    @JvmStatic fun setPlaylistPage(value: Int) { playlistPage.value = value }

    @JvmStatic
    fun reset() {
        trackPage.value = 0
        albumPage.value = 0
        playlistPage.value = 0
    }

    @JvmStatic
    fun reload() {
        reset()
        reloads.value++
    }
}

/** The two track lists a track listener plays from. */
object TrackLists {
    @JvmField val primary = mutableStateOf<List<Track>>(emptyList())
    @JvmField val secondary = mutableStateOf<List<Track>>(emptyList())
}
