/*
 * Tests playlist loading against a local RelayServer. PlaylistLoader fills a state with the whole
 * of playlist 502. PlaylistPager, started from that list at page 0, then leaves the list
 * unchanged, moves the page to 1 and clears hasMore.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * PlaylistLoader loads a whole playlist through SyncRepository (its first-commit frame FetchContinuation3
 * resumes after the relay answers off the calling thread); PlaylistPager then finds no further page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistLoaderTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val context: Context = RuntimeEnvironment.getApplication()

    @After fun stop() = relay.stop()

    /**
     * Each load runs on Dispatchers.Default and is joined, so the assertions see its final state.
     */
    @Test fun theWholePlaylistLoadsAndNoFurtherPageFollows() = runBlocking {
        signInTo(relay, context)
        // The offline flag is global, so it is set to false before loading.
        NetworkUtils.offline.value = false
        val playlist = Playlist("soundcloud:playlists:502", "Late Shift")
        val tracks = mutableStateOf<List<Track>>(emptyList())
        val loaded = mutableStateOf<List<Track>?>(null)
        launch(Dispatchers.Default) { PlaylistLoader(playlist, tracks, loaded).run() }.join()
        // The catalogue's order for playlist 502, which does not follow the ids.
        val urns = listOf("soundcloud:tracks:1006", "soundcloud:tracks:1004", "soundcloud:tracks:1008", "soundcloud:tracks:1007")
        assertEquals(urns, loaded.value?.map { it.urn })

        // The pager starts from the full list, as after a first load.
        tracks.value = loaded.value!!
        val page = mutableStateOf(0)
        val hasMore = mutableStateOf(true)
        launch(Dispatchers.Default) { PlaylistPager(hasMore, mutableStateOf(false), tracks, page, playlist).run() }.join()
        assertEquals(urns, tracks.value.map { it.urn })
        assertEquals(1, page.value)
        // There is no page past the first: the list is unchanged and hasMore is off.
        assertFalse(hasMore.value)
    }
}
