package com.albevel.android

import androidx.compose.runtime.mutableStateOf
import app.player.BlockedArtistsDialog
import app.player.UserActions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** A user blocked from their page (ToggleAction2, BlockArtistJob) and unblocked from the blocked list (TrackListContent kind 5, BlockedArtistRequest). */
@RunWith(RobolectricTestRunner::class)
class BlocksTest {
    private val ui = ComposeDriver()

    @After fun stop() = ui.relay.stop()

    @Test fun aBlockedUsersTracksAreHiddenUntilUnblockedFromTheBlockedList() = runBlocking {
        val user = ApiClient.getArtist("soundcloud:users:101")
        val track = ApiClient.getTrack("soundcloud:tracks:1001")
        ui.show { UserActions(user) }
        ui.click("Block")
        ui.click("Block")
        ui.until { track.isBlockedArtist && ApiClient.fetchBlockedArtists().map { it.id } == listOf(user.permalink) }
        // The start's sync brings the server's list back.
        BlockListApi.save(emptyList())
        SyncTask.run(ui.app)
        assertTrue(track.isBlockedArtist)

        val visible = mutableStateOf<Any?>(true)
        ui.show { BlockedArtistsDialog(visible) }
        assertTrue(ui.texts().contains("Marble Coast"))
        ui.click("Unblock")
        ui.until { !track.isBlockedArtist && ApiClient.fetchBlockedArtists().isEmpty() }
    }
}
