package H2

import app.player.DownloadTracker
import app.player.PendingRequest
import java.io.IOException

/**
 * DownloadTracker's call callback (kind 22): each outcome goes to the tracker's queue as
 * (request, result) until cancelOthers closes the tracker; a response that arrives after that is
 * closed instead.
 */
class O_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val tracker: DownloadTracker, private val request: PendingRequest) : H4.j_2 {
    override fun t(call: L4.i_2, e: IOException) {
        synchronized(tracker.lock) {
            if (!tracker.closed) tracker.pending.offer(R3.i_2(request, R3.l_2(R3.a_2.b(e))))
        }
    }

    override fun G(call: L4.i_2, response: H4.J_2) {
        synchronized(tracker.lock) {
            if (tracker.closed) {
                response.close()
                return
            }
            tracker.pending.offer(R3.i_2(request, R3.l_2(response)))
        }
    }
}
