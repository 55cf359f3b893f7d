package app.player

import com.albevel.android.App
import com.albevel.android.Track
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Track-sheet items on one track: kind 0 likes or unlikes it, kind 1 removes its download. */
class TrackAction(private val close: Function0<Any?>, private val track: Track, private val kind: Int) : e4.a_2 {
    override fun b(): Any? {
        close.invoke()
        if (kind == 0) {
            App.scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { TrackUrnStore.syncTrack(track, it) } }
        } else {
            App.scope.launch { removeCachedKeys(listOf(track.urn)) }
        }
        return Unit
    }
}
