/*
 * Fetches an API path and decodes the body with the given serializer, trying hosts in order until
 * one succeeds. Hosts are the configured list rotated to start at ApiHosts.currentIndex, with the
 * primary first unless the path starts with /auth or usePrimary() is false. A later non-primary
 * host that succeeds becomes the stored start index.
 */
package app.player

import com.albevel.android.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.KSerializer
import okhttp3.CacheControl
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.CancellationException

// Tries each API host in turn: 400/401/403/404 fail at once, other failures move on to the next host.
internal suspend fun <T> ApiRequestCoroutine(scope: CoroutineScope, endpoint: String, withSession: Boolean, circuit: KSerializer<T>): T {
    val trimmed = endpoint.removePrefix("https://").removePrefix("http://")
    val path = trimmed.indexOf('/').let { if (it >= 0) trimmed.substring(it) else "/" }
    // Rotation example: three hosts and currentIndex 1 give [h1, h2, h0]; an empty list gives no
    // rotated hosts.
    val hosts = ApiHosts.hosts().let { list ->
        (0 until list.size).map { list[(ApiHosts.currentIndex + it) % list.size] }
    }.let { hosts ->
        if (path.startsWith("/auth") || !ApiHosts.usePrimary()) hosts
        // The primary host goes first, except for auth paths
        else listOf("https://api-primary.example") + hosts
    }
    var last: Exception? = null
    for (host in hosts) {
        val star = host == "https://api-primary.example"

        try {
            val request = Request.Builder().apply { url(host + path)
                ApiClient.sessionId?.let { sessionId -> header("x-session-id", sessionId) }
                if (withSession) {
                    cacheControl(CacheControl.FORCE_NETWORK)
                }
            }.build()
            return ApiClient.await(ApiClient.httpClient.newCall(request)).use { response ->
                val server = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    /* Errors from the primary host fall through to the next host */
                    if (star && (response.code == 403 || response.code >= 500)) {
                        // Thrown as IOException so the generic catch records it and the loop tries
                        // the next host.
                        throw IOException(
                            "star ${response.code}")
                    }
                    if (response.code == 401) Session.clear()  // Unauthorized: drop the session
                    if (response.code in intArrayOf(400, 401, 403, 404)) {
                        // Rethrown past the loop, so no further host is tried; the body is cut to
                        // 300 characters.
                        throw ServiceException(server.take(300), response.code)
                    }
                    throw IOException("API host ${response.code}")
                }
                /* Remember the host that answered for later requests */
                if (!star && host != hosts.firstOrNull { it != "https://api-primary.example" }) {
                    val name = ApiHosts.hosts().indexOf(host)
                    if (name >= 0) {
                        ApiHosts.currentIndex = name
                        ApiHosts.putInt("api2", name)
                    }
                }
                // A decoding error is caught below like a network failure, so the next host is
                // tried.
                ApiClient.json.decodeFromString(circuit, server)
            }
        } catch (e: ServiceException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            last = e
            // Throws if the scope is cancelled, ending the retries instead of moving on.
            scope.coroutineContext.ensureActive()
        }
    }
    throw last ?: IOException("all API hosts unavailable")
}
