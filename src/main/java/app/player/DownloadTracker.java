/*
 * Tracks calls so that cancelOthers can act on all but one of them. enqueue gets a call from
 * client.b, records it with its key and start time, counts it in activeCount, and passes the call
 * to its e method. cancelOthers sets closed under lock, calls d on every other recorded call,
 * drains the pending queue while closing each response it holds, and then resets activeCount to
 * zero.
 */
package app.player;

import kotlin.Result.Failure;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class DownloadTracker {
    public boolean closed;
    public int activeCount;
    public final LinkedBlockingQueue pending = new LinkedBlockingQueue<>();
    public final Object lock = new Object();
    public final ArrayList requests = new ArrayList<>();

    public final void enqueue(String str, H4.C_2 client, H4.E_2 request) {
        L4.i_2 call = client.b(request);
        PendingRequest pendingRequest = new PendingRequest(str, call, System.currentTimeMillis());
        this.requests.add(pendingRequest);
        this.activeCount++;
        call.e(new H2.O_2(22, this, pendingRequest));
    }

    public final void cancelOthers(PendingRequest pendingRequest) {
        synchronized (this.lock) {
            this.closed = true;
        }
        for (PendingRequest other : (ArrayList<PendingRequest>) this.requests) {
            if (other != pendingRequest) {
                other.deferred.d();
            }
        }
        // Close every response that is still waiting in the queue
        while (true) {
            R3.i_2 entry = (R3.i_2) this.pending.poll();
            if (entry != null) {
                // An entry whose value is a Result failure yields no response and is skipped, so
                // only successful responses are closed.
                Object value = ((R3.l_2) entry.j).i;
                H4.J_2 response = (H4.J_2) (value instanceof Failure ? null : value);
                if (response != null) {
                    response.close();
                }
            } else {
                this.activeCount = 0;
                return;
            }
        }
    }
}
