package com.albevel.android

import java.nio.file.Path
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * A followed artist's page in the library loads its tracks through TrackSearchLoader, a block of 30
 * at a time (ChunkLoadCoroutine), the next as the list's end shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class LibraryPageTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    @Test fun aFollowedArtistsPagePagesOnThroughItsTracks() {
        ArtistPrefs.artists.value = listOf(Artist("soundcloud:users:104", "Tape Archive", null))
        startSignedIn(relay)
        click("Tape Archive")
        shows("Tape Archive", "Tape 01: Hiss")
        scrollToEndUntil("Tape 64: Capstan") // the third block
    }
}
