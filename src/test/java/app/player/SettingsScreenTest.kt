/*
 * Drives the settings screen as a user does, under Robolectric with the DeviceEqualizer shadow.
 * openSettings builds an activity that shows PlayerScreen and clicks Settings. From then on every
 * lookup covers all shown windows, dialogs included, found through WindowManagerGlobal. click,
 * type and slide find a node by its text or label, act through its semantics action, then call
 * settle, which runs the main looper and lays out each compose root so the next lookup sees the
 * result. Player services bound through startPlayer are destroyed after each test, and tests that
 * need a server stop it in finally.
 */
package app.player

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AudioEffectHolder
import app.player.launch.AppLauncher
import app.player.launch.DeviceEqualizer
import com.albevel.android.CarScenario
import com.albevel.android.ApiClient
import com.albevel.android.CarScenarios
import com.albevel.android.EqUserPreset
import com.albevel.android.EqualizerPresets
import com.albevel.android.R
import com.albevel.android.scrollTo
import com.albevel.android.signInTo
import com.albevel.android.waitOnMainLooper
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowToast
import releases.ReleaseServer
import relay.RelayServer

/** The settings, opened from the library's top bar as a user opens them, one job a test. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceEqualizer::class])
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Services bound during a test, destroyed afterwards.
     */
    private val services = mutableListOf<ServiceController<*>>()

    /** The player's service, as the app's first bind creates it (it puts its equalizer on the session). */
    private fun startPlayer() { services += AppLauncher.bindSessionService(app) }

    @After fun stopPlayer() = services.forEach { it.destroy() }

    @Test fun aCarScenarioIsAddedEditedAppliedOnConnectAndDeleted() {
        // The car is a bonded device of an enabled adapter, so the scenario's device picker can
        // list it.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val car = adapter.getRemoteDevice("AA:00:00:00:00:01")
        shadowOf(car).setName("Golf")
        shadowOf(adapter).setBondedDevices(setOf(car))
        shadowOf(adapter).setEnabled(true)
        // The equalizer starts on, with bands set, so the scenario's Equalizer off choice shows as
        // a change once it is applied.
        NetworkUtils.saveEqualizer(-1, "300,0,0,0,300", true)
        openSettings()
        click("Car mode")
        click("Add scenario")
        type("Name", "Home")
        click("Any device")
        click("Golf")
        click("OK")
        click("Wave")
        click("Play on connect")
        click("Preset: Do not change")
        click("Equalizer off")
        click("Save")
        // Saved beside the scenario the separate car settings make (no devices: any device).
        val (default, saved) = CarScenarios.getAll().map { it as CarScenario }
        assertEquals("default", default.id)
        // key is off from the Equalizer off choice, and apps maps the device address to its name.
        assertEquals(listOf("Home", "wave", "off", "Golf"), listOf(saved.name, saved.source, saved.key, saved.apps["AA:00:00:00:00:01"]))
        assertTrue(saved.autoPlay)

        click("Home")
        type("Name", "Garage")
        click("Save")
        // Editing keeps the id and changes only the name; the default scenario's name is empty.
        assertEquals(listOf("default" to "", saved.id to "Garage"), CarScenarios.getAll().map { (it as CarScenario).id to it.name })

        // The car connects and its audio output comes up: the scenario's equalizer preset is applied.
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()))
        // The player's service is bound only now, after the scenario exists and the A2DP output is
        // present.
        startPlayer()
        // setPackage limits delivery to the app's own receivers.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).setPackage(app.packageName).putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        // Awaits the log line for the applied scenario; the equalizer is off after it.
        waitOnMainLooper { DebugLog.entries.any { it.toString().endsWith("car · equalizer: off") } }
        assertEquals(false, NetworkUtils.isEqEnabled())

        click("Delete") // the last row's, Garage's
        assertEquals(listOf("default"), CarScenarios.getAll().map { (it as CarScenario).id })
        // The default scenario is deleted too, which leaves none.
        click("Delete")
        assertEquals(emptyList<Any>(), CarScenarios.getAll())
    }

    @Test fun theDevicesPresetsAreListedAndAPickedOneIsOnThePlayersEqualizer() {
        startPlayer()
        openSettings()
        click("Preset: Do not change")
        click("Rock")
        // Preset index 9 is stored, enabled, and active under the sys: key with the same index.
        assertEquals(listOf(9, true, "sys:9"), listOf(NetworkUtils.eqPresetIndex(), NetworkUtils.isEqEnabled(), NetworkUtils.activeKey.value))
        // The player's equalizer moves to the preset only after the looper runs.
        waitOnMainLooper { (AudioEffectHolder.effect as Equalizer).currentPreset == 9.toShort() }
        // Fails unless the preset row now reads Rock.
        node("Preset: Rock")
    }

    @Test fun theBandsSetWithTheSlidersArePlayedAndSavedAsAPreset() {
        startPlayer()
        openSettings()
        // These are the first and last of five bands; index -1 marks bands set by hand.
        slide("60 Hz", 600f)
        slide("14000 Hz", -300f)
        assertEquals(listOf(-1, "600,0,0,0,-300", true), listOf(NetworkUtils.eqPresetIndex(), NetworkUtils.eqBands(), NetworkUtils.isEqEnabled()))
        // Band 4, the last one, reaches -300 on the player's equalizer.
        waitOnMainLooper { (AudioEffectHolder.effect as Equalizer).getBandLevel(4) == (-300).toShort() }
        click("Save as preset")
        // Typed with spaces around the name, which is stored trimmed, as Mine.
        type(null, " Mine ")
        click("OK")
        assertEquals(listOf(EqUserPreset("Mine", "600,0,0,0,-300")), EqualizerPresets.getUserPresets())
        node("Preset: Mine")
    }

    @Test fun aSavedPresetStaysActiveAfterACarConnectsAndDisconnects() {
        openSettings()
        click("Save as preset")
        type(null, "Mine")
        click("OK")
        val car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:00:00:00:00:01")
        // A connect, then a disconnect; no player service is bound in this test.
        for (action in listOf(BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra(BluetoothDevice.EXTRA_DEVICE, car))
        }
        settle()
        // The saved preset's key stays active after both broadcasts.
        assertEquals("user:Mine", NetworkUtils.activeKey.value)
        node("Preset: Mine")
    }

    @Test fun theAppIconIsSwitched() {
        openSettings()
        click("orange")
        assertEquals("orange", AppIconHelper.currentIcon(app))
        val pm = app.packageManager
        // Picking orange disables the blue icon's alias component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(ComponentName(app, "com.albevel.android.IconBlue")))
        click("blue")
        assertEquals("blue", AppIconHelper.currentIcon(app))
    }

    @Test fun listeningStatsShowAndTheHistoryIsCleared() {
        val relay = RelayServer(0, Path.of("stubs/relay/catalogue.json"), false)
        try {
            online()
            runBlocking {
                signInTo(relay, app)
                // One reported play of track 1002, so the stats list it among the top tracks.
                ApiClient.reportTrackEvent("me", "soundcloud:tracks:1002", "play")
            }
            openSettings()
            click("Listening stats") // the library's stats route
            waitFor("Top tracks")
            scrollTo { 1 } // the first top track, below the totals
            waitFor("Salt and Static")
            // Clearing the history and confirming leaves the no-data text.
            click("Clear history")
            click("OK")
            waitFor(app.getString(R.string.no_listening_data))
        } finally {
            relay.stop()
        }
    }

    @Test fun anIssueReportOpensANewIssueWithTheDiagnostics() {
        openSettings()
        click("Report an issue")
        click("GitHub")
        // Polls for up to 60 s of real time, settling on each pass, until an activity is started
        // with the report link.
        val deadline = System.currentTimeMillis() + 60_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            settle()
            started = shadowOf(app).nextStartedActivity
        }
        val url = started!!.data.toString()
        // The link opens a new issue, and its body carries the diagnostics as a JSON code block.
        assertTrue(url, url.startsWith("https://github.com/example-user/example-app/issues/new?title="))
        assertTrue(url, Uri.parse(url).getQueryParameter("body")!!.contains("```json"))
    }

    @Test fun aNewerReleaseIsOfferedAndADownloadNotSignedWithTheAppsKeyIsRefused() {
        // The release's file: the app's own package, unsigned (built beside the classes).
        val releases = ReleaseServer(0, "9.9.9", Path.of("target/resources.ap_"))
        try {
            online()
            // The release endpoint points at the local ReleaseServer, which offers version 9.9.9.
            app.getSharedPreferences("endpoints", Context.MODE_PRIVATE).edit().putString("github_api", releases.baseUrl()).commit()
            checkStarted = false // as at a start with this setting
            // checkForUpdate is suspending and finishes before the library opens, so the update
            // entry can show.
            runBlocking { checkForUpdate(app) }
            openLibrary()
            click("Update 9.9.9 available")
            click(app.getString(R.string.track_download))
            // Waits for the download to end in any state other than Downloading.
            waitOnMainLooper { ReleaseStore.status.value != DownloadState.Downloading }
            // The file arrived whole but is not signed with the app's key, so it is refused and no
            // activity is started.
            assertEquals(DownloadState.ForeignKey, ReleaseStore.status.value)
            assertEquals(1f, ReleaseStore.progress.g()) // the whole file came (WeightedSuspendLambda's progress)
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            releases.stop()
        }
    }

    @Test fun checkingTheDownloadsCountsEachFileInTheGaugesAndStartsThemAgainEachTime() {
        openSettings()
        java.io.File(core.OfflineCache.dir, "a.sq").writeText("not audio") // a spooled copy
        repeat(2) {
            click("Check downloads")
            // Each check ends with a report.
            waitOnMainLooper { CacheManager.currentReport() != null }
        }
        // Two checks over one file: each gauge reads 1, not 2, so each check starts its count
        // again.
        assertEquals(listOf(1, 1), listOf(CacheManager.fetchGate.g(), CacheManager.updateGate.g()))
    }

    @Test fun aboutShowsTheVersionSharesTheLogAndSyncsThePlaylists() {
        openSettings()
        waitFor("Version 1.0.0")
        // The assertion expects the shared text's first line to be this entry.
        DebugLog.log("test", "a line to share")
        click("Share the log")
        // The share goes through a chooser, whose started intent wraps the send intent in
        // EXTRA_INTENT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.lines().first().endsWith("test · a line to share"))
        click("Sync playlists")
        waitOnMainLooper { ShadowToast.getTextOfLatestToast() != null }
        // The sync's toast is the availability string with both counts 0.
        assertEquals(app.getString(R.string.availability, 0, 0), ShadowToast.getTextOfLatestToast())
    }

    // --- the screen as a user sees it ---

    /** The device's network reaches the internet. */
    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Adds INTERNET to the active network's existing capabilities.
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The library screen (no player connected). */
    private fun openLibrary() {
        // Builds a new activity on each call; its content stays shown, and lookups cover every
        // shown window.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PlayerScreen.show(null, e4.Function0 { Unit }) }
        settle()
    }

    /** The library screen's top bar's Settings. */
    private fun openSettings() {
        openLibrary()
        click("Settings")
    }

    /** Waits (real time: the relay answers on its threads) until [text] shows. */
    private fun waitFor(text: String) {
        val deadline = System.currentTimeMillis() + 60_000
        while (nodes().none { text in texts(it) }) {
            // Fails after 60 s, listing every text shown.
            check(System.currentTimeMillis() < deadline) { "no \"$text\" in ${nodes().flatMap { texts(it) }}" }
            Thread.sleep(20)
            settle()
        }
    }

    /**
     * Ten 16 ms steps of main-looper time, 160 ms in all, each followed by a layout of every
     * compose root so pending changes reach the semantics tree.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Hidden window views, such as a closed dialog's, are left out.
     */
    private fun roots(): List<RootForTest> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { roots(it) }

    /**
     * Collects every compose root in the tree, not just the first.
     */
    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** The shown windows' nodes, a dialog's after the screen's. */
    private fun nodes(): List<SemanticsNode> = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Only the node's own Text and EditableText, not its children's, so a lookup finds the node
     * that carries the text itself.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()

    /**
     * Takes the last match, so when a dialog is over the screen, the dialog's node wins.
     */
    private fun node(text: String) = nodes().lastOrNull { text in texts(it) } ?: error("no \"$text\" in ${nodes().flatMap { texts(it) }}")

    private fun click(text: String) {
        // Walks from the node holding the text up through its parents, the node itself included,
        // to the first one with a click action.
        val clickable = generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }
        clickable.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Moves the slider labelled [label] to [value]. */
    private fun slide(label: String, value: Float) {
        // ContentDescription is a list, so the label must equal one of its entries; the last match
        // is taken.
        nodes().last { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.SetProgress].action!!(value)
        settle()
    }

    /** Replaces the text of the field labelled [label] (without one: the top window's last field). */
    private fun type(label: String?, text: String) {
        // Without a label, takes the last node that accepts text; with one, the labelled node or
        // its nearest ancestor that accepts text.
        val field = if (label == null) nodes().last { SemanticsActions.SetText in it.config }
            else generateSequence(node(label)) { it.parent }.first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }
}
