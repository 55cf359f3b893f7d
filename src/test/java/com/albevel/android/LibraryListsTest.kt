package com.albevel.android

import app.player.SyncWorker
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * The library's lists: a dislike stored on the relay comes down with the start's sync (SyncRepository) and
 * shows on the disliked tracks' page (TrackCountFetcher); a created and a liked playlist show once each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LibraryListsTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()

    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun aDislikeMadeElsewhereShowsOnTheDislikedPage() {
        started = startMain(relay, true)
        call(relay, "POST", "/dislikes/soundcloud:tracks:1004", ClientHolder.sessionId)
        runBlocking { SyncTask.run(app) }
        click(app.getString(R.string.library_disliked))
        shows(app.getString(R.string.library_disliked), "Idle Turbine")
    }

    @Test fun aCreatedAndALikedPlaylistShowOnceEach() {
        started = startMain(relay, true)
        call(relay, "POST", "/likes/playlists/soundcloud:playlists:502", ClientHolder.sessionId)
        LocalPlaylistManager.createPlaylist("Road trip", false)
        waitFor { LocalPlaylistManager.findPlaylist("soundcloud:playlists:502") != null && LocalPlaylistManager.playlists.all { it.remoteUrn != null } }
        runBlocking { SyncWorker.sync(false) } // as the library's own sync does (ConditionalSyncCoroutine)
        shows("Road trip", "Late Shift")
        assertEquals(listOf(1, 1), listOf("Road trip", "Late Shift").map { t -> screenTexts().count { it == t } })
    }
}
