package L;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.lang.invoke.MethodHandle;

/** Stand-in for material3 IconKt under the renamed name L.l0_2: {@code a} is Icon(Painter, ...). */
public final class l0_2 {
    private static final MethodHandle ICON = Compiled.fn(IconKt.class, "Icon-ww6aTOc", Painter.class);

    private l0_2() {}

    /**
     * material3's Icon also takes ImageVector or ImageBitmap; this stub offers Painter only.
     */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Compiled.call(ICON, painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
