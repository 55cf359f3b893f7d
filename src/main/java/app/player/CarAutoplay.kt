package app.player

import android.content.BroadcastReceiver
import android.content.Context
import com.albevel.android.CarScenario
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Waits for the audio to be routed to the car, then starts playback. The broadcast's pending result is always
 * finished.
 */
private suspend fun CarAutoplay(name: String, local: Boolean, context: Context, scenario: CarScenario, result: BroadcastReceiver.PendingResult) {
    try {
        // Wait up to 12 s for the audio route.
        val routed = withTimeoutOrNull(12_000) { BluetoothOutputWatcher(context).run() } ?: false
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

/** The coroutine CarConnectReceiver launches for a connected car. */
class CarAutoplay(
    private val name: String,
    private val local: Boolean,
    private val context: Context,
    private val scenario: CarScenario,
    private val result: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CarAutoplay(name, local, context, scenario, result)
}

/** Runs the equalizer coroutine CarEqualizerApply for [scenario]. */
@Suppress("UNCHECKED_CAST")
private suspend fun CoroutineScope.CarEqualizerApply(scenario: CarScenario) =
    (CarEqualizerApply(scenario, null) as suspend CoroutineScope.() -> Any?)(this)

/** A reconnect within the cooldown: the player goes on with what it holds, if autoplay is on. */
internal suspend fun playAutoplay(context: Context, name: String, scenario: CarScenario) {
    if (!scenario.autoPlay) return
    val controller = TrackLoader2.connectController(context, playbackToken(context))
    try {
        if (controller.mediaItemCount > 0) controller.play()
        DebugLog.log("car", "$name reconnected: ${TrackLoader2.describeState(controller)}")
    } finally {
        controller.release()
    }
}

internal fun playbackToken(context: Context) =
    session.ControllerToken(context, android.content.ComponentName(context, com.albevel.android.PlaybackService::class.java))
