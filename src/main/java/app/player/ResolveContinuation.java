/*
 * Holds resume state for LinkResolver2.resolve. stage and resolved are slots for values resolve
 * keeps across a suspension. invokeSuspend stores the result, sets the top bit of labelBits and
 * calls resolve again with null and this object.
 */
package app.player;

import com.albevel.android.ResolveResult;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkResolver2 stage;
    public ResolveResult resolved;
    public Object result;
    public int labelBits;
    public final LinkResolver2 resolver;

    public ResolveContinuation(LinkResolver2 linkResolver2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.resolver = linkResolver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, this);
    }
}
