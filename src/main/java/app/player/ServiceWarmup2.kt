package app.player

import action.ServiceAction
import com.albevel.android.PlaybackService
import state.ComposeRuntime

/**
 * Suspends until the observed flow completes, passing each value to ServiceAction.
 */
suspend fun warmUpService(service: PlaybackService) {
    val delay = ComposeRuntime.observe(StartupTask(19))
    delay.collect(ServiceAction(3, service))
}
