/*
 * Runs DownloadTracker against a local HttpServer. /ok answers 200 with a two-byte body, and /late
 * holds its reply until the latch is released. One test checks that an enqueued call puts an entry
 * holding its key and response into pending. The other checks that after cancelOthers the tracker
 * is closed and the held call queues nothing.
 */
package app.player

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadTrackerTest {
    private val release = CountDownLatch(1)
    /**
     * Port 0 lets the system pick a free port, which request reads back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ok") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("ok".toByteArray()) } }
        // Waits up to 10 seconds for the latch, so the late reply can be held until after
        // cancelOthers.
        createContext("/late") { release.await(10, TimeUnit.SECONDS); it.sendResponseHeaders(200, -1); it.close() }
        start()
    }
    private val client = H4.C_2(H4.B_2())

    private fun request(path: String) = H4.E_2(Request.Builder().url("http://127.0.0.1:${server.address.port}$path").build())

    @After
    fun stop() {
        // Counting down again in teardown frees any handler still waiting, so the server stops
        // without delay.
        release.countDown()
        server.stop(0)
    }

    @Test
    fun eachCallReachesTheQueueWithItsRequest() {
        val tracker = DownloadTracker()
        tracker.enqueue("a", client, request("/ok"))
        val entry = tracker.pending.poll(10, TimeUnit.SECONDS) as R3.i_2
        assertEquals("a", (entry.i as PendingRequest).key)
        assertEquals(200, ((entry.j as R3.l_2).i as H4.J_2).l)
    }

    @Test
    fun nothingIsQueuedOnceTheOthersAreCancelled() {
        val tracker = DownloadTracker()
        tracker.enqueue("late", client, request("/late"))
        tracker.cancelOthers(null)
        // The late reply is released only after cancelOthers, so it arrives once the tracker is
        // already closed.
        release.countDown()
        assertTrue(tracker.closed)
        assertNull(tracker.pending.poll(1, TimeUnit.SECONDS))
    }
}
