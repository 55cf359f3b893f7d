/*
 * Tests the playlist screen's load through Screen, which bundles the states PlaylistLoader3
 * writes. Online, playlist 502 loads whole from the RelayServer. Playlist 503 is then fetched and
 * stored as snapshots, the relay stops and the offline flag is set. Offline, 503 shows its
 * snapshot, 502 shows what its online load left, and 501, never loaded, is marked unavailable with
 * no tracks.
 */
package app.player

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.signInTo
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * A playlist page opens through PlaylistLoader3 and SyncWorker.loadPage, whose first-commit Java frame
 * SuspendContinuation resumes the page load after the relay answers off the calling thread; offline, a stored
 * playlist shows its snapshot (LoadCollectionJob).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistPageLoadTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The offline flag is global, so it is reset after each test and later tests start online.
     */
    @After fun stop() { relay.stop(); NetworkUtils.offline.value = false }

    @Test fun aPageLoadedOnlineOrStoredShowsOfflineAndAnUnloadedOneIsUnavailable() = runBlocking {
        signInTo(relay, context)
        NetworkUtils.offline.value = false

        val online = Screen(Playlist("soundcloud:playlists:502", "Late Shift"))
        // Run on Dispatchers.Default and joined, so the checks below see the finished load.
        launch(Dispatchers.Default) { online.load() }.join()
        assertEquals(listOf("soundcloud:tracks:1006", "soundcloud:tracks:1004", "soundcloud:tracks:1008", "soundcloud:tracks:1007"), online.urns())
        assertFalse(online.loading.value)
        assertFalse(online.hasMore.value)

        // The directory is created before the fetch so the snapshots have somewhere to go.
        com.albevel.android.PlaylistSnapshots.dir = context.filesDir.resolve("snapshots").apply { mkdirs() } // as App sets it
        PlaylistFetcher.fetch("soundcloud:playlists:503") // stored page by page for offline use
        // The expected list is read while the relay still answers.
        val stored = com.albevel.android.ApiClient.loadTrackList("soundcloud:playlists:503").map { it.urn }

        // From here nothing answers and the app is offline, so the loads below can use only what
        // was stored.
        relay.stop()
        NetworkUtils.offline.value = true
        val snapshot = Screen(Playlist("soundcloud:playlists:503", "Stored"))
        snapshot.load()
        assertEquals(stored, snapshot.urns()) // the stored snapshot, whole (LoadCollectionJob)
        val offline = Screen(Playlist("soundcloud:playlists:502", "Late Shift"))
        offline.load()
        // Playlist 502 was only loaded online above, yet it shows the same tracks offline.
        assertEquals(online.urns(), offline.urns())
        assertFalse(offline.unavailable.value)

        val never = Screen(Playlist("soundcloud:playlists:501", "Coastal Evenings"))
        never.load()
        // Playlist 501 was neither loaded nor fetched: it is unavailable, empty, and not left
        // loading.
        assertTrue(never.unavailable.value)
        assertTrue(never.tracks.value.isEmpty())
        assertFalse(never.loading.value)
    }

    private class Screen(val playlist: Playlist) {
        val loading = mutableStateOf(false)
        val tracks = mutableStateOf<List<Track>>(emptyList())
        /**
         * page starts at -1 and hasMore at true before any load.
         */
        val page = mutableStateOf(-1)
        val hasMore = mutableStateOf(true)
        val unavailable = mutableStateOf(false)
        /**
         * Each call builds a new PlaylistLoader3 over this holder's states and playlist.
         */
        suspend fun load() = PlaylistLoader3(loading, playlist, 0, tracks, page, hasMore, unavailable).playlistLoader3()
        fun urns() = tracks.value.map { it.urn }
    }
}
