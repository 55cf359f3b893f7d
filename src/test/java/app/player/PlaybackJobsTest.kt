/*
 * Drives the player's user-facing jobs end to end under Robolectric, against a local RelayServer
 * that serves a fixed catalogue. Most tests run through withPlayer, which marks the device online,
 * signs in, creates PlaybackService, routes bindService for it to that service's binder and
 * connects a controller. The body receives the controller and the service, and both are torn down
 * in reverse order. Compose screens are checked through their semantics trees: root finds the
 * compose view under a window's decor view, and nodes and texts flatten it. Much of the state read
 * here is global (NetworkUtils, ApiHosts, TrackCache, TrackPlayback), so each test sets what it
 * relies on.
 */
package app.player

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.albevel.android.ApiClient
import com.albevel.android.PlaybackService
import com.albevel.android.Playlist
import com.albevel.android.R
import com.albevel.android.Track
import com.albevel.android.TrackCache
import com.albevel.android.signInTo
import com.albevel.android.silentWav
import java.io.File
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import relay.RelayServer
import session.ControllerToken

/** The playback jobs, signed in against the relay stand-in with PlaybackService running and a controller connected as the app connects one. */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobsTest {
    /**
     * Built with false, unlike the servers named down that the host tests build with true; stop()
     * stops it after each test.
     */
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = relay.stop()

    /** The device is online: the active network reaches the internet. */
    private fun online() {
        // Replaces the active network's capabilities with a new object that holds only INTERNET.
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun withPlayer(body: (G2.ConfigHolder, PlaybackService) -> Unit) {
        online()
        // signInTo is suspending, so it finishes here before the service is built.
        runBlocking { signInTo(relay, app) }
        NetworkUtils.dataSaver.value = true
        // This is the action of media3's MediaSessionService interface, which onBind answers with
        // the session binder a controller connects through.
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        try {
            val name = ComponentName(app, PlaybackService::class.java)
            // From here on, a bindService to PlaybackService's component receives this binder, so
            // the controller connects to this service instance.
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent))
            // Started on the main dispatcher and awaited by polling, because the test thread is
            // Robolectric's main thread; blocking it would stop the main looper, and with it the
            // connection, from running.
            val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
            waitOnMainLooper { connecting.isCompleted }
            val controller = connecting.getCompleted()
            // The controller is released in the inner finally, before the outer finally destroys
            // the service, even when the body fails.
            try { body(controller, service.get()) } finally { controller.release() }
        } finally {
            service.destroy()
        }
    }

    /**
     * Media ids of the controller's queue in playback order; empty when the queue is.
     */
    private fun queue(controller: G2.ConfigHolder) = (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaId }

    /**
     * PlayResolvedLink reads the controller from the global TrackPlayback.controller, so the test
     * sets it first and clears it at the end.
     */
    @Test fun aLinkedTrackPlaysAloneOnTheAppsController() = withPlayer { controller, _ ->
        TrackPlayback.controller.value = controller
        val current = mutableStateOf<Track?>(null)
        val playing = mutableStateOf(false)
        // The link resolves through the relay to track 1001. The queue then holds that track
        // alone, and the current-track and playing states passed in are filled.
        val open = PlayResolvedLink("https://soundcloud.com/marble-coast/harbour-lights", app, mutableStateOf<String?>(null), mutableStateOf<Playlist?>(null), current, playing)
        // Run on the main dispatcher and polled, for the same looper reason as the controller
        // connection.
        val run = GlobalScope.async(Dispatchers.Main) { open() }
        waitOnMainLooper { run.isCompleted }
        run.getCompleted()
        assertEquals(listOf("soundcloud:tracks:1001"), queue(controller))
        assertTrue(controller.playWhenReady && playing.value)
        assertEquals("Harbour Lights", current.value?.title)
        TrackPlayback.controller.value = null
    }

    @Test fun aListPlaysFromTheTappedTrackAndTheQueueListSkipsToAnother() = withPlayer { controller, _ ->
        val tracks = runBlocking { listOf(1001, 1002, 1003).map { ApiClient.getTrack("soundcloud:tracks:$it") } }
        val started = mutableListOf<String?>() // each item the controller moves to: a 200 s tone plays in about 2 s
        controller.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { started += mediaItem?.mediaId }
        })
        // Plays the whole list, starting at its second entry.
        PlaybackController.play(controller, tracks, tracks[1])
        // The first recorded transition must already be tracks[1]; a start at tracks[0] followed
        // by a skip would leave tracks[0] first.
        waitOnMainLooper { started.firstOrNull() == tracks[1].urn && controller.playWhenReady }
        assertEquals(tracks.map { it.urn }, queue(controller))
        // The queue's row of the third track (SelectTrackJob).
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayerDialogs.QueueList((0 until controller.mediaItemCount).map { controller.getMediaItemAt(it) }, controller) }
        // Compose attaches its root under the decor view only after the main looper runs, so root
        // may be null at first.
        waitOnMainLooper { root(activity.window.decorView) != null }
        // The row is the clickable node whose subtree carries exactly one text, the third title. A
        // node with more text, such as one enclosing the whole list, does not match.
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == listOf(tracks[2].title) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The click acts through the controller, so the move to the third track is awaited rather
        // than asserted at once.
        waitOnMainLooper { controller.currentMediaItem?.mediaId == tracks[2].urn }
    }

    @Test fun radioFromATrackQueuesItsRelatedTracksAfterIt() = withPlayer { controller, _ ->
        val seed = runBlocking { ApiClient.getTrack("soundcloud:tracks:1001") }
        // The track sheet's "Start radio".
        TrackQueueTask(e4.Function0 { Unit }, app, controller, seed).b()
        // At least three items must arrive before the first three can be compared: the seed first,
        // then two related tracks.
        waitOnMainLooper { controller.mediaItemCount > 2 }
        assertEquals(listOf("soundcloud:tracks:1001", "soundcloud:tracks:1002", "soundcloud:tracks:1003"), queue(controller).take(3))
        assertTrue(RadioManager.radioActive.value && controller.playWhenReady)
    }

    @Test fun theNextTrackOfAStreamedQueueIsCachedWhileTheFirstPlays() = withPlayer { controller, service ->
        val tracks = runBlocking { listOf(ApiClient.getTrack("soundcloud:tracks:1003"), ApiClient.getTrack("soundcloud:tracks:1004")) }
        // The data saver (on for the other jobs) turns the cache off.
        NetworkUtils.dataSaver.value = false
        // Checked first, so the wait below shows that the caching happened during this test.
        assertTrue(!RadioManager.isDownloaded(tracks[1]))
        // Paused once it plays, so that the prefetch and not the next track's own play caches it (fake audio runs far faster than real time).
        val exo = service.mainSession!!.player.exo
        exo.addListener(object : Player.Listener { override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) exo.pause() } })
        // Starts at item 0, position 0. The second item is only queued, so caching it has to come
        // from the service's prefetch.
        controller.setMediaItems(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
        controller.prepare()
        controller.play()
        // The service first names the second track as its prefetch target; then the stored file is
        // awaited.
        waitOnMainLooper { service.prefetchTarget == tracks[1].urn }
        waitOnMainLooper { RadioManager.isDownloaded(tracks[1]) }
    }

    @Test fun thePanelShowsTheLyricsOfTheTrackOrSaysItHasNone() = withPlayer { controller, _ ->
        val tracks = runBlocking { listOf(ApiClient.getTrack("soundcloud:tracks:1002"), ApiClient.getTrack("soundcloud:tracks:1001")) }
        // Track 1002 plays first and 1001 second; the assertions below expect no lyrics for the
        // first and lyrics for the second.
        controller.setMediaItems(tracks.map { TrackMapper.toMediaItem(it) }, 0, 0L)
        controller.prepare()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = host.get()
        val panel = ScreenActionLambda(controller, e4.Function0 { Unit }, e4.Function1 { Unit }, 0, 2)
        // Calls setContent reflectively on its static class: the first method of that name, with a
        // null parent composition and a prebuilt content object as the third argument.
        Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
            .invoke(null, activity, null, W.d_2(1, panel, true))
        // The panel opens as a dialog. It is kept here because later dialogs take over as the
        // latest.
        waitOnMainLooper { ShadowDialog.getLatestDialog() != null }
        val panelDialog = ShadowDialog.getLatestDialog()
        // The default argument is evaluated on each call, so screen() reads whichever dialog is
        // latest at that moment.
        fun screen(dialog: android.app.Dialog = ShadowDialog.getLatestDialog()) = root(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // Matches a clickable node whose subtree's texts are exactly [text].
        fun click(text: String, dialog: android.app.Dialog = ShadowDialog.getLatestDialog()) =
            nodes(screen(dialog)).first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == listOf(text) }.config[SemanticsActions.OnClick].action!!.invoke()

        waitOnMainLooper { texts(screen()).contains("Lyrics") }
        click("Lyrics")
        // The lyrics open in a new dialog, and for track 1002 it shows the no-lyrics string.
        waitOnMainLooper { ShadowDialog.getLatestDialog() !== panelDialog && texts(screen()).contains(app.getString(R.string.lyrics_none)) }
        click("OK")
        controller.seekToNextMediaItem()
        waitOnMainLooper { controller.currentMediaItem?.mediaId == "soundcloud:tracks:1001" }
        // The panel dialog is named here because the latest dialog is still the lyrics dialog just
        // closed with OK.
        click("Lyrics", panelDialog)
        // With no dialog argument, screen() reads the newly opened lyrics dialog.
        waitOnMainLooper { texts(screen()).containsAll(listOf("Lamps along the water", "And the night keeps afloat")) }
        // A tapped line (the third of four, at 3/5 of the track) moves playback there.
        val seeks = mutableListOf<Long>() // recorded, as playback may move on from the seek before a poll sees it
        controller.addListener(object : Player.Listener {
            // Only seeks are recorded, not the position jumps from moving between items.
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) { if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs }
        })
        click("The harbour hums in amber")
        // The range 110 000 to 111 000 ms gives a second of slack around the tapped line's
        // position.
        waitOnMainLooper { seeks.any { it in 110_000L..111_000L } }

        // The waveform beside the track's waveform image, as the panel loads it.
        val bars = runBlocking { runHalf<List<Float>>(com.albevel.android.WaveformLoader(tracks[1].waveformUrl, null), this) }
        assertEquals(96, bars.size)
        // Every bar lies between 0.08 and 1 and the tallest is exactly 1; more than 10 distinct
        // heights rule out a flat line.
        assertTrue(bars.all { it in 0.08f..1f } && bars.max() == 1f && bars.toSet().size > 10)
        // The panel polls the controller while it shows: closed before the controller is released.
        host.destroy()
    }

    @Test fun requestsMoveOnFromAHostThatIsDownAndTheMonitorFlagsTheServerSlow() {
        online()
        runBlocking { signInTo(relay, app) }
        val down = RelayServer(0, Path.of("stubs/relay/catalogue.json"), true)
        try {
            // commit writes synchronously, so the next request already sees the down host first
            // and the relay second.
            ChartRepository.sp.edit().putString("api_hosts", down.baseUrl() + "," + relay.baseUrl()).commit()
            // Requests start on the down host.
            ApiHosts.currentIndex = 0
            assertEquals("Harbour Lights", runBlocking { ApiClient.getTrack("soundcloud:tracks:1001") }.title)
            // The request failed on host 0, was retried on host 1, and host 1 stays selected.
            assertEquals(1, ApiHosts.currentIndex)

            // Back on the host that is down: App's network monitor probes it (HealthProbeCoroutine) until 15 s have passed.
            ApiHosts.currentIndex = 0
            // A ping to the down host fails.
            assertTrue(!runBlocking { ApiClient.ping() })
            // Each pass moves the clock 5 s and emits one monitor event, so three passes reach 15
            // s. The wait ends once serverSlow is on.
            waitOnMainLooper { ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); NetworkMonitor.events.g(Unit); NetworkMonitor.serverSlow.value }
            ApiHosts.currentIndex = 1
            // Back on the answering relay, events keep coming until the flag clears.
            waitOnMainLooper { NetworkMonitor.events.g(Unit); !NetworkMonitor.serverSlow.value }
        } finally {
            // Only the extra server is stopped here; stop() stops the relay.
            down.stop()
        }
    }

    @Test fun theServersSheetTellsWhichHostsAndMirrorsAnswer() {
        online()
        runBlocking { signInTo(relay, app) }
        val down = RelayServer(0, Path.of("stubs/relay/catalogue.json"), true)
        try {
            // The relay is the first host and also the storage mirror; the down server is the
            // second host.
            ChartRepository.sp.edit().putString("api_hosts", relay.baseUrl() + "," + down.baseUrl()).putString("extra_storage", relay.baseUrl()).commit()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { PlayerDialogs.ServersSheet { Unit } }
            waitOnMainLooper { ShadowDialog.getLatestDialog() != null }
            fun shown() = texts(root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            // Each host line is its URL, two spaces, then Ok or Down. The relay also has a line
            // with more text after Ok, and the fixed mirror address shows Down.
            waitOnMainLooper { shown().containsAll(listOf("${relay.baseUrl()}  Ok", "${down.baseUrl()}  Down", "https://storage.mirror.example  Down")) && shown().any { it.startsWith("${relay.baseUrl()}  Ok ") } }
            // The shown texts serve as the failure message, so a mismatch prints what the sheet
            // showed.
            assertTrue(shown().toString(), shown().any { it.startsWith("r1 ") })
        } finally {
            down.stop()
        }
    }

    @Test fun downloadsStillInSqAreQueuedForAnHqCopy() {
        // Two downloaded tracks. Only the second gets an HQ mark below, so the first counts as
        // still in SQ.
        val sq = Track("soundcloud:tracks:1002", "Salt and Static", 20_000L)
        val hq = Track("soundcloud:tracks:1003", "Low Tide Radio", 20_000L)
        for (t in listOf(sq, hq)) {
            // Each track gets a short silent WAV named after its urn in the cache directory, plus
            // an in-memory entry.
            File(TrackCache.cachedFile(t.urn).parentFile, TrackCache.baseName(t.urn) + ".wav").writeBytes(silentWav(1))
            TrackCache.memoryEntries[t.urn] = t
        }
        // Both urns are marked as downloaded.
        TrackCache.downloadedState.value = setOf(sq.urn, hq.urn)
        TrackCache.preferences().edit().putString(hq.urn, "HQ").commit()
        // The check runs on the IO dispatcher and is awaited by polling the main looper;
        // getCompleted rethrows a failure.
        val check = GlobalScope.async(Dispatchers.IO) { QualityUpgradeCheck(ContextFactory(1, app), app).run() }
        waitOnMainLooper { check.isCompleted }
        check.getCompleted()
        // single fails unless exactly one queued request has this job id.
        val request = TrackCache.queue.single { it.jobId == "upgrade-quality" }
        assertTrue(request.hqUpgrade)
        // The upgrade request holds only the SQ track; the HQ one is left out.
        assertEquals(listOf(sq.urn), request.tracks.map { it.urn })
        assertEquals("SQ WAV", TrackCache.labels[sq.urn])
        // The check also starts DownloadService.
        assertEquals(com.albevel.android.DownloadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test fun theTrackInfoDialogShowsTheTrackAfreshAndADownloadAsOffline() {
        online()
        runBlocking { signInTo(relay, app) }
        // The track carries only its urn and title, so the dialog's other details have to come
        // from the relay.
        val stale = Track("soundcloud:tracks:1006", "Fern Hollow")
        File(TrackCache.cachedFile(stale.urn).parentFile, TrackCache.baseName(stale.urn) + ".wav").writeBytes(silentWav(1))
        TrackCache.memoryEntries[stale.urn] = stale
        TrackCache.downloadedState.value = setOf(stale.urn)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayerDialogs.TrackInfoDialog(stale) { Unit } }
        waitOnMainLooper { ShadowDialog.getLatestDialog() != null }
        fun shown() = texts(root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Expects the relay's details for track 1006, its count as formatCount renders it, and the
        // offline mark from the stored file.
        waitOnMainLooper { shown().containsAll(listOf("Nadia Fern", AlbumScreens.formatCount(301554L), "offline")) }
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Depth-first search of the view tree for the first view that implements RootForTest; null
     * when the tree holds none.
     */
    private fun root(v: View): RootForTest? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * The node's own Text entries, then its descendants' entries in depth-first order.
     */
    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
