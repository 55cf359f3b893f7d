package app.player;

/**
 * A coroutine body that clears the current session value without suspending.
 */
public final class ClearSessionCoroutine extends X3.SuspendLambda implements e4.Function2 {
    public ClearSessionCoroutine(int i5, V3.Continuation continuation) {
        super(i5, continuation);
    }

    @Override
    public final V3.Continuation i(V3.Continuation continuation, Object obj) {
        return new ClearSessionCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q4.CoroutineScope coroutineScope = (q4.CoroutineScope) obj;
        // The continuation from i runs at once, and the call always returns Unit.
        ClearSessionCoroutine clearSessionCoroutine = (ClearSessionCoroutine) i((V3.Continuation) obj2, coroutineScope);
        R3.Unit unit = R3.Unit.INSTANCE;
        clearSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState holder = SessionState.holder;
        // After this runs, readers of SessionState.current see null.
        SessionState.current.setValue(null);
        return R3.Unit.INSTANCE;
    }
}
