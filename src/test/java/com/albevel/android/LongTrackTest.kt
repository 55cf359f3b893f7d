/*
 * Checks that a search is still answered while a long track is paused with its stream only partly
 * read. A temporary copy of the catalogue, with every duration multiplied by eight, is what the
 * relay serves. The test plays a track, waits until its buffer is full and loading stops, calls
 * T() on the player, goes back and searches again.
 */
package com.albevel.android

import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import relay.RelayServer

/** Tracks longer than the player's buffer: the catalogue's, eight times as long (20 to 30 minutes of stream). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class LongTrackTest {
    private val catalogue = File.createTempFile("catalogue", ".json").apply {
        deleteOnExit()
        // Every "duration": N with that exact spacing becomes N*8, so 200000 turns into 1600000.
        // Other spellings of the field are left unchanged.
        writeText(File("stubs/relay/catalogue.json").readText().replace(Regex("\"duration\": (\\d+)")) { "\"duration\": ${it.groupValues[1].toLong() * 8}" })
    }
    private val relay = RelayServer(0, catalogue.toPath(), false)

    private var started: Started? = null

    @After fun stop() {
        started?.stop()
        relay.stop()
    }

    @Test fun aSearchIsAnsweredWhileAPausedTracksStreamIsLeftUnread() {
        started = startMain(relay, true)
        search("harbour")
        click("Harbour Lights")
        val player = started!!.activity.configHolder.value!!
        waitOnMainLooper { player.bufferedPosition - player.currentPosition > 120_000 && !player.isLoading } // its buffer full, the player stops reading
        player.T()
        click("\u2190")
        search("marble")
        shows("Salt and Static")
    }
}
