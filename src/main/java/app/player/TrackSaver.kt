/*
 * Saves the track through TrackUrnStore.save, handing it this coroutine's continuation directly.
 */
package app.player

import com.albevel.android.Track
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TrackSaver(private val track: Track) {
    suspend fun run() { suspendCoroutineUninterceptedOrReturn<Any?> { TrackUrnStore.save(track, it) } }
}
