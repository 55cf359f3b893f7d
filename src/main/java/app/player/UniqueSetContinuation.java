/*
 * Resumption object for ServiceLocator.collectUnique: invokeSuspend records the resumed value and
 * calls collectUnique again with itself, on the locator it was built with.
 */
package app.player;

import java.util.LinkedHashSet;

public final class UniqueSetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ServiceLocator savedLocator;
    public LinkedHashSet items;
    public Object result;
    public int label;
    public final ServiceLocator locator;

    public UniqueSetContinuation(ServiceLocator serviceLocator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.locator = serviceLocator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.locator.collectUnique(this);
    }
}
