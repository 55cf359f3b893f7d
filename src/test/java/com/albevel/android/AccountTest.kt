package com.albevel.android

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import relay.RelayServer

/** Sign-out, the web sign-in by a device link's QR code, and claiming another device's link, against the relay stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)

    private var service: ServiceController<PlaybackService>? = null

    @After fun stop() {
        service?.destroy() // its media session's id is taken until then
        relay.stop()
    }

    @Test fun signOutEndsTheSessionOnTheRelay() {
        val token = startSignedIn()
        click("Sign out")
        waitFor { "Sign in with a code" in screenTexts() && call("GET", "/auth/session", token).first == 401 }
    }

    @Test fun theWebSignInShowsALinkThatSignsInOnceApproved() {
        startApp(signedIn = false)
        click("Sign in")
        waitFor { "Scan the QR code" in screenTexts() }
        val code = Regex("\"user_code\":\"([^\"]+)\"").find(call("GET", "/auth/pending", null).second)!!.groupValues[1]
        assertEquals(200, call("POST", "/auth/approve?code=$code", null).first)
        waitFor { "Sign out" in screenTexts() }
    }

    @Test fun aPullLinkSignsTheOtherDeviceInAsThisUser() {
        val other = call("POST", "/links?dialog=false", null).second
        val url = Regex("\"url\":\"([^\"]+)\"").find(other)!!.groupValues[1]
        val id = Regex("\"id\":\"([^\"]+)\"").find(other)!!.groupValues[1]
        startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        waitFor { "Sign in on the other device?" in screenTexts() }
        click("Sign in")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.qr_claim_ok) }
        assertTrue(call("GET", "/links/$id", null).second.contains("\"state\":\"claimed\""))
    }

    private fun startSignedIn(intent: Intent? = null): String {
        startApp(true, intent)
        return ApiClient.sessionId!!
    }

    private fun startApp(signedIn: Boolean, intent: Intent? = null) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        if (!signedIn) ApiClient.saveSession(app, null)
        SessionManager.sessionActive.value = signedIn
        val bind = Intent("androidx.media3.session.MediaSessionService")
        service = Robolectric.buildService(PlaybackService::class.java, bind).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), service!!.get().onBind(bind))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
    }

    /** A request to the relay as another device or the web would make it: status and body. */
    private fun call(method: String, path: String, session: String?): Pair<Int, String> {
        val c = URI(relay.baseUrl() + path).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        session?.let { c.setRequestProperty("x-session-id", it) }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes()?.decodeToString().orEmpty()
        return c.responseCode to body
    }
}

/** Lets queued work and a few frames run, measuring the Compose roots as Compose's test rule does (Robolectric draws no frames). */
fun settle(frames: Int = 10) = repeat(frames) {
    Thread.sleep(10)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    WindowManagerGlobal.getInstance().windowViews.forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
}

/** Settles until [condition] holds, for at most 30 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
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

/** Clicks the last clickable node on screen holding [text] (or with a child that does), then settles. */
fun click(text: String) {
    val node = nodes().last { SemanticsActions.OnClick in it.config && all(it).any { n -> text in texts(n) } }
    node.config[SemanticsActions.OnClick].action!!()
    settle()
}
