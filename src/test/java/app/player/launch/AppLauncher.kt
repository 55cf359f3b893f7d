package app.player.launch

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.KeyEvent
import app.player.checkForUpdate
import app.player.checkStarted
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController

/**
 * The app's start command (a tool, not a test: surefire's default includes leave it out). Starts the manifest's
 * Application, then its LAUNCHER activity, prints the screen and plays the user's part from -Dlauncher.script or
 * standard input: show, click <text>, type <field or slider> = <value>, back, wait <ms>, service <class>, broadcast <action> [<device>],
 * pair <address> <name>, quit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [DeviceEqualizer::class])
class AppLauncher {
    companion object {
        /** Android creates a service on its first bind, Robolectric does not: the app's media session service is created and its binder handed to binds (its controllers: a test destroys them). */
        @JvmStatic fun bindSessionService(app: Application): List<ServiceController<Service>> {
            val intent = Intent("androidx.media3.session.MediaSessionService").setPackage(app.packageName)
            return app.packageManager.queryIntentServices(intent, 0).map { info ->
                val name = ComponentName(app, info.serviceInfo.name)
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(name.className) as Class<Service>, intent).create()
                shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(intent))
                service
            }
        }
    }

    /** One line of the screen, with its own click, text entry and keyboard action (find() also tries its parents'). */
    private class Item(val depth: Int, val label: String, val line: String, val parent: Item?,
                       val click: (() -> Unit)?, val setText: ((String) -> Unit)?, val enter: (() -> Unit)? = null)

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val bluetooth: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    private lateinit var activity: Activity

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun launch() {
        val name = System.getProperty("launcher.activity")
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.let { launcher ->
                app.packageManager.getActivityInfo(launcher, 0).targetActivity ?: launcher.className // an icon alias starts its activity
            }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) // a device has been up a while (a back press is timed from boot)
        bindSessionService(app)
        // Animations off, as in the device's developer options: an endless spinner would otherwise hold up every idle.
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The device is online: its active network reaches the internet.
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // -Dlauncher.endpoints=http://127.0.0.1:8080 points the app at the relay stand-in.
        System.getProperty("launcher.endpoints")?.let { url ->
            app.getSharedPreferences("endpoints", android.content.Context.MODE_PRIVATE).edit()
                .putString("api_hosts", url).putString("relay_host", url).commit()
        }
        // -Dlauncher.releases=http://127.0.0.1:8123 points the update check at the releases stand-in; the check the
        // app ran at its start could not see the setting yet, so it runs again as at a start with it.
        System.getProperty("launcher.releases")?.let { url ->
            app.getSharedPreferences("endpoints", android.content.Context.MODE_PRIVATE).edit().putString("github_api", url).commit()
            checkStarted = false
            kotlinx.coroutines.runBlocking { checkForUpdate(app) }
        }
        // -Dlauncher.qualifiers=h1400dp gives the device a taller (or otherwise other) screen, as Robolectric's qualifiers name it.
        System.getProperty("launcher.qualifiers")?.let { RuntimeEnvironment.setQualifiers("+$it") }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, name)
        activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        settle()
        show()
        val input = System.getProperty("launcher.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        for (raw in input.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "").trim()
            try {
                when (cmd) {
                    "quit" -> return
                    "show" -> {}
                    "click" -> find(arg) { it.click }?.invoke()
                    "type" -> find(arg.substringBefore('=').trim()) { it.setText }?.invoke(arg.substringAfter('=', "").trim())
                    "enter" -> find(arg) { it.enter }?.invoke() // the keyboard's action key (search, done)
                    "back" -> WindowManagerGlobal.getInstance().windowViews.last { it.isShown }.let { top -> // the top window takes the key
                        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    }
                    "wait" -> repeat((arg.toLong() / 50).toInt().coerceAtLeast(1)) {
                        Thread.sleep(50) // real time too, for background threads
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    }
                    "service" -> Robolectric.buildService(Class.forName(arg) as Class<Service>, Intent().setClassName(app, arg))
                        .create().startCommand(0, 1)
                    "broadcast" -> app.sendBroadcast(Intent(arg.substringBefore(' ')).setPackage(app.packageName).apply {
                        // a Bluetooth link event names its device; a car that connects takes the audio output
                        arg.substringAfter(' ', "").ifEmpty { null }?.let { putExtra(BluetoothDevice.EXTRA_DEVICE, bluetooth.getRemoteDevice(it)) }
                        if (action == BluetoothDevice.ACTION_ACL_CONNECTED) shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
                            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()))
                    })
                    "pair" -> bluetooth.getRemoteDevice(arg.substringBefore(' ')).let { device -> // pair <address> <name>
                        shadowOf(device).setName(arg.substringAfter(' ', device.address))
                        shadowOf(bluetooth).setEnabled(true)
                        shadowOf(bluetooth).setBondedDevices(bluetooth.bondedDevices + device)
                    }
                    else -> { println("unknown command: $cmd (show, click, type, enter, back, wait, service, broadcast, pair, quit)"); continue }
                }
                settle()
            } catch (e: Throwable) {
                println("error: $e" + (e.stackTrace.firstOrNull()?.let { " at $it" } ?: ""))
            }
            show()
        }
    }

    /** Lets queued work and a few frames run (Compose draws on the Choreographer's frames). */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Robolectric draws no frames, and Compose measures a changed subtree on draw: measure as its test rule does.
        WindowManagerGlobal.getInstance().windowViews.forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
    }

    private fun roots(v: View): List<RootForTest> =
        if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    private var toasts = 0

    private fun show() {
        val items = items()
        if (ShadowToast.shownToastCount() > toasts) println("(toast: ${ShadowToast.getTextOfLatestToast()})").also { toasts = ShadowToast.shownToastCount() }
        shadowOf(app).nextStartedActivity?.let { println("(started: $it)") }
        if (activity.isFinishing) println("(activity finished)")
        if (items.isEmpty()) println("(nothing on screen)")
        items.forEach { println("  ".repeat(it.depth + 1) + it.line) }
        println()
    }

    /** The item whose text matches [text] (exactly first, else containing it) and that (or whose parent) takes [act]; the top window (a dialog) first. */
    private fun <A> find(text: String, act: (Item) -> A?): A? {
        val windows = WindowManagerGlobal.getInstance().windowViews.reversed().map { mutableListOf<Item>().also { out -> view(it, 0, null, out) } }
        val hit = windows.firstNotNullOfOrNull { items -> items.firstOrNull { it.label.equals(text, true) && reach(it, act) != null }
            ?: items.firstOrNull { it.label.contains(text, true) && reach(it, act) != null } }
        return hit?.let { reach(it, act) } ?: null.also { println("no such item on screen: $text") }
    }

    private fun <A> reach(item: Item?, act: (Item) -> A?): A? = item?.let { act(it) ?: reach(it.parent, act) }

    private fun items(): List<Item> = mutableListOf<Item>().also { out ->
        WindowManagerGlobal.getInstance().windowViews.forEach { view(it, 0, null, out) }
    }

    private fun view(v: View, depth: Int, parent: Item?, out: MutableList<Item>) {
        if (v.visibility != View.VISIBLE) return
        if (v is RootForTest) return node(v.semanticsOwner.rootSemanticsNode, depth, parent, out)
        val text = (v as? TextView)?.text?.toString().orEmpty()
        val desc = v.contentDescription?.toString().orEmpty()
        var item = parent
        if (text.isNotEmpty() || desc.isNotEmpty() || v is EditText) {
            val line = listOfNotNull(quote(text), desc.ifEmpty { null }?.let { "desc=${quote(it)}" }, v.javaClass.simpleName,
                "clickable".takeIf { v.isClickable }).joinToString(" ")
            item = Item(depth, "$text $desc".trim(), line, parent, if (v.isClickable) ({ v.performClick() }) else null,
                if (v is EditText) ({ s: String -> v.setText(s) }) else null)
            out += item
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i), if (item === parent) depth else depth + 1, item, out)
    }

    private fun node(n: SemanticsNode, depth: Int, parent: Item?, out: MutableList<Item>) {
        val c = n.config
        val text = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val edit = c.getOrNull(SemanticsProperties.EditableText)?.text
        val desc = c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
        val onClick = c.getOrNull(SemanticsActions.OnClick)?.action
        val setText: ((String) -> Unit)? = c.getOrNull(SemanticsActions.SetText)?.action?.let { { s: String -> it(AnnotatedString(s)) } }
            ?: c.getOrNull(SemanticsActions.SetProgress)?.action?.let { { s: String -> it(s.toFloat()) } } // a slider takes a number
        val flags = listOfNotNull(c.getOrNull(SemanticsProperties.Role)?.let { "[$it]" },
            "clickable".takeIf { onClick != null }, "selected".takeIf { c.getOrNull(SemanticsProperties.Selected) == true },
            c.getOrNull(SemanticsProperties.ToggleableState)?.let { "$it".lowercase() },
            "disabled".takeIf { SemanticsProperties.Disabled in c }, c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "value=${it.current}" })
        var item = parent
        if (text.isNotEmpty() || edit != null || desc.isNotEmpty() || flags.isNotEmpty()) {
            val line = listOfNotNull(quote(text), edit?.let { "field=${quote(it) ?: "\"\""}" },
                desc.ifEmpty { null }?.let { "desc=${quote(it)}" }).plus(flags).joinToString(" ")
            item = Item(depth, listOfNotNull(text, edit, desc).joinToString(" ").trim(), line, parent,
                onClick?.let { { it() } }, setText,
                c.getOrNull(SemanticsActions.OnImeAction)?.action?.let { { it() } })
            out += item
        }
        n.children.forEach { node(it, if (item === parent) depth else depth + 1, item, out) }
    }

    private fun quote(s: String) = s.ifEmpty { null }?.let { "\"" + it.replace("\n", "\\n") + "\"" }
}
