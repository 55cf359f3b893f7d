/*
 * Drives LibrarySettings through ComposeDriver and its relay: switches sync off, signs out, saves
 * a playlist locally, signs back in and switches sync on, then polls the server until it lists
 * that playlist alone.
 */
package com.albevel.android

import app.player.LibrarySettings
import app.player.SyncWorker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** The sync switch (SyncToggle, SyncCoroutine): turned on, the playlists made while signed out go to the server. */
@RunWith(RobolectricTestRunner::class)
class SyncToggleTest {
    private val ui = ComposeDriver()

    @After fun stop() = ui.relay.stop()

    @Test fun turningSyncOnSendsThePlaylistsMadeWhileOff() = runBlocking {
        ui.show { LibrarySettings() }
        ui.click("Sync")
        // Sync starts on here, so this first click turns it off.
        ui.until { !SyncWorker.syncEnabled.value }
        ApiClient.saveSession(ui.app, null)
        LocalPlaylistManager.createPlaylist("Made offline", false, listOf(ApiClient.getTrack("soundcloud:tracks:1003")))
        runBlocking { signInTo(ui.relay, ui.app) }
        ui.click("Sync")
        ui.until { ApiClient.fetchPlaylists().items.map { it.title } == listOf("Made offline") }
    }
}
