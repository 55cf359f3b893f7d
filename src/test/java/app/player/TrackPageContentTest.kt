/*
 * Composes one page of the track pager in a bare activity and checks that it shows the track's
 * title and user name. It then taps the page with a real down and up touch and waits until the
 * click callback receives that track. The page gets a one-page PagerState, a MainScope and a URN
 * different from its track's. The pager scope it needs is a proxy, setContent is found and called
 * through reflection, and the body is wrapped as in the other tests.
 */
package app.player

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.albevel.android.Track
import com.albevel.android.TrackUser
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** A page of the track pager: it shows the track, and a tap on it (TrackPointerHandler) hands the track to onTrackClick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackPageContentTest {
    /**
     * Returns the first Compose root found depth first, or null.
     */
    private fun root(v: View): View? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    @Test fun aTapOnAnotherTracksPageOpensIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val track = Track("soundcloud:tracks:1", "Page Title", user = TrackUser(username = "Page User"))
        val opened = mutableListOf<Any?>()
        val page = TrackPageContent(listOf(track), PagerState(0, 0f) { 1 }, MainScope(), "soundcloud:tracks:2", null, e4.Function1 { opened.add(it); Unit })
        // Every method of this proxy returns null, and one with a primitive result would throw, so
        // the page must not depend on the scope.
        val scope = Proxy.newProxyInstance(PagerScope::class.java.classLoader, arrayOf(PagerScope::class.java)) { _, _, _ -> null }
        val body = object : e4.e_2 { override fun h(c: Any?, ch: Any?): Any? = page.e(scope, 0, c, 0) }
        Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
            .invoke(null, activity, null, W.d_2(1, body, true))
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        val view = root(activity.window.decorView)!!
        // The texts are taken from the merged tree and flattened in tree order, so title then user
        // name must be the only strings.
        val texts = (view as RootForTest).semanticsOwner.getAllSemanticsNodes(true, false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf("Page Title", "Page User"), texts)

        val t0 = SystemClock.uptimeMillis()
        // The tap lands at half the root's width and a quarter of its height. Both events share
        // the down time t0 so they form one gesture, with the up 50 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 4f, 0))
        // The looper clock advances 50 ms, matching the up event's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 4f, 0))
        // A single tap is reported once the double-tap wait (a real-time delay) has passed.
        val end = System.currentTimeMillis() + 10_000
        // The loop polls with looper idles and 20 ms real sleeps until the callback fires or 10 s
        // have passed.
        while (opened.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The callback must have run exactly once, with a track equal to the page's.
        assertEquals(listOf(track), opened)
    }
}
