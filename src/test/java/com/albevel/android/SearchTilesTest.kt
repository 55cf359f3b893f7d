package com.albevel.android

import app.player.AppState
import java.nio.file.Path
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * The Search screen: before a search the discovery tiles (the relay's /discover/<genre> pages), whose spinner
 * loads more and whose tapped tile plays with the tiles as the queue; an unknown link leaves no earlier results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h6000dp") // every tile and the spinner after them on screen
class SearchTilesTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()
    private var started: Started? = null

    @After fun stop() {
        started?.activity?.configHolder?.value?.release()
        started?.stop()
        relay.stop()
    }

    @Test fun theTilesLoadMoreAndATappedOnePlaysWithTheTilesAsTheQueue() {
        val activity = startMain(relay, true).also { started = it }.activity
        click(app.getString(R.string.nav_search))
        waitFor { AppState.getItems().isNotEmpty() && AppState.getItems().first().title in screenTexts() }
        val first = AppState.getItems().size
        waitFor { AppState.getItems().size > first } // the spinner's tick loads the next page
        val tiles = AppState.getItems().toList()
        val controller = activity.configHolder.value!!
        val started = mutableListOf<String?>() // the items the player moved to (fake audio runs far faster than real time)
        controller.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { started += mediaItem?.mediaId }
        })
        click(tiles[2].title)
        waitOnMainLooper { tiles[2].urn in started }
        assertEquals(tiles.map { it.urn }, (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId })
        assertFalse(started.toString(), tiles[1].urn in started) // the tapped tile, not the one before it
    }

    @Test fun anUnknownLinkLeavesNoEarlierResults() {
        started = startMain(relay, true)
        click(app.getString(R.string.nav_search))
        search("harbour")
        shows("Harbour Lights (Night Mix)")
        search("https://soundcloud.com/nobody/nothing-here")
        waitFor { "Harbour Lights (Night Mix)" !in screenTexts() }
    }
}
