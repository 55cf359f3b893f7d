package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.ComposeRuntime
import kotlin.coroutines.Continuation
/**
 * Suspends until the observed flow completes, feeding each value to StartupCollector.
 */
suspend fun runStartupTask3() {
    val ctx5 = ComposeRuntime.observe(StartupTask(20))
    ctx5.collect(StartupCollector)
}

/** The coroutine PlaybackService launches on start: [runStartupTask3]. */
class StartupTask3(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runStartupTask3()
}

/** Each change of the start/centre/end settings re-applies the stored equalizer to the player's session. */
object StartupCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = app.AudioEffectHolder.apply()
}
