package L;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Stand-in for material3 CheckboxKt under the renamed name L.D_2: {@code a} is Checkbox without the always-null interactionSource. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class D_2 {
    private D_2() {}

    public static void a(boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, modifier, enabled, (CheckboxColors) colors, null,
                composer, changed, defaults);
    }
}
