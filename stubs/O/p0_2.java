package O;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.RecomposeScopeImpl as endRestartGroup returns it (O.o_2.t()):
 * the restart block the code stores in d is run by the real scope when it recomposes.
 */
public final class p0_2 {
    public Function2 d;

    p0_2(ScopeUpdateScope scope) {
        scope.updateScope((c, changed) -> {
            d.invoke(o_2.of(c), changed);
            return Unit.INSTANCE;
        });
    }
}
