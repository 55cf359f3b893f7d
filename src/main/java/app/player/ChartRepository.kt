package app.player

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.ClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The host registry (prefs "endpoints"): relays r1..r22 serve streams and the /?t= proxy, API and
 * image hosts rotate by index. Host lists and the relay host name can be set in the prefs
 * ("api_hosts", "image_hosts" comma-separated; "relay_host" a format for the relay name; "extra_<name>").
 * ApiHosts, StreamHosts, StreamConfig, ServerConfig, ApiConfig and ApiClients point here.
 */
object ChartRepository {
    lateinit var sp: SharedPreferences
    @JvmField val defaultRelays: List<String> = (1..22).map { "r$it" }
    @JvmField var relays: List<String> = defaultRelays
    @JvmField var apiIndex = 0
    @JvmField var streamIndex = 0
    @JvmField var imageIndex = 0
    @JvmField val relayMode = mutableStateOf("auto")

    private fun list(key: String, default: String): List<String> =
        (if (::sp.isInitialized) sp.getString(key, null) else null)
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.ifEmpty { null } ?: listOf(default)

    @JvmStatic
    fun hostFor(relay: String): String =
        String.format(if (::sp.isInitialized) sp.getString("relay_host", null) ?: "%s.relay.example" else "%s.relay.example", relay)

    /** The relays in use: all checked ones in "auto" mode, else the chosen one. */
    private fun activeRelays(): List<String> = relayMode.value.let { if (it == "auto") relays else listOf(it) }

    /** The relays' base URLs; a "relay_host" with a scheme keeps it (a relay on plain http). */
    @JvmStatic fun hosts(): ArrayList<String> = ArrayList(activeRelays().map { hostFor(it).let { h -> if ("://" in h) h else "https://$h" } })
    @JvmStatic fun apiHosts(): List<String> = list("api_hosts", "https://api.example")
    @JvmStatic fun streamHosts(): List<String> = hosts()
    @JvmStatic fun imageHosts(): List<String> = list("image_hosts", "https://images.example")
    @JvmStatic fun extraUrls(name: String): List<String> = list("extra_$name", "").filter { it.isNotEmpty() }

    @JvmStatic fun baseUrl(): String = apiHosts().let { it[apiIndex.coerceIn(0, it.lastIndex)] }
    @JvmStatic fun defaultHost(): String = streamHosts().let { it[streamIndex.coerceIn(0, it.lastIndex)] }
    @JvmStatic fun proxyBaseUrl(): String = defaultHost()
    @JvmStatic fun getHost(): String = defaultHost().removePrefix("https://")
    @JvmStatic fun nodeName(): String = activeRelays().let { it[streamIndex.coerceIn(0, it.lastIndex)] }

    /** The "star" primary API host is for premium plans only. */
    @JvmStatic fun usePrimaryHost(): Boolean = NetworkUtils.isPremium()

    @JvmStatic fun client(): H4.C_2 = ClientHolder.client!!

    /** Stores an index under its key ("api2", "stream2", "image2"). */
    @JvmStatic fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    /**
     * In "auto" mode probes every relay (HealthCheckCoroutine: best of three /health round trips) and
     * keeps the reachable ones, fastest first, as "relays_checked". Nothing reachable keeps the list.
     */
    suspend fun refresh(): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is ResumeContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { probeRelays() }).startCoroutineUninterceptedOrReturn(ResumeContinuation(this, c))
    }

    /** [refresh]'s check, run in the frame ResumeContinuation. */
    private suspend fun probeRelays() {
        if (relayMode.value != "auto") return
        @Suppress("UNCHECKED_CAST")
        val times = coroutineScope {
            defaultRelays.map { async(block = HealthCheckCoroutine(it, null) as suspend CoroutineScope.() -> Long?) }.awaitAll()
        }
        val reachable = defaultRelays.zip(times).filter { it.second != null }.sortedBy { it.second }.map { it.first }
        if (reachable.isEmpty()) return
        relays = reachable
        streamIndex = 0
        sp.edit().putString("relays_checked", reachable.joinToString(",")).putInt("stream2", 0).apply()
        DebugLog.log("host", "relays: ${reachable.joinToString(",")}")
    }

    /** The relays' base URLs after a check ([refresh]); its state frame SuspendCallState resumes here. */
    suspend fun load(): ArrayList<String> = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is SuspendCallState && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { refresh(); hosts() }).startCoroutineUninterceptedOrReturn(SuspendCallState(this, c))
    }

    /**
     * Whether the backend still takes the stored session (/auth/session): false when refused, null
     * when it cannot be asked. Its state frame AuthResolveContinuation resumes here.
     */
    suspend fun resolveAuth(@Suppress("UNUSED_PARAMETER") unused: Any?): Boolean? = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is AuthResolveContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); c.result }
        else (suspend { ApiClient.checkSession() }).startCoroutineUninterceptedOrReturn(AuthResolveContinuation(this, c))
    }
}

/** The API host rotation of ChartRepository. */
object ApiHosts {
    var currentIndex: Int
        get() = ChartRepository.apiIndex
        set(value) { ChartRepository.apiIndex = value }
    fun hosts() = ChartRepository.apiHosts()
    fun usePrimary() = ChartRepository.usePrimaryHost()
    fun putInt(key: String, value: Int) = ChartRepository.putInt(key, value)
}

/** The stream host rotation of ChartRepository. */
object StreamHosts {
    var index: Int
        get() = ChartRepository.streamIndex
        set(value) { ChartRepository.streamIndex = value }
    fun hosts() = ChartRepository.streamHosts()
    fun current() = ChartRepository.defaultHost()
    fun saveInt(key: String, value: Int) = ChartRepository.putInt(key, value)
}

object StreamConfig {
    fun streamBase() = ChartRepository.defaultHost()
    fun nodeName() = ChartRepository.nodeName()
}

object ServerConfig {
    @JvmStatic fun getBaseUrl() = ChartRepository.baseUrl()
}

object ApiConfig {
    @JvmStatic fun baseUrl() = ChartRepository.baseUrl()
}
