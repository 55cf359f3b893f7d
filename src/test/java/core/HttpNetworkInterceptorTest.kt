/*
 * Runs a real OkHttp client with a disk cache and two HttpNetworkInterceptor instances against a
 * local JDK HttpServer. A 401 on a stream path must leave AuthState's authenticated and streamOk
 * flags both true. A 200 sent as Cache-Control: no-store must still reach the cache, so the same
 * URL is answered from it after the server stops.
 */
package core

import android.app.Application
import app.player.AuthState
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpNetworkInterceptorTest {
    @Test
    fun uncacheableAnswersAreKeptForOfflineAndAStream401IsMarked() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tracks") { ex ->
            ex.responseHeaders.add("Cache-Control", "no-store")
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.createContext("/stream/x") { ex -> ex.sendResponseHeaders(401, -1); ex.close() }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val client = OkHttpClient.Builder().cache(Cache(Files.createTempDirectory("http").toFile(), 1L shl 20))
            .addNetworkInterceptor(HttpNetworkInterceptor(0)).addNetworkInterceptor(HttpNetworkInterceptor(1)).build()
        try {
            // Starting false means the check below passes only if the 401 call set it.
            AuthState.authenticated.value = false
            client.newCall(Request.Builder().url("$base/stream/x").build()).execute().close()
            assertTrue(AuthState.authenticated.value && AuthState.streamOk.value)
            client.newCall(Request.Builder().url("$base/tracks").build()).execute().use { assertEquals("ok", it.body!!.string()) }
        } finally {
            server.stop(0)
        }
        // With the server gone, the answer comes from the cache as NetworkCacheInterceptor asks offline.
        val offline = Request.Builder().url("$base/tracks").cacheControl(CacheControl.FORCE_CACHE).build()
        // FORCE_CACHE never goes to the network and yields a 504 when nothing is stored, so
        // reading ok proves the no-store answer was kept.
        client.newCall(offline).execute().use { assertEquals("ok", it.body!!.string()) }
    }
}
