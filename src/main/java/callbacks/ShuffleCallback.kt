package callbacks

import com.albevel.android.PlaybackService

/** Runs after the shuffle mode changes (kind 11): the service's SHUFFLE button follows it. */
class ShuffleCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val service: PlaybackService) : e4.Function0 {
    override fun invoke(): Any {
        service.updateCustomLayout()
        return Unit
    }
}
