package com.albevel.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.player.SessionManager
import app.player.launch.AppLauncher
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

// The signed-in app on the screen and the user's part on it, beside AccountTest's settle, waitFor, screenTexts and click.

/** MainActivity signed in against [relay], online, with the session service bound as Android binds it. */
fun startSignedIn(relay: RelayServer): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f) // an endless spinner holds up frames
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    runBlocking { signInTo(relay, app) }
    SessionManager.sessionActive.value = true
    AppLauncher.bindSessionService(app)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
}

/** Settles until every text shows. */
fun shows(vararg expected: String) = waitFor { screenTexts().containsAll(expected.toList()) }

/** Types [text] into the screen's text field and presses the keyboard's action key. */
fun search(text: String) {
    val field = semantics().first { SemanticsProperties.EditableText in it.config }
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle()
    field.config[SemanticsActions.OnImeAction].action!!()
    settle()
}

/** Scrolls the screen's list to the item [index] picks from its count. */
fun scrollTo(index: (Int) -> Int) {
    val list = semantics().last { SemanticsActions.ScrollToIndex in it.config }
    list.config[SemanticsActions.ScrollToIndex].action!!(index(list.config[SemanticsProperties.CollectionInfo].rowCount))
    settle()
}

/** Scrolls to the list's end until [text] shows (a page loaded at the end adds rows below). */
fun scrollToEndUntil(text: String) = waitFor { (text in screenTexts()).also { if (!it) scrollTo { n -> n - 1 } } }

private fun semantics(): List<SemanticsNode> =
    WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { composeRoots(it) }.flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun composeRoots(v: View): List<RootForTest> =
    if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
