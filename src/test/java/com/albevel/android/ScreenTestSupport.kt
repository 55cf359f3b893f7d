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
import app.player.SessionManager
import app.player.launch.AppLauncher
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

// The signed-in app on the screen, and the user's part on it through the Compose semantics tree.

/** MainActivity signed in against [relay], online, with the session service bound as Android binds it. */
fun startSignedIn(relay: RelayServer): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    runBlocking { signInTo(relay, app) }
    SessionManager.sessionActive.value = true
    AppLauncher.bindSessionService(app)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(it.window.decorView, 10) }
}

/** Settles until every text shows, for at most 20 s. */
fun shows(v: View, vararg expected: String) {
    val end = System.currentTimeMillis() + 20_000
    while (!texts(v).containsAll(expected.toList()) && System.currentTimeMillis() < end) settle(v, 5)
    texts(v).let { assertTrue(it.toString(), it.containsAll(expected.toList())) }
}

/** Scrolls to the list's end until [text] shows (a page loaded at the end adds rows below), for at most 20 s. */
fun scrollToEndUntil(v: View, text: String) {
    val end = System.currentTimeMillis() + 20_000
    while (!texts(v).contains(text) && System.currentTimeMillis() < end) scrollTo(v) { it - 1 }
    shows(v, text)
}

fun scrollTo(v: View, index: (Int) -> Int) {
    val list = nodes(v).last { SemanticsActions.ScrollToIndex in it.config }
    list.config[SemanticsActions.ScrollToIndex].action!!(index(list.config[SemanticsProperties.CollectionInfo].rowCount))
    settle(v, 10)
}

fun click(v: View, text: String) =
    nodes(v).last { SemanticsActions.OnClick in it.config && texts(it).contains(text) }.config[SemanticsActions.OnClick].action!!()

/** Frames with real time between them (the relay answers on its own threads); Compose measures on draw, which Robolectric skips. */
fun settle(v: View, frames: Int) = repeat(frames) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    roots(v).forEach { it.measureAndLayoutForTest() }
}

private fun roots(v: View): List<RootForTest> =
    if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

fun nodes(v: View): List<SemanticsNode> = roots(v).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

fun texts(v: View): List<String> = nodes(v).flatMap { own(it) }

fun texts(n: SemanticsNode): List<String> = all(n).flatMap { own(it) }

private fun own(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
