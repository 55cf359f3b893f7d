package s;

import kotlin.jvm.functions.Function4;

/** Stands for the gesture block of TransformGestureDetectorKt.detectTransformGestures: holds its onGesture. */
public final class B1_2 {
    public final Function4 onGesture;

    public B1_2(Function4 onGesture, Object continuation) {
        this.onGesture = onGesture;
    }
}
