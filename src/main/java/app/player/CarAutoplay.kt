package app.player

import android.content.BroadcastReceiver
import android.content.Context
import com.albevel.android.CarScenario
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for the audio to be routed to the car, then starts playback. The broadcast's pending result is always
 * finished.
 */
private suspend fun CarAutoplay(name: String, local: Boolean, context: Context, scenario: CarScenario, result: BroadcastReceiver.PendingResult) {
    try {
        // Wait up to 12 s for the audio route.
        val routed = withTimeoutOrNull(12_000) { BluetoothOutputWatcher(context) } ?: false
        if (routed) {
            withContext(Dispatchers.Main) { CarEqualizerApply(scenario) }
            if (local) {
                TrackLoader2.loadTracks(context, name, scenario)
            } else {
                withContext(Dispatchers.Main) { playAutoplay(context, name, scenario) }
            }
        } else {
            DebugLog.log("car", "$name connected, but audio is not routed to it")
        }
    } catch (e: Exception) {
        // Cancellation is rethrown without a log line.
        if (e is CancellationException) throw e
        // The message is cut to 80 characters. A null message logs only the class name.
        DebugLog.log("car", "autoplay failed: ${e.javaClass.simpleName} ${e.message?.take(80).orEmpty()}")
    } finally {
        // This runs on success, failure and cancellation alike, so the broadcast is finished in
        // every case.
        result.finish()
    }
}
