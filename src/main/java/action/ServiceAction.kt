package action

import com.albevel.android.PlaybackService
import kotlinx.coroutines.flow.FlowCollector

/** Collector of the liked-URN flow ServiceWarmup2 observes: each change refreshes the session's buttons (kind 3). */
class ServiceAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val service: PlaybackService) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = service.updateCustomLayout()
}
