package app.player

import com.albevel.android.silentWav
import com.albevel.android.waitOnMainLooper
import android.content.ComponentName
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.albevel.android.PlaybackService
import com.albevel.android.Track
import com.albevel.android.TrackCache
import com.albevel.android.TrackUser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog
import session.ControllerToken

/** The player panel, opened as the first commit opens it (ScreenActionLambda 2), shows the controller's track; its play button plays. */
@RunWith(RobolectricTestRunner::class)
class NowPlayingPanelTest {
    @Test fun thePanelShowsTheCurrentTrackAndItsPlayButtonPlays() {
        val app = RuntimeEnvironment.getApplication()
        val track = Track("soundcloud:tracks:7", "Panel Title", 20_000L, user = TrackUser("panel-artist", "Panel Artist"))
        File(TrackCache.cachedFile(track.urn).parentFile, TrackCache.baseName(track.urn) + ".wav").writeBytes(silentWav(20))
        TrackCache.memoryEntries[track.urn] = track
        TrackCache.downloadedState.value = setOf(track.urn)
        NetworkUtils.dataSaver.value = true
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        try {
            val name = ComponentName(app, PlaybackService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent))
            val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
            waitOnMainLooper { connecting.isCompleted }
            val controller = connecting.getCompleted()
            controller.e(listOf(TrackMapper.toMediaItem(track)), 0, 0L)
            controller.c()
            waitOnMainLooper { controller.a()?.a == track.urn }

            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val opened = mutableListOf<Any?>()
            val panel = ScreenActionLambda(controller, e4.Function0 { Unit }, e4.Function1 { opened.add(it); Unit }, 0, 2)
            Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
                .invoke(null, activity, null, W.d_2(1, panel, true))
            waitOnMainLooper { ShadowDialog.getLatestDialog() != null }
            shadowOf(Looper.getMainLooper()).idle()
            val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            val texts = texts(root)
            assertTrue(texts.toString(), texts.containsAll(listOf("Panel Title", "Panel Artist")))

            // The artist line hands the artist's permalink on; the round play button (no role, no text) plays.
            click(nodes(root).first { texts(it) == listOf("Panel Artist") })
            assertEquals(listOf<Any?>("panel-artist"), opened)
            assertEquals(false, controller.playWhenReady)
            click(nodes(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null && texts(it).isEmpty() })
            waitOnMainLooper { controller.playWhenReady }
            controller.release()
        } finally {
            service.destroy()
        }
    }

    /** Its output picker lists the outputs by kind: the speaker, wired, then Bluetooth. */
    @Test fun theOutputPickerListsTheSpeakerFirst() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { EqDialogs.showAudioOutputPicker(e4.Function0 { Unit }, O.o_2.of(currentComposer), 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric names each device "robolectric": a row's pick saves its output's id.
        val picked = (1..3).map { row ->
            val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            click(nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isNotEmpty() }[row])
            Prefs.audioOutput.value
        }
        assertEquals(listOf("speaker", "wired:robolectric", "bt:robolectric"), picked)
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun click(n: SemanticsNode) {
        n.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(v: View): RootForTest? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
