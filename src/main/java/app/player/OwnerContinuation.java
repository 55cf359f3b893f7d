package app.player;

import android.content.Context;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NetworkMonitor L$0;
    public Context L$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final NetworkMonitor owner;

    /**
     * Stores the result and sets the top bit of label. It then passes itself back to
     * monitorNetwork with a null first argument and returns what that call returns.
     */
    public OwnerContinuation(NetworkMonitor owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.monitorNetwork(null, this);
    }
}
