package app.player

import android.content.Context
import com.albevel.android.Track

/** "Play next" and "Start radio" in the track sheet: the same actions as [TrackQueueTask]'s two forms. */
class TrackPlayerAction private constructor(private val task: TrackQueueTask) : e4.a_2 {
    override fun b(): Any? = task.b()

    constructor(close: Function0<Any?>, controller: G2.z_2?, track: Track, context: Context) :
        this(TrackQueueTask(e4.Function0 { close.invoke() }, controller, track, context))

    constructor(close: Function0<Any?>, context: Context, controller: G2.z_2, track: Track) :
        this(TrackQueueTask(e4.Function0 { close.invoke() }, context, controller, track))
}
