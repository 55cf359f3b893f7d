/*
 * Calls ApiClient.warmup for one track id on the IO dispatcher and returns when that call
 * completes.
 */
package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceWarmup(private val trackId: String) {

    suspend fun warmup() {
        withContext(Dispatchers.IO) {
            ApiClient.warmup(trackId)
        }
    }
}
