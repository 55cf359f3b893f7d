/*
 * Continuation state for a suspended TrackLoader2.load call, holding saved text, the resumed value
 * and the label used to resume.
 */
package app.player;

public final class RetryContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final TrackLoader2 loader;

    public RetryContinuation3(TrackLoader2 loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the sign bit of label is set before load is re-entered
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, false, this);
    }
}
