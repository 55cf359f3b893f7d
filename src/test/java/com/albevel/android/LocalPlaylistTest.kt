/*
 * Walks a playlist through its life in the Compose dialogs and checks both LocalPlaylistManager's
 * state and the relay's copy. The add-to-playlist dialog creates the playlist with the first track
 * and then adds the second. The editor then reorders, renames (a blank name is refused), removes a
 * track and deletes the playlist. Each relay check is polled, because edits reach the relay after
 * the click returns.
 */
package com.albevel.android

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import app.player.AddToPlaylistDialog
import app.player.PlaylistEditor
import app.player.PlaylistView
import app.player.ProfileStateIdle
import app.player.SyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** A local playlist made and edited from the add-to-playlist dialog and the playlist's editor, each edit sent to the relay stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocalPlaylistTest {
    private val ui = ComposeDriver()

    @After fun stop() = ui.relay.stop()

    @Test fun aLocalPlaylistIsCreatedFilledReorderedRenamedTrimmedAndDeleted() = runBlocking {
        val first = ApiClient.getTrack("soundcloud:tracks:1001")
        val second = ApiClient.getTrack("soundcloud:tracks:1002")
        // The same holder is set back to true before the dialog is shown for the second track.
        val sheet = mutableStateOf<Any?>(true)
        ui.show { AddToPlaylistDialog(first, sheet) }
        ui.click("New playlist")
        assertTrue(ui.nodes().any { "OK" in ui.texts(it) && SemanticsProperties.Disabled in it.config }) // no name, no playlist
        ui.type("Road trip")
        ui.click("OK")
        val id = LocalPlaylistManager.playlists.single().id
        sheet.value = true
        ui.show { AddToPlaylistDialog(second, sheet) }
        ui.click("Road trip")
        assertEquals(listOf(first.urn, second.urn), LocalPlaylistManager.findPlaylist(id)!!.tracks.map { it.urn })

        val selection = mutableStateOf<Any?>(null)
        ui.show { PlaylistEditor(PlaylistView(id, "Road trip", true), selection) }
        // With two tracks, one Move up swaps them to [second, first].
        ui.click("Move up")
        assertEquals(listOf(second.urn, first.urn), LocalPlaylistManager.findPlaylist(id)!!.tracks.map { it.urn })
        ui.click("Rename")
        ui.type("   ")
        ui.click("OK")
        assertEquals("Road trip", LocalPlaylistManager.findPlaylist(id)!!.title) // an empty title is refused
        ui.click("Rename")
        ui.type("Night drive")
        ui.click("OK")
        ui.click("Remove")
        // The remote urn is read only once pendingOps is empty, so every queued edit has reached
        // the relay before its tracks are compared. Remove has left only second there.
        val urn = ui.waitFor { LocalPlaylistManager.findPlaylist(id)?.takeIf { it.pendingOps.isEmpty() }?.remoteUrn }
        ui.until { ApiClient.fetchPlaylists().items.map { it.title } == listOf("Night drive") && ApiClient.getTracksPage(urn, 0, true).items.map { it.urn } == listOf(second.urn) }

        // Syncing first gives SyncWorker.syncedPlaylists the account's playlist, so the empty list
        // checked at the end shows that the delete cleared it.
        SyncWorker.sync(true) // the library's rows of the account's playlists
        ui.click("Delete")
        // The selection is already ProfileStateIdle right after the click, before the delete is
        // seen on the relay.
        assertEquals(ProfileStateIdle, selection.value)
        ui.until { ApiClient.fetchPlaylists().items.isEmpty() && LocalPlaylistManager.playlists.isEmpty() }
        assertTrue(SyncWorker.syncedPlaylists.value.isEmpty())
    }
}
