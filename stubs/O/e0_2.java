package O;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

/** Stand-in for androidx.compose.runtime.MutableLongState under the name O.e0_2 (g/h = get/setLongValue): holds the real state. */
public class e0_2 {
    public final MutableLongState state;

    public e0_2(long value) {
        state = SnapshotLongStateKt.mutableLongStateOf(value);
    }

    public long g() {
        return state.getLongValue();
    }

    public void h(long value) {
        state.setLongValue(value);
    }
}
