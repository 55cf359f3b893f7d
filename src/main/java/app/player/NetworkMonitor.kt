package app.player

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import com.albevel.android.ApiClient
import com.albevel.android.App
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Network/server health monitor.
 *
 * Two separate slow flags:
 *   - networkSlow: network connection unavailable for 15s or more
 *   - serverSlow:  server unreachable for 15s or more
 *
 * With preferOffline set and the user online, offline mode is switched on
 * when there is no network or serverSlow is set.
 *
 * Recovery (isOffline → false) only when network is actually back AND server responds.
 */
object NetworkMonitor {

    /** Conflated event channel; a signal ends the monitor's wait early. */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)

    /** True when network connection has been unavailable for 15s or more */
    @JvmField
    val networkSlow = mutableStateOf(false)

    /** True when server has been unreachable for 15s or more */
    @JvmField
    val serverSlow = mutableStateOf(false)

    /**
     * Loops until cancelled or an exception escapes; each pass updates both flags, may switch
     * offline mode, then waits 4 s or 12 s.
     */
    suspend fun monitorNetwork(context: Context?): Unit = suspendCoroutineUninterceptedOrReturn { c ->
        if (c is OwnerContinuation && c.label < 0) { c.label = c.label and Int.MAX_VALUE; R3.ResultKt.throwOnFailure(c.result); Unit }
        else (suspend { watch(context!!) }).startCoroutineUninterceptedOrReturn(OwnerContinuation(this, c))
    }

    /** [monitorNetwork]'s loop, run in the frame OwnerContinuation. */
    private suspend fun watch(context: Context) {
        // Zero means no outage is currently being timed.
        var trackSlowSince = 0L
        var serverSlowSince = 0L
        while (true) {
            val now = SystemClock.elapsedRealtime()

            // --- Check actual network connectivity ---
            val networkAvailable = isNetworkAvailable(context)
            if (networkAvailable) {
                trackSlowSince = 0L
                networkSlow.value = false
            } else {
                if (trackSlowSince == 0L) trackSlowSince = now
                // Example: down since 100000, now 115000, so 15000 ms passes and the flag is set.
                networkSlow.value = (now - trackSlowSince) >= 15_000L
            }

            val preferOffline = NetworkUtils.preferOffline.value && !NetworkUtils.forcedOnline.value

            // --- Check actual server reachability ---
            val skipServerPing = NetworkUtils.isOffline() && !preferOffline
            // No ping while offline without preferOffline, or without network, so the server timer
            // only runs while the network is up.
            val serverReachable = if (skipServerPing || !networkAvailable) true
                else withContext(Dispatchers.IO) { ApiClient.ping() }
            // Read after the ping so its duration counts toward the 15 s.
            val serverNow = SystemClock.elapsedRealtime()
            if (serverReachable) {
                serverSlowSince = 0L
                serverSlow.value = false
            } else {
                if (serverSlowSince == 0L) serverSlowSince = now
                serverSlow.value = (serverNow - serverSlowSince) >= 15_000L
            }

            // --- Activate offline ---
            if (preferOffline && !NetworkUtils.isOffline()) {
                // Lost network switches at once; a failing server only after 15 s.
                if (!networkAvailable || serverSlow.value) {
                    NetworkUtils.setOffline(true)
                    DebugLog.log("net", if (!networkAvailable) "no network → offline mode" else "server unreachable → offline mode")
                    // The calls still waiting on the network are dropped.
                    q4.B_2.u(App.scope, null, ShutdownCoroutine(2, null), 3)
                    try {
                        // Toast failures are swallowed so the loop keeps running.
                        val appCtx = context.applicationContext
                        Toast.makeText(appCtx, context.getString(R.string.offline_mode_auto), Toast.LENGTH_SHORT).show()
                    } catch (_: Throwable) {}
                }
            }
            // --- Recovery ---
            else if (preferOffline && NetworkUtils.isOffline()) {
                // Both checks are needed: without network, serverReachable is true without any
                // ping.
                if (networkAvailable && serverReachable) {
                    NetworkUtils.setOffline(false)
                    DebugLog.log("net", "network is back → online")
                    try {
                        val appCtx = context.applicationContext
                        Toast.makeText(appCtx, context.getString(R.string.online_mode_auto), Toast.LENGTH_SHORT).show()
                    } catch (_: Throwable) {}
                    PlaylistFetcher.maybeSyncStats(context)
                    App.scope.launch { reconnect() }
                }
            }

            // Wait: short timeout when something is pending, long otherwise.
            // A signal on the event channel ends the wait early.
            val waitMs = if (trackSlowSince != 0L || serverSlowSince != 0L
                || (preferOffline && NetworkUtils.isOffline())) 4_000L else 12_000L
            // A timeout returns null and the loop repeats; a signal only ends the wait early.
            withTimeoutOrNull(waitMs) {
                SignalWaitTask().run()
            }
        }
    }

    /** [eventChannel] as Java signals it: g offers one event. */
    class Events(private val channel: Channel<Unit>) {
        fun g(value: Unit) {
            channel.trySend(value)
        }
    }

    @JvmField
    val events = Events(eventChannel)
}

/** Whether the active network offers internet access. */
fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
