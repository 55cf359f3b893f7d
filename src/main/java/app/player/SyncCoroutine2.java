/*
 * Runs CacheCleaner.clean as a coroutine body. invoke creates a fresh instance through i, which
 * records the second argument in scope, and runs invokeSuspend with Unit immediately.
 */
package app.player;

public final class SyncCoroutine2 extends X3.SuspendLambda implements e4.Function2 {
    public Object scope;

    public SyncCoroutine2(int i5, kotlin.coroutines.Continuation continuation) {
        super(i5, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        SyncCoroutine2 syncCoroutine2 = new SyncCoroutine2(2, continuation);
        syncCoroutine2.scope = obj;
        return syncCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        SyncCoroutine2 syncCoroutine2 = (SyncCoroutine2) i((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        syncCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        try {
            // Any Throwable from clean is caught and wrapped by createFailure, and the wrapped
            // value is not kept. A failed clean therefore still ends in Unit and does not reach
            // the caller.
            CacheCleaner.clean();
        } catch (Throwable e) {
            R3.ResultKt.createFailure(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
