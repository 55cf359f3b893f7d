/*
 * Forwards each call to its material3 composable, putting null in each dropped parameter and 0 in
 * the dialog's second changed mask; the caller's default masks go on unchanged, so where a bit is
 * clear the null itself is used.
 */
package L;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for material3's merged composables under the renamed name L.k1_2: a = AlertDialog,
 * b = Button, c = HorizontalDivider, d = IconButton, e = OutlinedButton, f = TextButton. The build
 * dropped parameters the code always leaves null (the dialog's icon, some button styles); the
 * masks keep the real numbering and go on unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class k1_2 {
    private static final MethodHandle DIALOG =
            Compiled.fn(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", Function0.class);
    private static final MethodHandle DIVIDER =
            Compiled.fn(DividerKt.class, "HorizontalDivider-9IZ8Weo", Modifier.class);

    private k1_2() {}

    public static void a(Object onDismiss, Object confirmButton, Modifier modifier, Object dismissButton,
            Object title, Object text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, Object properties,
            Composer composer, int changed, int defaults) {
        Compiled.call(DIALOG, onDismiss, confirmButton, modifier, dismissButton, null, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
                properties, composer, changed, 0, defaults);
    }

    public static void b(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object contentPadding, Object content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button((Function0) onClick, modifier, enabled, (Shape) shape, (ButtonColors) colors,
                (ButtonElevation) elevation, (BorderStroke) border, (PaddingValues) contentPadding, null,
                (Function3) content, composer, changed, defaults);
    }

    public static void c(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        Compiled.call(DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    public static void d(Object onClick, Modifier modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton((Function0) onClick, modifier, enabled, (IconButtonColors) colors, null,
                (Function2) content,
                composer, changed, defaults);
    }

    public static void e(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, Composer composer, int changed, int defaults) {
        // contentPadding goes in as null, while OutlinedButton's own default is
        // ButtonDefaults.ContentPadding, taken only when the caller's mask sets bit 7.
        ButtonKt.OutlinedButton((Function0) onClick, modifier, enabled, (Shape) shape, (ButtonColors) colors,
                (ButtonElevation) elevation, (BorderStroke) border, null, null,
                (Function3) content, composer, changed, defaults);
    }

    public static void f(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton((Function0) onClick, modifier, enabled, (Shape) shape, (ButtonColors) colors,
                (ButtonElevation) elevation, null, null, null,
                (Function3) content, composer, changed, defaults);
    }
}
