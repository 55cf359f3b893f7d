/*
 * Suspension frame for WaveFeedback.submit, keeping index and count across suspension.
 * invokeSuspend stores the resumed value, sets the top bit of label and calls submit with null and
 * this frame.
 */
package app.player;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public int count;
    public Object result;
    public int label;
    public final WaveFeedback feedback;

    public StepContinuation(WaveFeedback waveFeedback, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.feedback = waveFeedback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.feedback.submit(null, this);
    }
}
