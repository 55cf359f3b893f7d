/*
 * Coroutine body that replaces the published playback status with a copy built by
 * PlaybackStatus.copy. This index is passed in the fourth position, and the call ends with the
 * value 1007.
 */
package app.player;

import kotlinx.coroutines.CoroutineScope;
import R3.ResultKt;
import kotlin.Unit;
import X3.SuspendLambda;
import kotlin.coroutines.Continuation;
import e4.Function2;

public final class SetCurrentIndex extends SuspendLambda implements Function2 {
    public final int index;

    public SetCurrentIndex(int i, Continuation continuation) {
        super(2, continuation);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCurrentIndex) i((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new SetCurrentIndex(this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ServiceLinks serviceLinks = ServiceLinks.INSTANCE;
        PlaybackStatus status = ServiceLinks.currentStatus();
        // When no status is set, null is stored again, so this never creates a status from
        // nothing.
        ServiceLinks.setStatus(status != null ? PlaybackStatus.copy(status, null, null, 0, this.index, 0, null, null, 0, false, 1007) : null);
        return Unit.INSTANCE;
    }
}
