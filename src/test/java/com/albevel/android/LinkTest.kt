package com.albevel.android

import android.content.Intent
import android.net.Uri
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import relay.RelayServer

/** Links: one pasted into the library's search lists what it names; one the app is opened with plays or opens; an unknown one is told. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun aPastedTrackLinkListsTheTrackToPlay() {
        started = startMain(relay, true)
        enter("https://m.soundcloud.com/marble-coast/harbour-lights?utm_source=clipboard") // the mobile host, with a query
        waitFor { "Harbour Lights" in screenTexts() }
        click("Harbour Lights")
        val controller = started!!.activity.configHolder.value!!
        waitFor { controller.playWhenReady && controller.mediaItemCount >= 1 } // recommendations may join the queue after it
        assertEquals("Harbour Lights", controller.getMediaItemAt(0).mediaMetadata.title)
    }

    @Test fun aPlaylistLinkOpensThePlaylist() {
        started = startMain(relay, true, link("https://soundcloud.com/marble-coast/sets/coastal-evenings"))
        waitFor { "Coastal Evenings" in screenTexts() && "Harbour Lights" in screenTexts() }
    }

    @Test fun anUnknownLinkIsTold() {
        started = startMain(relay, true, link("https://soundcloud.com/marble-coast/no-such-track"))
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.player_not_ready) }
        assertTrue("Sign out" in screenTexts())
    }

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
