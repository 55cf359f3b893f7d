package L;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3 MaterialThemeKt under the renamed name L.o0_2: {@code a} is MaterialTheme
 * with the code's L.T_2 colours, also provided as L.V_2.a for the code that reads them there.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class o0_2 {
    private o0_2() {}

    public static void a(T_2 colors, Object shapes, Object typography, Object content, Composer composer,
            int changed) {
        int defaults = (shapes == null ? 2 : 0) | (typography == null ? 4 : 0);
        Function2<Composer, Integer, Unit> theme = (c, ch) -> {
            MaterialThemeKt.MaterialTheme(colors.getReal(), (Shapes) shapes, (Typography) typography,
                    (Function2) content, c, 0, defaults);
            return Unit.INSTANCE;
        };
        CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[] {V_2.a.provides(colors)}, theme,
                composer, 0);
    }
}
