/*
 * Collects the flow that ComposeRuntime.observe returns for StartupTask(19) into a ServiceAction
 * bound to the playback service; ServiceWarmup2 runs this as its coroutine body and ignores its
 * scope and completion.
 */
package app.player

import action.ServiceAction
import com.albevel.android.PlaybackService
import state.ComposeRuntime
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun warmUpService(service: PlaybackService) {
    val delay = ComposeRuntime.observe(StartupTask(19))
    delay.collect(ServiceAction(3, service))
}

/** The coroutine PlaybackService launches on start: [warmUpService]. */
class ServiceWarmup2(private val service: PlaybackService, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = warmUpService(service)
}
