/*
 * Resumption object for TrackLoader2.loadTracks: invokeSuspend stores the resumed value and
 * re-enters loadTracks with null arguments and itself.
 */
package app.player;

public final class LoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public Object output;
    public Object state;
    public Object element;
    public f4.u_2 ref;
    public int counter;
    public Object value;
    public int label;

    public LoadContinuation2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of label marks a resumption; the other fields are not touched here.
        this.label |= Integer.MIN_VALUE;
        return TrackLoader2.loadTracks(null, null, null, this);
    }
}
