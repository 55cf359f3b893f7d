package app.player

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.player.launch.AppLauncher
import com.albevel.android.CarScenario
import com.albevel.android.CarScenarios
import com.albevel.android.waitOnMainLooper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** The settings, opened from the library's top bar as a user opens them, one job a test. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test fun aCarScenarioIsAddedEditedAppliedOnConnectAndDeleted() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val car = adapter.getRemoteDevice("AA:00:00:00:00:01")
        shadowOf(car).setName("Golf")
        shadowOf(adapter).setBondedDevices(setOf(car))
        shadowOf(adapter).setEnabled(true)
        NetworkUtils.saveEqualizer(-1, "300,0,0,0,300", true)
        openSettings()
        toggle("Car mode")
        click("Add scenario")
        type("Name", "Home")
        click("Any device")
        click("Golf")
        click("OK")
        click("Wave")
        toggle("Play on connect")
        click("Preset: Do not change")
        click("Equalizer off")
        click("Save")
        // Saved beside the scenario the separate car settings make (no devices: any device).
        val (default, saved) = CarScenarios.getAll().map { it as CarScenario }
        assertEquals("default", default.id)
        assertEquals(listOf("Home", "wave", "off", "Golf"), listOf(saved.name, saved.source, saved.key, saved.apps["AA:00:00:00:00:01"]))
        assertTrue(saved.autoPlay)

        click("Home")
        type("Name", "Garage")
        click("Save")
        assertEquals(listOf("default" to "", saved.id to "Garage"), CarScenarios.getAll().map { (it as CarScenario).id to it.name })

        // The car connects and its audio output comes up: the scenario's equalizer preset is applied.
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()))
        AppLauncher.bindSessionService(app)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).setPackage(app.packageName).putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        waitOnMainLooper { DebugLog.entries.any { it.toString().endsWith("car · equalizer: off") } }
        assertEquals(false, NetworkUtils.isEqEnabled())

        click("Delete")
        assertEquals(listOf("Garage"), CarScenarios.getAll().map { (it as CarScenario).name })
        click("Delete")
        assertEquals(emptyList<Any>(), CarScenarios.getAll())
    }

    // --- the screen as a user sees it ---

    private fun openSettings() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Class.forName("androidx.activity.compose.ComponentActivityKt").methods.first { it.name == "setContent" }
            .invoke(null, activity, null, LibraryLambdas.topBar)
        settle()
        click("Settings")
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(): List<RootForTest> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { roots(it) }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The top window's nodes (a dialog's over the screen's). */
    private fun nodes(): List<SemanticsNode> = nodes(roots().last().semanticsOwner.unmergedRootSemanticsNode)

    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()

    private fun node(text: String) = nodes().firstOrNull { text in texts(it) } ?: error("no \"$text\" in ${nodes().flatMap { texts(it) }}")

    private fun click(text: String) {
        val clickable = generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Flips the switch in the row of [label] (the first one after it). */
    private fun toggle(label: String) {
        val all = nodes()
        val at = node(label).id
        val switch = all.dropWhile { it.id != at }.first { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Replaces the text of the field labelled [label]. */
    private fun type(label: String, text: String) {
        val field = generateSequence(node(label)) { it.parent }.first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }
}
