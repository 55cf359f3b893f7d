package com.albevel.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.CatalogSelection
import app.player.SessionManager
import app.player.launch.AppLauncher
import java.nio.file.Path
import java.time.Duration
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
import relay.RelayServer

/**
 * Signed in against the relay stand-in, an artist picked as the track sheet picks one
 * (CatalogSelection.select) opens the first commit's artist page, plays from the artist, pages on
 * through its tracks as the list scrolls, and opens an album from its Albums tab; an artist the backend doesn't know shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class ArtistPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    @After fun stop() = relay.stop()

    private lateinit var activity: MainActivity

    private fun start(): View {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        SessionManager.sessionActive.value = true
        AppLauncher.bindSessionService(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.window.decorView.also { settle(it, 10) }
    }

    @Test fun anArtistPageShowsItsSectionsPagesOnAndOpensAnAlbum() {
        val screen = start()
        CatalogSelection.select("Nobody At All")
        shows(screen, app.getString(R.string.action_failed))

        CatalogSelection.select("Tape Archive")
        shows(screen, "Tape Archive", "Popular", "Recent", "Tracks", "Albums", "Related", "About", "Tape 53: Azimuth")
        click(screen, "Play") // the artist's playable tracks, from the first
        settle(screen, 20)
        val controller = activity.configHolder.value!!
        waitOnMainLooper { controller.mediaItemCount > 0 }
        assertEquals("Tape 53: Azimuth", controller.getMediaItemAt(0).mediaMetadata.title)
        controller.stop()

        // the list's end: the second page, then the third (30 tracks a page), each loaded as the end shows
        repeat(3) { scrollTo(screen) { it - 1 } }
        shows(screen, "Tape 12: Reel")

        scrollTo(screen) { 0 }
        click(screen, "Albums")
        settle(screen, 10)
        click(screen, "First Reels")
        shows(screen, "First Reels", "Album · 2021 · 4 tracks", "Tape 01: Hiss")
        scrollTo(screen) { it - 1 }
        shows(screen, "Idle Turbine", "Quiet Engines")
    }

    /** Settles until every text shows, for at most 20 s. */
    private fun shows(v: View, vararg expected: String) {
        val end = System.currentTimeMillis() + 20_000
        while (!texts(v).containsAll(expected.toList()) && System.currentTimeMillis() < end) settle(v, 5)
        texts(v).let { assertTrue(it.toString(), it.containsAll(expected.toList())) }
    }

    private fun scrollTo(v: View, index: (Int) -> Int) {
        val list = nodes(v).last { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!(index(list.config[SemanticsProperties.CollectionInfo].rowCount))
        settle(v, 10)
    }

    private fun click(v: View, text: String) =
        nodes(v).last { SemanticsActions.OnClick in it.config && texts(it).contains(text) }.config[SemanticsActions.OnClick].action!!()

    /** Frames with real time between them (the relay answers on its own threads); Compose measures on draw, which Robolectric skips. */
    private fun settle(v: View, frames: Int) = repeat(frames) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        roots(v).forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(v: View): List<SemanticsNode> = roots(v).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun texts(v: View): List<String> = nodes(v).flatMap { own(it) }

    private fun texts(n: SemanticsNode): List<String> = all(n).flatMap { own(it) }

    private fun own(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
