/*
 * Carries ServiceLocator.refresh across suspension points. Its public fields give refresh a place
 * to keep values between resumes. On resume, invokeSuspend stores the result, sets label's sign
 * bit and calls refresh again with 0 and this object.
 */
package app.player;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int count;
    public List items;
    public int label;
    public final ServiceLocator owner;
    public ServiceLocator parent;
    public Object result;
    public int stage;
    public int index;
    public int total;

    public RefreshContinuation(ServiceLocator locator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = locator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(0, this);
    }
}
