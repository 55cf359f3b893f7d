/*
 * Builds a JSON body of user, track, event and weight and posts it to /history when invoked as a
 * suspend lambda; the continuation argument is unused.
 */
package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation

/** Reports a finished ("full_play") or skipped ("skip") track with the share that was heard; a failure is only logged. */
class SendListenEvent(
    private val userId: String,
    private val trackId: String,
    private val event: String,
    private val weight: Double,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = buildJsonObject {
            put("user", userId)
            put("track", trackId)
            put("event", event)
            put("weight", weight)
        }
        try {
            ApiClient.request("POST", "/history", ApiClient.jsonBody(body.toString()))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops; any other failure is logged
            // with only the event and exception class, then dropped.
            if (e is kotlinx.coroutines.CancellationException) throw e
            DebugLog.log("history", "$event not sent: ${e.javaClass.simpleName}")
        }
    }
}
