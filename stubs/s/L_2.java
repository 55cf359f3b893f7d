package s;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.foundation.gestures.DragGestureDetectorKt: f = detectVerticalDragGestures
 * (its compiled $default, reached through a MethodHandle; int = default mask).
 */
public final class L_2 {
    private static final MethodHandle DRAGS;

    static {
        try {
            // Without this exact $default signature, loading this class fails with
            // ExceptionInInitializerError around an IllegalStateException.
            DRAGS = MethodHandles.publicLookup().findStatic(DragGestureDetectorKt.class, "detectVerticalDragGestures$default",
                    MethodType.methodType(Object.class, PointerInputScope.class, Function1.class, Function0.class,
                            Function0.class, Function2.class, Continuation.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object f(PointerInputScope scope, Function1 onDragStart, Function0 onDragEnd, Function0 onDragCancel,
            Function2 onDrag, Continuation continuation, int mask) {
        try {
            return DRAGS.invoke(scope, onDragStart, onDragEnd, onDragCancel, onDrag, continuation, mask, null);
        } catch (Throwable t) {
            // Rethrows the detector's failures unwrapped, checked ones included.
            throw L_2.<RuntimeException>rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
