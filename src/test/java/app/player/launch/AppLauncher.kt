package app.player.launch

import android.app.Activity
import android.app.Application
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.player.checkForUpdate
import app.player.checkStarted
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ServiceController

/**
 * The app's start command (a tool, not a test: surefire's default includes leave it out). Starts the manifest's
 * Application, then its LAUNCHER activity, prints the screen and plays the user's part from -Dlauncher.script or
 * standard input: show, click <text>, type <field or slider> = <value>, back, wait <ms>, service <class>, broadcast <action> [<device>],
 * pair <address> <name>, pick <file>, open <url>, page <url>, quit. Services the app starts are created and started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xhdpi", shadows = [DeviceEqualizer::class]) // a phone's screen and equalizer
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

    /** One line of the screen, with its own click, text entry, keyboard action and touch at its centre (find() also tries its parents'). */
    private class Item(val depth: Int, val label: String, val line: String, val parent: Item?,
                       val click: (() -> Unit)?, val setText: ((String) -> Unit)?, val enter: (() -> Unit)? = null, val touch: (() -> Unit)? = null)

    /** The services the app started, by class: a started one takes later starts, as on a device (onStartCommand again). */
    private val services = mutableMapOf<String, Service>()
    private var startId = 0

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val bluetooth: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    private lateinit var activity: Activity
    private lateinit var controller: ActivityController<Activity>

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Test
    fun launch() {
        val name = System.getProperty("launcher.activity")
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.let { launcher ->
                app.packageManager.getActivityInfo(launcher, 0).targetActivity ?: launcher.className // an icon alias starts its activity
            }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) // a device has been up a while (a back press is timed from boot)
        bindSessionService(app).forEach { services[it.get().javaClass.name] = it.get() }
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
        // -Dlauncher.imports=http://127.0.0.1:8090 points the imports' services (and their web sign-in pages) at the import stand-in.
        System.getProperty("launcher.imports")?.let { url ->
            app.getSharedPreferences("endpoints", android.content.Context.MODE_PRIVATE).edit().putString("spotify_api", "$url/v1")
                .putString("spotify_web", url).putString("yandex_api", "$url/yandex").putString("youtube_api", url).commit()
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, name)
        controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        activity = controller.get()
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
                    "click" -> (hit(arg) { reach(it) { i -> i.click } != null } ?: hit(arg) { it.touch != null }) // a node with no click action of its own is touched at its centre
                        ?.let { it.click ?: it.touch ?: reach(it.parent) { p -> p.click } }?.invoke() ?: println("no such item on screen: $arg")
                    "type" -> find(arg.substringBefore('=').trim()) { it.setText }?.invoke(arg.substringAfter('=', "").trim())
                    "enter" -> find(arg) { it.enter }?.invoke() // the keyboard's action key (search, done)
                    "back" -> WindowManagerGlobal.getInstance().windowViews.last { it.isShown }.let { top -> // the top window takes the key
                        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    }
                    "wait" -> repeat((arg.toLong() / 50).toInt().coerceAtLeast(1)) {
                        Thread.sleep(50) // real time too, for background threads
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    }
                    "service" -> app.startService(Intent().setClassName(app, arg))
                    "pick" -> pick(File(arg))
                    "open" -> open(Uri.parse(arg))
                    "page" -> page(arg)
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
                    else -> { println("unknown command: $cmd (show, click, type, enter, back, wait, service, broadcast, pair, pick, open, page, quit)"); continue }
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
        startServices()
        // Robolectric draws no frames, and Compose measures a changed subtree on draw: measure as its test rule does.
        WindowManagerGlobal.getInstance().windowViews.forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
    }

    /** Creates (once) and starts each service the app started, as Android does. */
    @Suppress("UNCHECKED_CAST")
    private fun startServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
            val running = services[name]?.takeUnless { shadowOf(it).isStoppedBySelf }
            val service = running ?: Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
                .also { services[name] = it; println("(started service: $name)") }
            service.onStartCommand(intent, 0, ++startId)
        }
    }

    /** Answers the last document picker the app started with [file]; an audio file is picked from the device's media store, where it is put first. */
    private fun pick(file: File) {
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.lastOrNull() ?: return println("no picker was started")
        val audio = (request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList().orEmpty() + listOfNotNull(request.intent.type))
            .any { it.startsWith("audio/") }
        val uri = if (!audio || !file.exists()) Uri.fromFile(file) else app.contentResolver.let { resolver ->
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name); put(MediaStore.MediaColumns.SIZE, file.length())
                put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension) // an untagged file's title is its name
                put(MediaStore.MediaColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "audio/*")
            })!!.also { uri -> resolver.openOutputStream(uri)!!.use { file.inputStream().copyTo(it) } }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Opens [uri] as Android does: the manifest's activity for a VIEW of it, the running one taking it as a new intent. */
    private fun open(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: return println("no app opens $uri")
        val target = info.targetActivity ?: info.name
        if (target != activity.javaClass.name) return println("(started: $target, not running)")
        controller.newIntent(intent.setClassName(app, target))
    }

    /** Domain cookies (domain, cookie) the pages set: a browser sends them to every host of the domain. */
    private val domainCookies = mutableListOf<Pair<String, String>>()

    /**
     * The web page on screen (a sign-in's web view) loads [url] as a browser would: its client sees the load start, may
     * answer the request itself, else the page is fetched (the services' hosts from the import stand-in), its cookies
     * kept and its redirects followed; then the load finishes. A page the client opens then loads the same way.
     */
    private fun page(url: String) {
        val view = WindowManagerGlobal.getInstance().windowViews.flatMap { webViews(it) }.lastOrNull { it.isShown } ?: return println("no web page on screen")
        val client = shadowOf(view).webViewClient
        var at = url
        repeat(10) {
            val asked = shadowOf(view).lastLoadedUrl
            client.onPageStarted(view, at, null)
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(at)
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = mapOf("User-Agent" to view.settings.userAgentString.orEmpty())
            }
            val location = if (client.shouldInterceptRequest(view, request) != null) null else fetch(at)
            if (location != null) { at = location; return@repeat }
            client.onPageFinished(view, at)
            shadowOf(Looper.getMainLooper()).idle()
            at = shadowOf(view).lastLoadedUrl.takeIf { it != asked } ?: return // the client opened another page
        }
    }

    /** Fetches a page for the browser, with and into the CookieManager's cookies; answers a redirect's target, else null. */
    private fun fetch(url: String): String? {
        val cookies = CookieManager.getInstance()
        val host = Uri.parse(url).host.orEmpty()
        domainCookies.filter { host.endsWith(it.first) }.forEach { cookies.setCookie(url, it.second) }
        val base = System.getProperty("launcher.imports")
        val to = if (base == null || host == "127.0.0.1") url else base + Uri.parse(url).let { it.encodedPath + (it.encodedQuery?.let { q -> "?$q" } ?: "") }
        val http = java.net.URI(to).toURL().openConnection() as java.net.HttpURLConnection
        http.instanceFollowRedirects = false
        cookies.getCookie(url)?.let { http.setRequestProperty("Cookie", it) }
        return try {
            http.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { c ->
                cookies.setCookie(url, c)
                Regex("(?i);\\s*Domain=\\.?([^;]+)").find(c)?.let { domainCookies += it.groupValues[1] to c }
            }
            http.getHeaderField("Location")
        } catch (e: java.io.IOException) {
            null.also { println("(page not loaded: $e)") }
        } finally { http.disconnect() }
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
    private fun <A> find(text: String, act: (Item) -> A?): A? =
        hit(text) { reach(it, act) != null }?.let { reach(it, act) } ?: null.also { println("no such item on screen: $text") }

    private fun hit(text: String, ok: (Item) -> Boolean): Item? =
        WindowManagerGlobal.getInstance().windowViews.reversed().map { mutableListOf<Item>().also { out -> view(it, 0, null, out) } }
            .firstNotNullOfOrNull { items -> items.firstOrNull { it.label.equals(text, true) && ok(it) } ?: items.firstOrNull { it.label.contains(text, true) && ok(it) } }

    private fun <A> reach(item: Item?, act: (Item) -> A?): A? = item?.let { act(it) ?: reach(it.parent, act) }

    private fun items(): List<Item> = mutableListOf<Item>().also { out ->
        WindowManagerGlobal.getInstance().windowViews.forEach { view(it, 0, null, out) }
    }

    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()

    private fun view(v: View, depth: Int, parent: Item?, out: MutableList<Item>) {
        if (v.visibility != View.VISIBLE) return
        if (v is RootForTest) return node(v.semanticsOwner.rootSemanticsNode, depth, parent, out, v)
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

    private fun node(n: SemanticsNode, depth: Int, parent: Item?, out: MutableList<Item>, root: View) {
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
            // a disabled node refuses a click, as on a device; one with no click action is touched at its centre
            val click: (() -> Unit)? = if (SemanticsProperties.Disabled in c) ({ println("(refused: ${quote(text) ?: desc} is disabled)") }) else onClick?.let { { it() } }
            item = Item(depth, listOfNotNull(text, edit, desc).joinToString(" ").trim(), line, parent,
                click, setText,
                c.getOrNull(SemanticsActions.OnImeAction)?.action?.let { { it() } }) { touch(root, n.boundsInRoot.center) }
            out += item
        }
        n.children.forEach { node(it, if (item === parent) depth else depth + 1, item, out, root) }
    }

    /** A real touch: down, then up at [at] (the root's own coordinates; the event's raw ones are the screen's), each handled before the next. */
    private fun touch(root: View, at: Offset) {
        val down = SystemClock.uptimeMillis()
        val screen = IntArray(2).also { root.getLocationOnScreen(it) }
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 60)) {
            val event = MotionEvent.obtain(down, time, action, at.x + screen[0], at.y + screen[1], 0)
            event.offsetLocation(-screen[0].toFloat(), -screen[1].toFloat())
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun quote(s: String) = s.ifEmpty { null }?.let { "\"" + it.replace("\n", "\\n") + "\"" }
}
