package action

import com.albevel.android.PlaybackService
import kotlinx.coroutines.flow.FlowCollector

/** Collector of the liked urns (kind 3): each change re-labels the session's like button. */
class ServiceAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val service: PlaybackService) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        service.updateCustomLayout()
    }
}
