package app.player

import androidx.media3.common.Player
import com.albevel.android.Track
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts radio from the track and passes the number of queued tracks to the callback on the main thread.
 */
internal suspend fun RadioStarter(service: Player, track: Track, callback: (Int) -> Unit) {
    // Throwable is caught, so errors as well as exceptions count as zero queued tracks.
    val queued = try {
        RadioManager.startRadio(service, track)
    } catch (e: Throwable) {
        // Cancellation propagates; any other failure is logged and counts as no queued tracks.
        if (e is CancellationException) throw e
        DebugLog.log("radio", "failed: ${e.javaClass.simpleName} ${e.message?.take(80).orEmpty()}")
        0
    }
    // The callback always runs, receiving 0 on failure.
    withContext(Dispatchers.Main) { callback(queued) }
}
