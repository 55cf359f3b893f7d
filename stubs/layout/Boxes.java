package layout;

import androidx.compose.ui.Alignment;

/** Stands for androidx.compose.foundation.layout.BoxKt (readable names); the logic is in w.o_2. */
public final class Boxes {
    public static x0.J_2 boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return w.o_2.d(alignment, propagateMinConstraints);
    }
}
