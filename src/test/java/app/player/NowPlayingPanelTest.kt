/*
 * Two Robolectric UI tests of the player screens. The first writes two cached silent tracks, binds
 * a real PlaybackService to the application, and connects a controller. It loads both tracks,
 * waits for the first, then composes the panel and clicks the artist line, the dislike button and
 * the play button by their semantics. The second fakes three audio outputs, picks each row of the
 * output dialog in turn and reads the saved preference. Helpers find the Compose root in a
 * dialog's views and walk its semantics nodes.
 */
package app.player

import com.albevel.android.ComposeDriver
import com.albevel.android.SyncRepository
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

/**
 * The player panel, opened as the first commit opens it (ScreenActionLambda 2), shows the controller's track; its
 * dislike button (TrackVoteAction 1, TrackFavoriteUpdate) stores the dislike and skips the track; its play button plays.
 */
@RunWith(RobolectricTestRunner::class)
class NowPlayingPanelTest {
    @Test fun thePanelShowsTheCurrentTrackItsDislikeSkipsItAndItsPlayButtonPlays() {
        val app = RuntimeEnvironment.getApplication()
        val relay = ComposeDriver().relay // online and signed in, for the dislike
        val track = Track("soundcloud:tracks:1004", "Panel Title", 20_000L, user = TrackUser("panel-artist", "Panel Artist"))
        val next = Track("soundcloud:tracks:1005", "Next Title", 20_000L, user = TrackUser("panel-artist", "Panel Artist"))
        for (t in listOf(track, next)) {
            // Each track gets a silent WAV next to the path cachedFile gives, named from baseName,
            // and is registered in memoryEntries.
            File(TrackCache.cachedFile(t.urn).parentFile, TrackCache.baseName(t.urn) + ".wav").writeBytes(silentWav(20))
            TrackCache.memoryEntries[t.urn] = t
        }
        TrackCache.downloadedState.value = setOf(track.urn, next.urn)
        NetworkUtils.dataSaver.value = true
        val intent = Intent("androidx.media3.session.MediaSessionService")
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create()
        try {
            val name = ComponentName(app, PlaybackService::class.java)
            // Registers the binder from onBind for the service's component, so a bind from the
            // application reaches this service instance.
            shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent))
            // connectController runs on the main dispatcher. The test idles the main looper until
            // the Deferred completes, then reads its result.
            val connecting = GlobalScope.async(Dispatchers.Main) { TrackLoader2.connectController(app, ControllerToken(app, name)) }
            waitOnMainLooper { connecting.isCompleted }
            val controller = connecting.getCompleted()
            controller.e(listOf(track, next).map { TrackMapper.toMediaItem(it) }, 0, 0L)
            controller.c()
            waitOnMainLooper { controller.a()?.a == track.urn }

            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val opened = mutableListOf<Any?>()
            // opened records every value passed to the panel's one-argument callback.
            val panel = ScreenActionLambda(controller, e4.Function0 { Unit }, e4.Function1 { opened.add(it); Unit }, 0, 2)
            Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
                .invoke(null, activity, null, W.d_2(1, panel, true))
            // The panel appears as a dialog. After it exists, one more idle lets its content
            // compose before the tree is read.
            waitOnMainLooper { ShadowDialog.getLatestDialog() != null }
            shadowOf(Looper.getMainLooper()).idle()
            val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            val texts = texts(root)
            // The failure message lists every text found, so a missing title shows what was
            // rendered instead.
            assertTrue(texts.toString(), texts.containsAll(listOf("Panel Title", "Panel Artist")))

            // The artist line hands the artist's permalink on; the round play button (no role, no text) plays.
            click(nodes(root).first { texts(it) == listOf("Panel Artist") })
            // Clicking the artist line leaves playback alone: playWhenReady is still false.
            assertEquals(listOf<Any?>("panel-artist"), opened)
            assertEquals(false, controller.playWhenReady)
            // The dislike button (its icon is ic_dislike) stores the dislike on the relay, then skips to the next track.
            click(nodes(root).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Dislike") } })
            // The skip is awaited before the stored dislike is checked.
            waitOnMainLooper { controller.a()?.a == next.urn }
            assertTrue(SyncRepository.isDisliked(track.urn))
            // single also asserts that exactly one clickable node has neither a role nor any text.
            click(nodes(root).single { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null && texts(it).isEmpty() })
            waitOnMainLooper { controller.playWhenReady }
            controller.release()
        } finally {
            // Destroying the service and stopping the relay happen even when an assertion fails.
            service.destroy()
            relay.stop()
        }
    }

    /** Its output picker lists the outputs by kind: the speaker, wired, then Bluetooth. */
    @Test fun theOutputPickerListsTheSpeakerFirst() {
        val app = RuntimeEnvironment.getApplication()
        // The devices are given in Bluetooth, wired, speaker order, so the expected result shows
        // the picker reorders them.
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { EqDialogs.showAudioOutputPicker(e4.Function0 { Unit }, O.o_2.of(currentComposer), 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric names each device "robolectric": a row's pick saves its output's id.
        val picked = (1..3).map { row ->
            val root = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            // Clickable nodes with text in tree order. Row runs from 1 to 3, so the node at index
            // 0 is never picked.
            click(nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isNotEmpty() }[row])
            Prefs.audioOutput.value
        }
        assertEquals(listOf("speaker", "wired:robolectric", "bt:robolectric"), picked)
    }

    /**
     * Pre-order list: a node, then each child's subtree in turn.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Idles the main looper after the click, so its effects and recomposition finish before the
     * next lookup.
     */
    private fun click(n: SemanticsNode) {
        n.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun root(v: View): RootForTest? =
        if (v is RootForTest) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
}
