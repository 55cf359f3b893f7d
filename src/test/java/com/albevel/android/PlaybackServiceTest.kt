/*
 * Builds PlaybackService with Robolectric, binds it so that TrackLoader2.connectController can
 * reach it, and drives the session through the controller that call returns. Network, sign-in, the
 * downloaded files and data saver are set up first, so the two-track queue plays from files and
 * stays two long. The test waits for the first urn to play and the second to become current, then
 * sends the shuffle and like custom commands and checks that the session's button preferences
 * follow. Destroying the service must leave MediaSessionEntry.sessions empty.
 */
package com.albevel.android

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.media3.session.SessionCommand
import app.player.NetworkUtils
import app.player.QueueShuffle
import app.player.TrackMapper
import app.player.TrackLoader2
import app.player.TrackUrnStore
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import relay.RelayServer
import session.ControllerToken
import session.MediaSessionEntry
import session.SessionCallback

/** PlaybackService started through its intent, driven by a controller connected as the app connects. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = relay.stop()

    @Test fun aQueueSetThroughAControllerPlaysSkipsAndTheSessionButtonsToggle() {
        // The device is online: the active network reaches the internet.
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network is given NET_CAPABILITY_INTERNET so that the app sees the device as
        // online.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        runBlocking { signInTo(relay, app) }
        val tracks = runBlocking { listOf(ApiClient.getTrack("soundcloud:tracks:1001"), ApiClient.getTrack("soundcloud:tracks:1002")) }
        // Both tracks are downloaded, so the queue plays their files.
        for (track in tracks) {
            // Each file is a .wav named by baseName, placed beside the cache path, and as long as
            // the track in whole seconds (180000 ms gives 180 s of silence). Filling memoryEntries
            // and downloadedState as well makes the track count as downloaded.
            File(TrackCache.cachedFile(track.urn).parentFile, TrackCache.baseName(track.urn) + ".wav").writeBytes(silentWav((track.durationMs() / 1000).toInt()))
            TrackCache.memoryEntries[track.urn] = track
        }
        TrackCache.downloadedState.value = tracks.map { it.urn }.toSet()
        // With the data saver on, the autopilot adds no recommendations to the two-track queue.
        NetworkUtils.dataSaver.value = true
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        try {
            val svc = service.get()
            val name = ComponentName(app, PlaybackService::class.java)
            // The binder is registered under the service's component, so that binding to that
            // component reaches this built instance.
            shadowOf(app).setComponentNameAndServiceForBindService(name, svc.onBind(intent))
            // The connection runs on the main dispatcher, so it is awaited by pumping the main
            // looper rather than by blocking the thread.
            val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
            waitOnMainLooper { connecting.isCompleted }
            // getCompleted throws unless the Deferred has finished, which the wait above ensures.
            val controller = connecting.getCompleted()
            val player = svc.mainSession!!.player

            controller.e(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
            controller.c()
            controller.G()
            waitOnMainLooper { player.exo.isPlaying && player.a()?.a == "soundcloud:tracks:1001" }
            controller.y()
            waitOnMainLooper { player.J() == 1 && controller.a()?.a == "soundcloud:tracks:1002" }

            controller.T()
            waitOnMainLooper { !player.exo.playWhenReady }

            // shuffled is the opposite of the current mode, so the check holds whichever mode the
            // player starts in.
            val shuffled = !QueueShuffle.isShuffleOn(player)
            controller.sendCustomCommand(SessionCommand(SessionCallback.SHUFFLE, Bundle.EMPTY), Bundle.EMPTY)
            // The first button preference is expected to be shuffle, with a label and icon that
            // match the new mode.
            waitOnMainLooper { QueueShuffle.isShuffleOn(player) == shuffled && controller.mediaButtonPreferences.firstOrNull()?.let { it.displayName == app.getString(if (shuffled) R.string.shuffle_on else R.string.shuffle_off) && it.iconResId == if (shuffled) R.drawable.ic_shuffle_on else R.drawable.ic_shuffle_off } == true }

            controller.sendCustomCommand(SessionCommand(SessionCallback.LIKE, Bundle.EMPTY), Bundle.EMPTY)
            // The second button preference is expected to become Unlike with the liked icon once
            // the current track, 1002, is liked.
            waitOnMainLooper { TrackUrnStore.isLiked("soundcloud:tracks:1002") && controller.mediaButtonPreferences.getOrNull(1)?.let { it.displayName == app.getString(R.string.unlike) && it.iconResId == R.drawable.ic_liked } == true }
            assertEquals("soundcloud:tracks:1002", player.a()?.a)
            controller.release()
        } finally {
            // Destroying the service in finally releases it even when a wait times out, so later
            // tests do not inherit it.
            service.destroy()
        }
        assertTrue(MediaSessionEntry.sessions.isEmpty())
    }
}
