package com.albevel.android

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.player.SessionManager
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import relay.RelayServer

/**
 * Signed in (a session the relay stand-in gave), MainActivity's root screen is the library: its top
 * bar, sign-out and bottom bar; searches list the relay's results in their sections; a tapped
 * result plays and shows in the bar, which opens the player panel (its buttons' words, skip, queue and equalizer); a track's menu queues it next (the bar stays on the playing track) and opens its link; an own playlist's menu opens its editor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SignedInStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private lateinit var activity: MainActivity
    private lateinit var launched: ActivityController<MainActivity>

    private var service: ServiceController<PlaybackService>? = null

    /** The player's session is released (session ids are kept in a static map). */
    @After fun stop() {
        relay.stop()
        activity.configHolder.value?.release()
        launched.destroy() // with its dialogs (the player panel's windows)
        service?.destroy()
    }

    @Test fun theLibrarySearchesAndPlaysATrackThatTheBarShowsAndOpens() {
        start()
        waitFor { texts().containsAll(listOf(app.getString(R.string.app_name), app.getString(R.string.sign_out))) }
        search("marble")
        // the artist's section, then the playlists and the tracks
        waitFor { texts().containsAll(listOf("5.1K followers", "Playlists", "Coastal Evenings", "Tracks")) }
        click(node { texts(it) == listOf("\u2190") })
        search("harbour")
        val rows = rows("Harbour Lights")
        assertEquals(listOf("Harbour Lights", "Harbour Lights (Night Mix)"), rows.map { row -> texts(row).first { it.startsWith("Harbour") } })

        val controller = playAndPause(rows[1])
        val playing = controller.a()!!.real.mediaMetadata.title.toString()
        assertTrue(playing.startsWith("Harbour Lights"))
        // the bar shows the track the player is on; a tap opens the player panel (a window of its own)
        val bar = nodes().last { SemanticsActions.OnClick in it.config && texts(it).firstOrNull() == playing }
        val windows = WindowManagerGlobal.getInstance().windowViews.size
        click(bar)
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().windowViews.size)
    }

    @Test fun theBarSwitchesBetweenTheLibrarySearchAndWaveWhoseSearchFilters() {
        start()
        click(tab("Search"))
        assertFalse(texts().contains(app.getString(R.string.sign_out)))
        // Search: the results by filter (PlaylistListBuilder's artists and albums)
        search("marble")
        waitFor { texts().containsAll(listOf("Harbour Lights", "Salt and Static")) }
        click(node { texts(it) == listOf("Artists") })
        waitFor { texts().contains("Marble Coast") }
        click(node { texts(it) == listOf("Albums") })
        waitFor { texts().contains("Coastal Evenings") && !texts().contains("Marble Coast") }
        click(tab("Wave"))
        assertTrue(tab("Wave").config[SemanticsProperties.Selected])
        assertFalse(nodes().any { SemanticsProperties.EditableText in it.config })
        // Wave: its refresh button loads the feed, whose pages (TrackPageContent) show a track each
        click(node { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(it).isEmpty() && SemanticsProperties.Selected !in it.config })
        waitFor { texts().containsAll(listOf("Harbour Lights", "Marble Coast")) }
        click(tab("Library"))
        waitFor { texts().contains(app.getString(R.string.sign_out)) }
    }

    @Test fun aTracksMenuQueuesAnEarlierTrackNextWhileTheBarStaysOnThePlayingOne() {
        start()
        search("harbour")
        // the list plays from its second track; the first, earlier in the queue, is moved after it
        val controller = playAndPause(rows("Harbour Lights")[1])
        val playing = controller.a()!!.real.mediaMetadata.title.toString()
        click(nodes(rows("Harbour Lights").first { texts(it).contains("Harbour Lights") }).first { texts(it) == listOf("\u22EE") })
        click(node { texts(it) == listOf("Play next") })
        assertEquals(playing, controller.a()!!.real.mediaMetadata.title.toString())
        assertEquals("Harbour Lights", controller.getMediaItemAt(controller.currentMediaItemIndex + 1).mediaMetadata.title.toString())
        assertEquals(playing, nodes().last { SemanticsActions.OnClick in it.config && texts(it).firstOrNull()?.startsWith("Harbour") == true }.let { texts(it).first() })
    }

    @Test fun aTracksMenuOpensItsLink() {
        start()
        search("harbour")
        click(nodes(rows("Harbour Lights").first()).first { texts(it) == listOf("\u22EE") })
        click(node { texts(it) == listOf(app.getString(R.string.track_open_link)) })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.startsWith("http"))
    }

    @Test fun thePanelsButtonsSayWhatTheyDoAndSkipNextGoesToTheNextTrack() {
        val controller = openPanel()
        assertTrue(words().toString(), words().containsAll(listOf("Close", "Share", "Radio", "Info", "Like", "Dislike", "Download",
            "Audio output", "Sync", "Equalizer", "Shuffle", "Skip previous", "Play", "Skip next", "Repeat")))
        button("Play").config[SemanticsActions.OnClick].action!!()
        waitOnMainLooper { controller.isPlaying && words().contains("Pause") }
        button("Pause").config[SemanticsActions.OnClick].action!!()
        waitOnMainLooper { !controller.playWhenReady && words().contains("Play") }
        click(button("Skip next"))
        waitOnMainLooper { activity.configHolder.value!!.currentMediaItemIndex == 1 }
    }

    @Test fun thePanelsQueuePlaysATappedTrack() {
        val controller = openPanel()
        click(node { texts(it) == listOf(app.getString(R.string.queue_count, 2)) })
        val started = mutableListOf<String>() // the items the player moved to (fake audio runs far faster than real time)
        controller.addListener(object : androidx.media3.common.Player.Listener {
            override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) { started += mediaItem?.mediaMetadata?.title.toString() }
        })
        click(nodes().last { SemanticsActions.OnClick in it.config && texts(it) == listOf("Harbour Lights (Night Mix)") })
        waitOnMainLooper { controller.currentMediaItemIndex == 1 || "Harbour Lights (Night Mix)" in started }
    }

    @Test fun thePanelsEqualizerButtonOpensTheEqualizer() {
        openPanel()
        assertFalse(texts().contains(app.getString(R.string.eq_save_preset)))
        click(button("Equalizer"))
        assertTrue(texts().contains(app.getString(R.string.eq_save_preset)))
    }

    @Test fun aSearchWithNoMatchSaysNoTracks() {
        start()
        search("zzzz")
        waitFor { texts().contains(app.getString(R.string.no_tracks)) }
    }

    @Test fun oneOfTheUsersPlaylistsOpensFromTheLibrary() {
        start { ApiClient.createPlaylist("Night Drive", "public", listOf("soundcloud:tracks:1004", "soundcloud:tracks:1007")) }
        click(rows("Night Drive").first())
        waitFor { texts().containsAll(listOf("Night Drive", "2 tracks", "Idle Turbine", "Paper Lanterns")) }
    }

    @Test fun aPlaylistsMenuAddsItsTracksToTheQueue() {
        start { ApiClient.createPlaylist("Night Drive", "public", listOf("soundcloud:tracks:1004", "soundcloud:tracks:1007")) }
        click(rows("Night Drive").first())
        click(node { texts(it) == listOf("\u22EE") })
        click(node { texts(it) == listOf(app.getString(R.string.menu_add_to_queue)) })
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.mediaItemCount == 2 }
        assertEquals("Paper Lanterns", controller.getMediaItemAt(1).mediaMetadata.title.toString())
    }

    @Test fun anOwnPlaylistsMenuReordersIt() {
        start { LocalPlaylistManager.createPlaylist("Road trip", false, listOf(ApiClient.getTrack("soundcloud:tracks:1004"), ApiClient.getTrack("soundcloud:tracks:1007"))) }
        click(rows("Road trip").first())
        click(node { texts(it) == listOf("\u22EE") })
        click(node { texts(it) == listOf(app.getString(R.string.menu_reorder)) })
        click(node { texts(it) == listOf(app.getString(R.string.move_up)) })
        assertEquals(listOf("Paper Lanterns", "Idle Turbine"), LocalPlaylistManager.playlists.single { it.title == "Road trip" }.tracks.map { it.title })
    }

    /** Plays the first of the "harbour" tracks (two in the queue), pauses, and opens the player panel from the bar. */
    private fun openPanel(): G2.z_2 {
        start()
        search("harbour")
        val controller = playAndPause(rows("Harbour Lights")[0])
        click(nodes().last { SemanticsActions.OnClick in it.config && texts(it).firstOrNull() == "Harbour Lights" })
        return controller
    }

    private fun words() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.single() }

    /** The clickable whose icon says [word] (the top window's). */
    private fun button(word: String) = nodes().last { n -> SemanticsActions.OnClick in n.config && nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(word) } }

    /** Signs in against the relay, runs [before] as that user, and starts MainActivity with the session service bound. */
    private fun start(before: suspend () -> Unit = {}) {
        // Animations off, as the launcher has them: an endless spinner would otherwise hold up every idle.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        SessionManager.sessionActive.value = true
        runBlocking { before() }
        val intent = Intent("androidx.media3.session.MediaSessionService")
        service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), service!!.get().onBind(intent))
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = launched.get()
        settle(100)
    }

    /** Taps a track row, then pauses once it plays (fake audio runs far faster than real time). */
    private fun playAndPause(row: SemanticsNode): G2.z_2 {
        row.config[SemanticsActions.OnClick].action!!()
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.playWhenReady }
        controller.pause()
        settle(50)
        return controller
    }

    private fun search(query: String) {
        val field = node { SemanticsProperties.EditableText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
        settle(10)
        field.config[SemanticsActions.OnImeAction].action!!()
        settle(100)
    }

    private fun click(n: SemanticsNode) {
        n.config[SemanticsActions.OnClick].action!!()
        settle(100)
    }

    private fun tab(label: String) = node { SemanticsProperties.Selected in it.config && texts(it) == listOf(label) }

    private fun rows(title: String): List<SemanticsNode> {
        val matches = { n: SemanticsNode -> SemanticsActions.OnClick in n.config && texts(n).any { t -> t.startsWith(title) } }
        node(matches)
        return nodes().filter(matches)
    }

    /** The first node that [matches], once the screen shows one (the relay answers on its own threads, a loaded machine late). */
    private fun node(matches: (SemanticsNode) -> Boolean): SemanticsNode {
        waitFor { nodes().any(matches) }
        return nodes().first(matches)
    }

    /** Frames with real time between them (the relay answers on its own threads); Compose measures on draw, which Robolectric skips. */
    private fun settle(frames: Int) = repeat(frames) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(): List<RootForTest> = WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(): List<SemanticsNode> = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun texts(n: SemanticsNode): List<String> = nodes(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
