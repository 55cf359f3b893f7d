package app.player

import com.albevel.android.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * While playback runs, records the position and length of the item the service tracks once a
 * second, so a skip can be reported with how much of the item was heard.
 */
class ProgressUpdater(
    private val player: I1.w_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val service: PlaybackService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            if (player.a()?.a == service.currentMediaId) {
                service.lastPositionMs = player.l0()
                service.lastDurationMs = player.q0().coerceAtLeast(0L)
            }
            delay(1000)
        }
    }
}
