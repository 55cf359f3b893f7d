/*
 * Holds the suspended state of FlowOps.refreshTracks between resumptions: the L$ and I$0 fields
 * keep its locals, while result and label track its progress.
 */
package app.player;

import java.util.concurrent.atomic.AtomicInteger;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AtomicInteger L$0;
    public androidx.compose.runtime.MutableState L$1;
    public androidx.compose.runtime.MutableState L$2;
    public androidx.compose.runtime.MutableState L$3;
    public androidx.compose.runtime.MutableState L$4;
    public androidx.compose.runtime.MutableState L$5;
    public int I$0;
    public Object result;
    public int label;

    public SyncContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override // X3.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so refreshTracks continues from
        // its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return FlowOps.refreshTracks(null, null, null, null, null, null, null, 0, this);
    }
}
