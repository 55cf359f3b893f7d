/*
 * Record of one enqueued call: its key, the call object, and the System.currentTimeMillis value
 * taken by enqueue.
 */
package app.player;

public final class PendingRequest {
    public final String key;
    public final L4.i_2 deferred;
    public final long startedAt;

    public PendingRequest(String str, L4.i_2 call, long j) {
        this.key = str;
        this.deferred = call;
        this.startedAt = j;
    }
}
