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
import androidx.compose.ui.text.AnnotatedString
import app.player.SessionManager
import app.player.launch.AppLauncher
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
 * Signed in (a session the relay stand-in gave), MainActivity's root screen is the library: its top
 * bar and sign-out; a search from its field lists the relay's tracks, and a tap plays from the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test fun theLibrarySearchesAndPlaysATrack() {
        val app = RuntimeEnvironment.getApplication()
        val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        SessionManager.sessionActive.value = true
        AppLauncher.bindSessionService(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.window.decorView
        settle(screen, 10)
        assertTrue(texts(screen).containsAll(listOf(app.getString(R.string.app_name), app.getString(R.string.sign_out))))

        val field = nodes(screen).first { SemanticsProperties.EditableText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("harbour"))
        settle(screen, 10)
        field.config[SemanticsActions.OnImeAction].action!!()
        settle(screen, 100)
        val rows = nodes(screen).filter { SemanticsActions.OnClick in it.config && texts(it).any { t -> t.startsWith("Harbour Lights") } }
        assertEquals(listOf("Harbour Lights", "Harbour Lights (Night Mix)"), rows.map { texts(it).first() })

        rows[1].config[SemanticsActions.OnClick].action!!()
        settle(screen, 100)
        val controller = (activity as MainActivity).configHolder.value!!
        relay.stop()
        assertTrue(controller.playWhenReady)
        assertTrue((0 until controller.mediaItemCount).any { controller.getMediaItemAt(it).mediaMetadata.title == "Harbour Lights (Night Mix)" })
    }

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

    private fun texts(v: View): List<String> = nodes(v).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun texts(n: SemanticsNode): List<String> = all(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
