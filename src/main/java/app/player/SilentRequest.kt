/*
 * Sends the key through ApiClient.sendSilently, discarding any result or failure.
 */
package app.player

import com.albevel.android.ApiClient

class SilentRequest(private val key: String) {
    suspend fun run() {
        runCatching { ApiClient.sendSilently(key) }
    }
}
