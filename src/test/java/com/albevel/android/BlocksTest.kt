package com.albevel.android

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.BlockedArtistsDialog
import app.player.MainScreens
import app.player.SessionManager
import app.player.TrackSearchState
import app.player.UserActions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** A user blocked from their page (ToggleAction2, BlockArtistJob), their tracks left out of the Wave (TrackCleanupCoroutine), and unblocked from the blocked list (TrackListContent kind 5, BlockedArtistRequest). */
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

        // The Wave, from the library's bottom bar and its refresh button: its first page is another artist's track.
        SessionManager.sessionActive.value = true
        ui.show { MainScreens.appTheme(null, O.o_2.of(currentComposer), 0) }
        ui.click("Wave")
        ui.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && ui.texts(it).isEmpty() && SemanticsProperties.Selected !in it.config }
            .config[SemanticsActions.OnClick].action!!()
        ui.until { "Idle Turbine" in ui.texts() }
        assertFalse("Harbour Lights" in ui.texts() || TrackSearchState.getTracks().any { it.urn == track.urn })

        val visible = mutableStateOf<Any?>(true)
        ui.show { BlockedArtistsDialog(visible) }
        assertTrue(ui.texts().contains("Marble Coast"))
        ui.click("Unblock")
        ui.until { !track.isBlockedArtist && ApiClient.fetchBlockedArtists().isEmpty() }
    }
}
