package com.albevel.android

import H4.C_2
import app.player.WarmupTask
import kotlinx.coroutines.runBlocking

/** The player's side of the backend: stream URLs, a blocking search for queue jobs, warm-up and shutdown of the shared client. */
object PlayerController {
    /** The tracks the last fetchTracks found. */
    @JvmField @Volatile var tracks: List<Track> = emptyList()

    @JvmStatic fun getHttpClient(): C_2 = ApiClient.getHttpClient()
    @JvmStatic fun streamUrl(urn: String): String? = ApiClient.streamUrl(urn, 6)
    @JvmStatic fun hqStreamUrl(urn: String): String? = ApiClient.hqStreamUrl(urn, true, false)

    @JvmStatic fun fetchTracks(query: String, page: Int): List<Track> =
        runBlocking { ApiClient.getTracks(query, page, 20).items }.also { tracks = it }

    suspend fun runDelayedInit() = WarmupTask().run()

    /** Cancels the calls in flight and closes idle connections. */
    @JvmStatic fun shutdown() {
        val real = ApiClient.getHttpClient().real
        real.dispatcher.cancelAll()
        real.connectionPool.evictAll()
    }
}
