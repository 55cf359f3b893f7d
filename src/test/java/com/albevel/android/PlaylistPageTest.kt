package com.albevel.android

import java.net.URLEncoder
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * Signed in against the relay stand-in, a playlist opened from the library's search shows its first
 * page (PlaylistLoader3), pages on as the list's end shows (PlaylistPager) and plays the whole
 * playlist from a tapped track (PlaylistLoader); one the backend no longer knows shows no tracks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // the whole header and a few rows above the bottom bar; the search's sections are a lazy list
class PlaylistPageTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    @Test fun aPlaylistPagesOnAndPlaysWholeAndAnUnknownOneHasNoTracks() {
        val activity = startSignedIn(relay)
        val gone = runBlocking { ApiClient.createPlaylist("Gone Tape", "public", listOf("soundcloud:tracks:2001")).urn!! }
        search("tape")
        shows("Every Tape", "Gone Tape")

        runBlocking { ApiClient.request("DELETE", "/playlists/" + URLEncoder.encode(gone, "UTF-8"), null) }
        click("Gone Tape")
        shows(RuntimeEnvironment.getApplication().getString(R.string.no_tracks))
        click("\u2190")
        shows("tape", "Every Tape")

        click("Every Tape")
        shows("Every Tape", "Tape 01: Hiss")
        scrollToEndUntil("Tape 64: Capstan") // page 0 holds 50 tracks: the list's end loads page 1
        click("Tape 64: Capstan")
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.mediaItemCount == 64 }
        controller.stop()
    }
}
