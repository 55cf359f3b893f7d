/*
 * Coroutine body that turns a pending request into a visible dialog. When
 * RequestIdGenerator.pendingFlag is true, it sets the state it was built with to visible and then
 * clears the flag.
 */
package app.player;

import e4.Function2;
import androidx.compose.runtime.MutableState;
import R3.ResultKt;
import kotlin.Unit;
import X3.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ClearPendingFlag extends SuspendLambda implements Function2 {
    public final MutableState state;

    public ClearPendingFlag(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given continuation through i, then runs its body
        // with Unit as the resumed value.
        return ((ClearPendingFlag) i((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new ClearPendingFlag(this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState pending = RequestIdGenerator.pendingFlag;
        // Because the flag is cleared after use, a second run does nothing until something sets
        // the flag true again.
        if (((Boolean) pending.getValue()).booleanValue()) {
            DialogStates.setVisible(this.state, true);
            pending.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
