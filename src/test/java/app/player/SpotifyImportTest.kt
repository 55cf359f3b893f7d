/*
 * Runs the playlist import end to end against two local HTTP servers, one serving the playlist and
 * one the catalogue its tracks are matched in. Before each test the shared endpoints preferences
 * point every host at them, and the playlist store is reset to an empty list backed by a file.
 * Each test saves a sign-in token, starts the import, pumps the main looper until the job is no
 * longer active, then checks the reported status and, on success, the saved playlist.
 */
package app.player

import android.app.Application
import android.content.Context
import android.os.Looper
import com.albevel.android.LocalPlaylistManager
import imports.ImportServer
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * A Spotify playlist link imported as the import screen starts it (DownloadRepository.downloadSpotify):
 * read from the Spotify stand-in, its tracks found in the relay stand-in's catalogue, saved as a local playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotifyImportTest {
    /**
     * Port 0 is passed, so each address is read back through baseUrl() instead of being fixed.
     */
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val spotify = ImportServer(0, Path.of("stubs/imports/catalogue.json"))
    private val context: Context = RuntimeEnvironment.getApplication()
    private val link = "https://open.spotify.com/playlist/37i9dQZF1DX0evening0drv?si=4f1c"

    @Before fun pointHostsAtStandIns() {
        val endpoints = context.getSharedPreferences("endpoints", Context.MODE_PRIVATE)
        // commit() writes synchronously, unlike apply(), so the hosts are stored before any code
        // below reads them.
        endpoints.edit().putString("api_hosts", relay.baseUrl()).putString("relay_host", relay.baseUrl())
            .putString("spotify_api", spotify.baseUrl() + "/v1").putString("spotify_web", spotify.baseUrl()).commit()
        ChartRepository.sp = endpoints
        // These statics outlive a single test in this JVM, so each is reset: the host index goes
        // back to the first entry and the playlists are emptied.
        ApiHosts.currentIndex = 0
        NetworkUtils.init(context)
        LocalPlaylistManager.playlistFile = File(context.filesDir, "playlists.json")
        LocalPlaylistManager.playlistsState.value = emptyList()
    }

    @After fun stop() { relay.stop(); spotify.stop() }

    /** Signed in to Spotify with [token], imports [link] into a new playlist and waits for the job to end. */
    private fun import(token: String): PlaybackStatus {
        // The expiry is now plus 3,600,000 ms, one hour ahead.
        NetworkUtils.saveAccessToken(System.currentTimeMillis() + 3_600_000, token)
        DownloadRepository.downloadSpotify(context, link, true, false)
        val until = System.currentTimeMillis() + 30_000
        // Each pass idles the main looper and then sleeps 10 ms in real time, so both posted work
        // and work on other threads can progress. The 30 s cap stops a stuck job from hanging the
        // test, and the final idle runs whatever was posted last.
        while (ServiceLinks.isActive() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if no status was ever recorded.
        return ServiceLinks.getStatus()!!
    }

    @Test fun aPlaylistReadThroughTheApiIsSavedWithTheTracksTheCatalogueHas() {
        val status = import("BQC4demo0access0token0ana")
        assertEquals(PlaybackState.Done, status.state)
        // Of 4 tracks read, 3 are found and 3 added, and the queue holds exactly one entry,
        // checked by its display text.
        assertEquals(listOf(4, 3, 3), listOf(status.total, status.found, status.added))
        assertEquals(listOf("Otto Vale, Sena Ruiz \u2014 Glass Meridian"), status.queue)
        val saved = LocalPlaylistManager.playlists.single { it.id == status.playlistId }
        assertEquals("Evening Drive", saved.title)
        // The URNs are compared in order, so the saved playlist must keep the order the import
        // produced.
        assertEquals(listOf("soundcloud:tracks:1001", "soundcloud:tracks:1007", "soundcloud:tracks:1004"), saved.tracks.map { it.urn })
    }

    /**
     * With a rejected token the job ends as Failed with the error key sp_token and reports no
     * playlist id.
     */
    @Test fun aRejectedTokenOnAPlaylistTheEmbedPageCannotShowAsksForSignIn() {
        val status = import("expired-token")
        assertEquals(PlaybackState.Failed, status.state)
        assertEquals("sp_token", status.error)
        assertNull(status.playlistId)
    }
}
