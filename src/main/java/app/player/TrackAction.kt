package app.player

import com.albevel.android.App
import com.albevel.android.Track
import kotlinx.coroutines.launch

/** Track-sheet items on one track: kind 0 likes or unlikes it (ScopeLauncher's TrackPrefsWriter), kind 1 removes its download. */
class TrackAction(private val close: Function0<Any?>, private val track: Track, private val kind: Int) : e4.a_2 {
    override fun b(): Any? {
        close.invoke()
        if (kind == 0) {
            ScopeLauncher(App.scope, track, 1).b()
        } else {
            App.scope.launch { removeCachedKeys(listOf(track.urn)) }
        }
        return Unit
    }
}
