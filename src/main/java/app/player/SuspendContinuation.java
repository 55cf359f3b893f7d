/*
 * Continuation state for SyncWorker.sync that keeps index, isFirst, isLast, value and key across
 * suspensions. On resume it stores the result in payload, sets the sign bit of flags so sync
 * treats the call as a resumption, and calls sync again with this object. The other arguments are
 * passed as null, 0, false and false.
 */
package app.player;

import java.io.Serializable;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SyncWorker owner;
    public int flags;
    public boolean isFirst;
    public boolean isLast;
    public int index;
    public Object value;
    public Object payload;
    public Serializable key;

    public SuspendContinuation(SyncWorker owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.sync(null, 0, false, false, this);
    }
}
