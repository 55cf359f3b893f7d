package app.player

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.PlaybackService
import com.albevel.android.Playlist
import com.albevel.android.Track
import com.albevel.android.signInTo
import com.albevel.android.waitOnMainLooper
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

/** The playback jobs, signed in against the relay stand-in with PlaybackService running and a controller connected as the app connects one. */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = relay.stop()

    private fun withPlayer(body: (G2.ConfigHolder, PlaybackService) -> Unit) {
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        runBlocking { signInTo(relay, app) }
        NetworkUtils.dataSaver.value = true
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        try {
            val name = ComponentName(app, PlaybackService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent))
            val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
            waitOnMainLooper { connecting.isCompleted }
            val controller = connecting.getCompleted()
            try { body(controller, service.get()) } finally { controller.release() }
        } finally {
            service.destroy()
        }
    }

    private fun queue(controller: G2.ConfigHolder) = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId }

    @Test fun aLinkedTrackPlaysAloneOnTheAppsController() = withPlayer { controller, _ ->
        TrackPlayback.controller.value = controller
        val current = mutableStateOf<Track?>(null)
        val playing = mutableStateOf(false)
        val open = PlayResolvedLink("https://soundcloud.com/marble-coast/harbour-lights", app, mutableStateOf<String?>(null), mutableStateOf<Playlist?>(null), current, playing)
        val run = GlobalScope.async(Dispatchers.Main) { open() }
        waitOnMainLooper { run.isCompleted }
        run.getCompleted()
        assertEquals(listOf("soundcloud:tracks:1001"), queue(controller))
        assertTrue(controller.playWhenReady && playing.value)
        assertEquals("Harbour Lights", current.value?.title)
        TrackPlayback.controller.value = null
    }

    @Test fun radioFromATrackQueuesItsRelatedTracksAfterIt() = withPlayer { controller, _ ->
        val seed = runBlocking { ApiClient.getTrack("soundcloud:tracks:1001") }
        // The track sheet's "Start radio".
        TrackQueueTask(e4.Function0 { Unit }, app, controller, seed).b()
        waitOnMainLooper { controller.mediaItemCount > 2 }
        assertEquals(listOf("soundcloud:tracks:1001", "soundcloud:tracks:1002", "soundcloud:tracks:1003"), queue(controller).take(3))
        assertTrue(RadioManager.radioActive.value && controller.playWhenReady)
    }

    @Test fun theNextTrackOfAStreamedQueueIsCachedWhileTheFirstPlays() = withPlayer { controller, service ->
        val tracks = runBlocking { listOf(ApiClient.getTrack("soundcloud:tracks:1003"), ApiClient.getTrack("soundcloud:tracks:1004")) }
        // The data saver (on for the other jobs) turns the cache off.
        NetworkUtils.dataSaver.value = false
        controller.setMediaItems(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
        controller.prepare()
        controller.play()
        waitOnMainLooper { service.prefetchTarget == tracks[1].urn }
        assertTrue(!RadioManager.isDownloaded(tracks[1]))
        waitOnMainLooper { RadioManager.isDownloaded(tracks[1]) }
    }
}
