package s;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stands for androidx.compose.foundation.gestures.TapGestureDetectorKt: e = detectTapGestures with
 * onPress at its default (its compiled $default, reached through a MethodHandle; int = default mask).
 */
public final class A1_2 {
    private static final MethodHandle TAPS;

    static {
        try {
            TAPS = MethodHandles.publicLookup().findStatic(TapGestureDetectorKt.class, "detectTapGestures$default",
                    MethodType.methodType(Object.class, PointerInputScope.class, Function1.class, Function1.class,
                            Function3.class, Function1.class, Continuation.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object e(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function1 onTap,
            Continuation continuation, int mask) {
        try {
            // Bit 4 keeps onPress at its default whatever the caller's mask says, so the null
            // passed in its place is ignored.
            return TAPS.invoke(scope, onDoubleTap, onLongPress, (Function3) null, onTap, continuation, mask | 4, null);
        } catch (Throwable t) {
            throw L_2.<RuntimeException>rethrow(t);
        }
    }
}
