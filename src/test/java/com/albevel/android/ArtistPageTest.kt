package com.albevel.android

import app.player.CatalogSelection
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * Signed in against the relay stand-in, a search result's track sheet opens the uploader's profile
 * (the user's link with the user's tracks) and the artist it names (CatalogSelection.select): the
 * first commit's artist page, which plays from the artist, pages on through its tracks as the list
 * scrolls, and opens an album from its Albums tab; an artist the backend doesn't know shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // the whole header and a few rows above the bottom bar
class ArtistPageTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    @Test fun anArtistPageShowsItsSectionsPagesOnAndOpensAnAlbum() {
        val activity = startSignedIn(relay)
        search("Tape 53")
        click("\u22EE")
        click(RuntimeEnvironment.getApplication().getString(R.string.track_open_profile))
        shows("Tape Archive", "640 followers", "Tape 01: Hiss") // the user's link resolved, with the user's tracks (loadArtistTracks)
        click("\u22EE") // a track's sheet names the artist the backend matched to its uploader
        click(RuntimeEnvironment.getApplication().getString(R.string.track_go_to_artist, "Tape Archive"))
        shows("Tape Archive", "64 tracks \u00b7 640 followers", "Popular", "Recent", "Tracks", "Albums", "Related", "About", "Tape 53: Azimuth")
        click("Play") // the artist's playable tracks, from the first
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.mediaItemCount > 0 }
        assertEquals("Tape 53: Azimuth", controller.getMediaItemAt(0).mediaMetadata.title)
        controller.stop()

        scrollToEndUntil("Tape 12: Reel") // the least played: on the third page (30 tracks a page)

        scrollTo { 0 }
        click("Albums")
        click("First Reels")
        shows("First Reels", "Album · 2021 · 4 tracks", "Tape 01: Hiss")
        scrollTo { it - 1 }
        shows("Idle Turbine", "Quiet Engines")

        CatalogSelection.select("Nobody At All")
        shows(RuntimeEnvironment.getApplication().getString(R.string.action_failed))
    }
}
