package O;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** Stand-in for androidx.compose.runtime.MutableIntState under the name O.d0_2 (g = getIntValue): holds the real state. */
public class d0_2 {
    public final MutableIntState state;

    public d0_2(int value) {
        state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int g() {
        return state.getIntValue();
    }
}
