/*
 * Runs PlayerController.shutdown as a coroutine body. invoke makes a fresh instance through i,
 * runs invokeSuspend at once with Unit and returns Unit, so the shutdown call has been made before
 * invoke returns.
 */
package app.player;

public final class ShutdownCoroutine extends X3.SuspendLambda implements e4.Function2 {
    public ShutdownCoroutine(int i5, kotlin.coroutines.Continuation continuation) {
        super(i5, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ShutdownCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        ShutdownCoroutine shutdownCoroutine = (ShutdownCoroutine) i((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        shutdownCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, in which case shutdown is not called.
        R3.ResultKt.throwOnFailure(obj);
        com.albevel.android.PlayerController.shutdown();
        return kotlin.Unit.INSTANCE;
    }
}
