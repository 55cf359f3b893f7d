/*
 * Clears the session as a one-shot coroutine body. invoke builds a fresh instance through i and
 * runs invokeSuspend at once with Unit, which sets SessionState.current to null before invoke
 * returns Unit.
 */
package app.player;

public final class ClearSessionCoroutine extends X3.SuspendLambda implements e4.Function2 {
    public ClearSessionCoroutine(int i5, kotlin.coroutines.Continuation continuation) {
        super(i5, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ClearSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ClearSessionCoroutine clearSessionCoroutine = (ClearSessionCoroutine) i((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState holder = SessionState.holder;
        SessionState.current.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
