/*
 * Continuation that re-enters CacheManager.refresh: it stores the resumed value in result, sets
 * the sign bit of flags, and passes itself to the owner's refresh.
 */
package app.player;

import coroutines.ContinuationStep;

public final class ResumableContinuation extends ContinuationStep {
    public CacheManager cache;
    public Object label;
    public Object result;
    public int flags;
    public final CacheManager owner;

    public ResumableContinuation(CacheManager cacheManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.flags |= Integer.MIN_VALUE;
        // Returns whatever refresh returns for this resumption.
        return this.owner.refresh(null, this);
    }
}
