package com.albevel.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.player.NetworkUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The client App.onCreate builds: OkHttp with its limits, cache and the app's interceptors. */
@RunWith(RobolectricTestRunner::class)
class AppHttpClientTest {
    @Test
    fun offlineRequestsAreAnsweredFromTheCacheAndProbeMarkersAreDropped() {
        val hits = AtomicInteger()
        var probeHeader: String? = "unset"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                hits.incrementAndGet()
                probeHeader = ex.requestHeaders.getFirst("x-scd-probe")
                val body = "v${hits.get()}".toByteArray()
                ex.responseHeaders.add("Cache-Control", "max-age=0")
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val client = ClientHolder.client!!.real
            assertEquals(96, client.dispatcher.maxRequests)
            assertEquals(24, client.dispatcher.maxRequestsPerHost)
            val base = "http://127.0.0.1:${server.address.port}"
            fun get(path: String, probe: Boolean = false) = client.newCall(Request.Builder().url(base + path)
                .apply { if (probe) header("x-scd-probe", "1") }.build()).execute().use { it.code to it.body!!.string() }

            // Without internet on the active network, only the cache may answer: it holds nothing yet.
            assertEquals(504, get("/a").first)
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(cm.getNetworkCapabilities(cm.activeNetwork)).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            assertEquals(200 to "v1", get("/a"))
            // In offline mode a stored response is served however stale, and nothing reaches the server.
            NetworkUtils.offline.value = true
            assertEquals(200 to "v1", get("/a"))
            assertEquals(1, hits.get())
            // A probe goes out even offline, without its marker.
            assertEquals(200 to "v2", get("/c", probe = true))
            assertNull(probeHeader)
        } finally {
            NetworkUtils.offline.value = false
            server.stop(0)
        }
    }
}
