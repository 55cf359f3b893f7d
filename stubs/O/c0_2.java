package O;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/** Stand-in for androidx.compose.runtime.MutableFloatState under the name O.c0_2 (g/h = get/setFloatValue): holds the real state. */
public class c0_2 {
    public final MutableFloatState state;

    public c0_2(float value) {
        state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public float g() {
        return state.getFloatValue();
    }

    public void h(float value) {
        state.setFloatValue(value);
    }
}
