package com.albevel.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

/**
 * Signs in against a relay stand-in and drives composables as a user would: shows one, clicks a
 * text, types into the field, waits for the effects. One test class each, since Compose's
 * dispatchers and snapshot observer are process-wide (one JVM per test class).
 */
class ComposeDriver {
    val app = RuntimeEnvironment.getApplication()
    val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
    private val activity: ComponentActivity

    init {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        LocalPlaylistManager.playlistFile = File(app.filesDir, "playlists.json")
        LocalPlaylistManager.playlistsState.value = emptyList()
        // Animations off, as the launcher's device has them: an endless one would hold up every idle.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    fun show(content: @Composable () -> Unit) {
        activity.setContent(content = content)
        settle()
    }

    fun settle() = repeat(10) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        WindowManagerGlobal.getInstance().windowViews.forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
    }

    fun until(condition: suspend () -> Boolean) { waitFor { condition().takeIf { it } } }

    /** Runs the main looper until [value] gives one, for at most 60 s (a loaded machine is slow). */
    fun <T> waitFor(value: suspend () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            val v = runBlocking { runCatching { value() }.getOrNull() }
            if (v != null) return v
            check(System.currentTimeMillis() < end) { "timed out" }
            settle()
        }
    }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    fun texts(n: SemanticsNode? = null): List<String> = (n?.let { all(it) } ?: nodes())
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the last enabled clickable whose texts hold [label] (the top window's first), then settles. */
    fun click(label: String) {
        val hits = nodes().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && label in texts(it) }
        hits.filter { texts(it).size == 1 }.ifEmpty { hits }.last().config[SemanticsActions.OnClick].action!!()
        settle()
    }

    fun type(text: String) {
        nodes().last { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }
}
