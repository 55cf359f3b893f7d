package s;

import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

/** Stands for androidx.compose.foundation.gestures.TransformGestureDetectorKt: e = detectTransformGestures. */
public final class S0_2 {
    @SuppressWarnings("unchecked")
    public static Object e(PointerInputScope scope, B1_2 block, Continuation continuation) {
        // panZoomLock is fixed at false, the library's own default.
        return TransformGestureDetectorKt.detectTransformGestures(scope, false, block.onGesture, continuation);
    }
}
