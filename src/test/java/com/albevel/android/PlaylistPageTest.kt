package com.albevel.android

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import java.net.URLEncoder
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import relay.RelayServer

/**
 * Signed in against the relay stand-in, a playlist opened from the library's search shows its first
 * page (PlaylistLoader3), pages on as the list's end shows (PlaylistPager) and plays the whole
 * playlist from a tapped track (PlaylistLoader); one the backend no longer knows shows no tracks.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistPageTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    @Test fun aPlaylistPagesOnAndPlaysWholeAndAnUnknownOneHasNoTracks() {
        val activity = startSignedIn(relay)
        val screen = activity.window.decorView
        val gone = runBlocking { ApiClient.createPlaylist("Gone Tape", "public", listOf("soundcloud:tracks:2001")).urn!! }
        val field = nodes(screen).first { SemanticsProperties.EditableText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("tape"))
        settle(screen, 10)
        field.config[SemanticsActions.OnImeAction].action!!()
        shows(screen, "Every Tape", "Gone Tape")

        runBlocking { ApiClient.request("DELETE", "/playlists/" + URLEncoder.encode(gone, "UTF-8"), null) }
        click(screen, "Gone Tape")
        shows(screen, RuntimeEnvironment.getApplication().getString(R.string.no_tracks))
        click(screen, "\u2190")
        shows(screen, "tape", "Every Tape")

        click(screen, "Every Tape")
        shows(screen, "Every Tape", "Tape 01: Hiss")
        scrollToEndUntil(screen, "Tape 64: Capstan") // page 0 holds 50 tracks: the list's end loads page 1
        click(screen, "Tape 64: Capstan")
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.mediaItemCount == 64 }
        controller.stop()
    }
}
