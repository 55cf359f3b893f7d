package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.albevel.android.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceWarmup(private val trackId: String) : suspend (CoroutineScope) -> Unit {
    constructor(trackId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(trackId)

    override suspend fun invoke(scope: CoroutineScope) = warmup()


    suspend fun warmup() {
        // The call runs on IO so the caller's thread is not blocked. Exceptions still reach the
        // caller.
        withContext(Dispatchers.IO) {
            ApiClient.warmup(trackId)
        }
    }
}
