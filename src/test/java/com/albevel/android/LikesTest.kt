/*
 * Checks likes through a ComposeDriver and confirms each against the relay through ApiClient.
 * First, a track's sheet action is invoked twice, and the test waits for the liked list to hold
 * the track and then to be empty. Then a playlist's like button is shown, clicked, and its label
 * is awaited as it flips.
 */
package com.albevel.android

import app.player.PlaylistLikeButton
import app.player.TrackAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** Likes: a track from its sheet's item (TrackAction), a playlist from its like button (PlaylistLikeToggle); a dislike is NowPlayingPanelTest's. */
@RunWith(RobolectricTestRunner::class)
class LikesTest {
    private val ui = ComposeDriver()

    /**
     * The driver holds the relay it talks to, so stopping ui.relay is this test's teardown.
     */
    @After fun stop() = ui.relay.stop()

    @Test fun tracksAndPlaylistsAreLikedAndUnliked() = runBlocking {
        val track = ApiClient.getTrack("soundcloud:tracks:1004")
        TrackAction({ Unit }, track, 0).b()
        // The condition is polled, not asserted once, because the like reaches the relay after the
        // call returns.
        ui.until { ApiClient.likedTracks(0, 50).items.map { it.urn } == listOf(track.urn) }
        TrackAction({ Unit }, track, 0).b()
        ui.until { ApiClient.likedTracks(0, 50).items.isEmpty() }

        val playlist = ApiClient.searchPlaylists("late shift", 0, 10).items.single()
        ui.show { PlaylistLikeButton(playlist) }
        ui.click("Like")
        // Both the relay's liked playlists and the button's label must change before Unlike is
        // clicked; otherwise the click could find no Unlike node.
        ui.until { ApiClient.fetchPlaylists().items.map { it.urn } == listOf(playlist.urn) && ui.texts().contains("Unlike") }
        ui.click("Unlike")
        ui.until { ApiClient.fetchPlaylists().items.isEmpty() && ui.texts().contains("Like") }
    }
}
