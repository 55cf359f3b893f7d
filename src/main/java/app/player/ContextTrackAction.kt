package app.player

import android.content.Context
import com.albevel.android.Track
import com.albevel.android.App

/** "Download" in the track sheet (kind 9): the sheet closes and the track is queued for download (ScopeLauncher's TrackActionTask). */
class ContextTrackAction(private val close: Function0<Any?>, private val context: Context, private val track: Track, @Suppress("UNUSED_PARAMETER") kind: Int) : e4.a_2 {
    override fun b(): Any? {
        close.invoke()
        ScopeLauncher(App.scope, track, 0).b()
        return Unit
    }
}
