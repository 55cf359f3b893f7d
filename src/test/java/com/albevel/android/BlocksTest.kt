package com.albevel.android

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
/**
 * A user blocked from their page (ToggleAction2, BlockArtistJob), their tracks left out of the Wave (TrackCleanupCoroutine)
 * and the search, and unblocked from the blocked list (TrackListContent kind 5, BlockedArtistRequest), which a blocked
 * artist's track's sheet opens.
 */
@RunWith(RobolectricTestRunner::class)
class BlocksTest {
    private val ui = ComposeDriver()

    @After fun stop() = ui.relay.stop()

    @Test fun aBlockedUsersTracksAreHiddenUntilUnblockedFromTheBlockedList() = runBlocking {
        call(ui.relay, "POST", "/likes/tracks/soundcloud:tracks:1001", ClientHolder.sessionId)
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

        // Search leaves them out too (FlowOps.isHidden).
        ui.click("Search")
        ui.type("harbour")
        ui.nodes().first { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.OnImeAction].action!!()
        ui.until { "Harbour Lights (Night Mix)" in ui.texts() }
        assertFalse("Harbour Lights" in ui.texts())

        // The blocked list is an item of a blocked artist's track's sheet: here the liked track's, on the liked tracks' page.
        ui.click("Library")
        ui.click(ui.app.getString(R.string.library_liked))
        ui.until { "Harbour Lights" in ui.texts() }
        ui.nodes().last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Role) == Role.Button && ui.texts(it).isEmpty() }
            .config[SemanticsActions.OnClick].action!!() // the row's menu button
        ui.settle()
        ui.click(ui.app.getString(R.string.track_blocked_artists))
        assertTrue(ui.texts().contains("Marble Coast"))
        ui.click("Unblock")
        ui.until { !track.isBlockedArtist && ApiClient.fetchBlockedArtists().isEmpty() }
    }
}
