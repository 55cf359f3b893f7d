/*
 * Exercises LocalPlaylistManager's pending-sync bookkeeping against the relay by switching
 * NetworkUtils.offline around edits. A playlist created or edited offline stays pending until
 * sync() runs online; the relay's track list is then compared with the local one. The playlist
 * made with createLocalPlaylist is expected never to be pending. The test also covers a track
 * removed on the server being sent again after syncTracks, and a removal made while refreshTracks
 * is still waiting surviving the reload. The playlist file and state are reset first so nothing
 * earlier leaks in.
 */
package com.albevel.android

import android.app.Application
import android.content.Context
import app.player.NetworkUtils
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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

/** Local playlists against the relay stand-in: what is pending sync, and what a sync sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalPlaylistManagerTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * offline is shared state, so resetting it here keeps a failing test from leaving later tests
     * offline.
     */
    @After fun stop() { relay.stop(); NetworkUtils.offline.value = false }

    private fun pending(id: String) = LocalPlaylistManager.isPendingSync(LocalPlaylistManager.playlists.first { it.id == id })

    private suspend fun onServer(urn: String) = ApiClient.getTracksPage(urn, 0, true).items.map { it.urn }

    @Test fun editsMadeOfflineStayPendingUntilASyncSendsThem() = runBlocking {
        signInTo(relay, context)
        LocalPlaylistManager.playlistFile = File(context.filesDir, "playlists.json")
        LocalPlaylistManager.playlistsState.value = emptyList()
        val first = ApiClient.getTrack("soundcloud:tracks:1001")
        val second = ApiClient.getTrack("soundcloud:tracks:1002")

        NetworkUtils.offline.value = true
        val trip = LocalPlaylistManager.createPlaylist("Road trip", true, listOf(first)).id
        val phone = LocalPlaylistManager.createLocalPlaylist("Phone only", false, listOf(first), true, null).id
        assertTrue(pending(trip))
        assertFalse(pending(phone))

        NetworkUtils.offline.value = false
        LocalPlaylistManager.sync()
        val urn = LocalPlaylistManager.playlists.first { it.id == trip }.remoteUrn!!
        assertFalse(pending(trip))
        assertEquals(listOf(first.urn), onServer(urn))

        NetworkUtils.offline.value = true
        // Adding by remote urn succeeds while offline and marks the playlist pending again.
        assertTrue(LocalPlaylistManager.addTrackToPlaylist(second, urn))
        assertTrue(pending(trip))
        NetworkUtils.offline.value = false
        LocalPlaylistManager.sync()
        assertFalse(pending(trip))
        assertEquals(listOf(first.urn, second.urn), onServer(urn))

        // The track is removed on the server: reloading the tracks queues the local copy to be sent again.
        ApiClient.removeTrack(urn, first.urn)
        // After the server drops first, its list is [second]. syncTracks returns [second, first],
        // which is the server's tracks followed by the one held only locally, and the next sync
        // writes that order back.
        assertEquals(listOf(second.urn, first.urn), LocalPlaylistManager.syncTracks(trip, true)!!.map { it.urn })
        LocalPlaylistManager.sync()
        assertFalse(pending(trip))
        assertEquals(listOf(second.urn, first.urn), onServer(urn))
        assertFalse(pending(phone))

        // A track removed while the tracks reload stays removed: the edit is newer than the server's list.
        relay.delayMs = 1000
        val reload = async(Dispatchers.IO) { LocalPlaylistManager.refreshTracks(trip, true) }
        Thread.sleep(300)
        LocalPlaylistManager.removeTrackFromPlaylist(trip, second.urn)
        assertEquals(listOf(first.urn), reload.await()!!.map { it.urn })
    }
}
