package com.albevel.android

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.player.NetworkUtils
import app.player.TrackLoader2
import app.player.TrackMapper
import app.player.TrackSheetContent
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import relay.RelayServer
import session.ControllerToken

/**
 * A track downloaded from its sheet's item plays with the relay gone; a broken copy streams while
 * it is downloaded again, and the new file takes its place in the queue (RepairDownloadJob).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val ui = ComposeDriver()
    private val app = ui.app
    private var relay = ui.relay

    @After fun stop() = relay.stop()

    /** The DownloadService the app started works through the queue (Robolectric starts no service itself). */
    private fun runDownloads() {
        val intent = shadowOf(app).nextStartedService ?: return
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
    }

    @Test fun aDownloadedTrackPlaysOfflineAndABrokenCopyIsRepaired() {
        val track = runBlocking { ApiClient.getTrack("soundcloud:tracks:1003") }
        NetworkUtils.dataSaver.value = true // no recommendations join the one-track queue
        val shown = mutableStateOf<Any?>(true)
        ui.show { TrackSheetContent({ Unit }, { Unit }, null, track, app, null, shown, shown).invoke(O.o_2.of(currentComposer), 0) }
        ui.click("Download") // ActionRunner kind 9 queues it (TrackCache.enqueue)
        waitOnMainLooper { runDownloads(); TrackCache.isCached(track.urn) }

        val port = relay.baseUrl().substringAfterLast(':').toInt()
        relay.stop()
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        val svc = service.get()
        val name = ComponentName(app, PlaybackService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(name, svc.onBind(intent))
        val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
        waitOnMainLooper { connecting.isCompleted }
        val controller = connecting.getCompleted()
        val player = svc.mainSession!!.player
        var played = false // fake audio plays in half a second: recorded, not polled
        player.exo.addListener(object : Player.Listener { override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying } })
        controller.e(listOf(TrackMapper.toMediaItem(track)), 0, 0L)
        controller.c()
        controller.G()
        waitOnMainLooper { played }

        controller.T()
        val uris = mutableListOf<Uri?>() // each uri the item takes, so a short-lived one is seen too
        player.exo.addListener(object : Player.Listener {
            override fun onTimelineChanged(timeline: Timeline, reason: Int) { uris += player.exo.getMediaItemAt(0).localConfiguration?.uri }
        })
        TrackCache.cachedFile(track.urn).writeText("<html>not audio</html>")
        relay = RelayServer(port, Path.of("stubs/relay/catalogue.json"), false)
        controller.seekTo(0, 0L)
        controller.c()
        controller.G()
        val file = Uri.fromFile(TrackCache.cachedFile(track.urn))
        // The broken copy gives way to the stream while the track downloads again, then the new file takes its place.
        waitOnMainLooper { uris.any { it?.scheme == "http" } }
        waitOnMainLooper { runDownloads(); player.exo.getMediaItemAt(0).localConfiguration?.uri == file }
        assertEquals("RIFF", TrackCache.cachedFile(track.urn).readText().take(4))
        controller.release()
        service.destroy()
    }
}
