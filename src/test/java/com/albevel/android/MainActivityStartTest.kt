/*
 * Starts MainActivity under Robolectric after binding the session service, then collects every
 * text in the window to find the sign-in subtitle. The two texts overloads recurse together: views
 * are descended through ViewGroups until a Compose root is reached, and that root's semantics tree
 * is then walked node by node.
 */
package com.albevel.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.player.launch.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: App, then MainActivity, which shows the root screen (signed out: the sign-in screen). */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test fun mainActivityShowsTheRootScreen() {
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.bindSessionService(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper runs the posted work, so composition has finished before the tree
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        // The collected list is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), app.getString(R.string.login_subtitle) in texts)
    }

    /**
     * Any other kind of view yields nothing, so text inside plain Android views is not collected.
     */
    private fun texts(v: View): List<String> = when (v) {
        is RootForTest -> texts(v.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
