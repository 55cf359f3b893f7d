/*
 * Continuation object for FlowOps.retryFilterTracks, holding its locals and progress label across
 * suspension points.
 */
package app.player;

import java.util.List;

public final class ResumableTask extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public e4.f_2 block;
    public e4.c_2 callback;
    public List items;
    public int index;
    public Object result;
    public int label;

    public ResumableTask(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption. retryFilterTracks is
        // re-entered with null arguments and restores its state from the fields of this object.
        this.label |= Integer.MIN_VALUE;
        return FlowOps.retryFilterTracks(null, null, null, null, null, this);
    }
}
