/*
 * A two-argument callback that updates one MutableState. The kind chosen at construction fixes how
 * the two inputs are read. Kind 0 treats them as a pointer change and a drag delta and adds the
 * delta to a float state. Any other kind treats them as a source and title and rebuilds the stored
 * CarScenario with them.
 */
package app.player;

import com.albevel.android.CarScenario;
import e4.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class UpdateAction implements Function2 {
    public final MutableState state;
    public final int kind;

    public UpdateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        kotlin.Unit result;
        MutableState target;
        float delta;
        switch (kind) {
            case 0:
                t0.s_2 scope = new t0.s_2((androidx.compose.ui.input.pointer.PointerInputChange) first);
                delta = ((Number)second).floatValue();
                Intrinsics.checkNotNullParameter(scope, "<unused var>");
                target = this.state;
                // The delta is added to the current float. Example: 10f with a delta of -3f
                // becomes 7f, with no bound applied.
                target.setValue(((Number)target.getValue()).floatValue() + delta);
                result = Unit.INSTANCE;
                break;
            default:
                String source = (String)first;
                String title = (String)second;
                // Non-kind-0 calls fail here on a null source or title, before the state is
                // touched.
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(title, "title");
                target = this.state;
                // Only source and title are supplied as new values to CarScenario.copy. The other
                // slots receive null, false and 231 as written here.
                target.setValue(CarScenario.copy((CarScenario)target.getValue(), (String)null, (String)null, source, title, false, false, (String)null, 231));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
