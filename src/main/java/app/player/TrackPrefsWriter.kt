/*
 * Runs TrackUrnStore.syncTrack for one track as a suspend function of a scope, ignoring the scope.
 */
package app.player

import com.albevel.android.Track
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TrackPrefsWriter(private val track: Track) : suspend (CoroutineScope) -> Unit {
    constructor(track: Track, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(track)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The continuation goes straight to syncTrack, which either returns now or resumes it
        // later.
        suspendCoroutineUninterceptedOrReturn<Unit> { TrackUrnStore.syncTrack(track, it) }
    }
}
