/*
 * Pointer-input handler whose kind selects one of two gesture setups over three untyped slots,
 * which are cast on every call. Kind 0 expects three MutableStates and hands a ZoomPanHandler
 * built from them to s.S0_2.e. Any other kind expects a CoroutineScope, an Animatable and an
 * e4.a_2, and passes three callbacks built from them to s.L_2.f. Both branches return the
 * coroutine suspended marker when the callee suspends, and Unit otherwise.
 */
package app.player;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come in the order first, second, third, then kind. A slot whose type does not fit
     * the kind fails with ClassCastException when invoke runs, not here.
     */
    public PointerInputHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.second;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.third;
                androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.first;
                // The states reach ZoomPanHandler in slot order first, second, third, even though
                // they are read into locals in another order.
                s.B1_2 gestureHandler = new s.B1_2(new ZoomPanHandler(mutableState3, mutableState, mutableState2), null);
                Object result = s.S0_2.e(scope, gestureHandler, continuation);
                kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit = R3.z_2.a;
                // Together these two checks leave the suspended marker as it is and turn any other
                // result into Unit.
                if (result != suspendState) {
                    result = unit;
                }
                if (result == suspendState) {
                    unit = result;
                }
                return unit;
            default:
                e4.a_2 function0 = (e4.a_2) this.third;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.first;
                androidx.compose.animation.core.Animatable partnerId = (androidx.compose.animation.core.Animatable) this.second;
                // Only the first callback also receives the e4.a_2 from third; all three share the
                // same scope and Animatable.
                Object gestureResult = s.L_2.f(scope, null, new ActionRunner(coroutineScope, partnerId, function0, 6), new decoding.ActionRunner(11, coroutineScope, partnerId), new ControlLambda(1, coroutineScope, partnerId), continuation, 1);
                if (gestureResult != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    gestureResult = R3.z_2.a;
                }
                return gestureResult;
        }
    }
}
