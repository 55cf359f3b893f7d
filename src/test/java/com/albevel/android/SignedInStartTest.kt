package com.albevel.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.SessionManager
import app.player.launch.AppLauncher
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import relay.RelayServer

/** Signed in (a session the relay stand-in gave), MainActivity's root screen is the library: its top bar and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test fun signedInTheLibraryScreenShows() {
        val app = RuntimeEnvironment.getApplication()
        val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        runBlocking { signInTo(relay, app) }
        SessionManager.sessionActive.value = true
        AppLauncher.bindSessionService(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        relay.stop()
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.app_name), app.getString(R.string.sign_out))))
    }

    private fun texts(v: View): List<String> = when (v) {
        is RootForTest -> texts(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
