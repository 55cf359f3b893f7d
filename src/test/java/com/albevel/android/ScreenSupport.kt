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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.SessionManager
import java.net.HttpURLConnection
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import relay.RelayServer

/**
 * Starts MainActivity (with [intent]) online against [relay], signed in there or not, with the playback service bound
 * as Android binds it. Stop it after the test: the activity's effects would take the next test's links, the service's
 * media session keeps its id.
 */
fun startMain(relay: RelayServer, signedIn: Boolean, intent: Intent? = null): Started {
    val app = RuntimeEnvironment.getApplication()
    android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f) // an endless spinner holds up frames
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    runBlocking { signInTo(relay, app) }
    if (!signedIn) ApiClient.saveSession(app, null)
    SessionManager.sessionActive.value = signedIn
    val bind = Intent("androidx.media3.session.MediaSessionService")
    val service = Robolectric.buildService(PlaybackService::class.java, bind).create()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), service.get().onBind(bind))
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    settle()
    return Started(service, activity)
}

class Started(private val service: ServiceController<PlaybackService>, private val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    fun stop() {
        controller.destroy()
        service.destroy()
    }
}

/** A request to the relay as another device or the web would make it: status and body. */
fun call(relay: RelayServer, method: String, path: String, session: String?): Pair<Int, String> {
    val c = URI(relay.baseUrl() + path).toURL().openConnection() as HttpURLConnection
    c.requestMethod = method
    session?.let { c.setRequestProperty("x-session-id", it) }
    val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes()?.decodeToString().orEmpty()
    return c.responseCode to body
}

/** Lets queued work and a few frames run, measuring the Compose roots as Compose's test rule does (Robolectric draws no frames). */
fun settle(frames: Int = 10) = repeat(frames) {
    Thread.sleep(10)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    WindowManagerGlobal.getInstance().windowViews.forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
}

/** Settles until [condition] holds, for at most 60 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out; the screen shows ${screenTexts()}" }
        settle(1)
    }
}

private fun roots(v: View): List<RootForTest> =
    if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

private fun nodes(): List<SemanticsNode> =
    WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

private fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts of every window on screen (dialogs included). */
fun screenTexts(): List<String> = nodes().flatMap { texts(it) }

/** Types [text] into the first field on screen and presses its keyboard action. */
fun enter(text: String) {
    val field = nodes().first { SemanticsProperties.EditableText in it.config }
    field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    settle()
    field.config[SemanticsActions.OnImeAction].action!!()
    settle()
}

/** Types [text] into the field labelled [label]. */
fun type(label: String, text: String) {
    val field = nodes().last { SemanticsProperties.EditableText in it.config && all(it).any { n -> label in texts(n) } }
    field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    settle()
}

/** The views of [type] in every window on screen (an AndroidView's web view, say). */
fun <T : View> views(type: Class<T>): List<T> = WindowManagerGlobal.getInstance().windowViews.flatMap { viewsIn(it, type) }

private fun <T : View> viewsIn(v: View, type: Class<T>): List<T> =
    listOfNotNull(v.takeIf { type.isInstance(it) }?.let(type::cast)) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsIn(g.getChildAt(it), type) } }.orEmpty())

/** Clicks the last clickable node on screen holding [text] (or with a child that does), then settles. */
fun click(text: String) {
    val node = nodes().last { SemanticsActions.OnClick in it.config && all(it).any { n -> text in texts(n) } }
    node.config[SemanticsActions.OnClick].action!!()
    settle()
}
