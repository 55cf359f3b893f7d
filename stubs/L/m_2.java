package L;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3 AndroidMenu_androidKt under the renamed name L.m_2: {@code b} is
 * DropdownMenuItem without the always-null interactionSource.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class m_2 {
    private m_2() {}

    public static void b(Object text, Object onClick, Modifier modifier, Object leadingIcon, Object trailingIcon,
            boolean enabled, Object colors, Object contentPadding, Composer composer, int changed, int defaults) {
        // Object arguments are cast, so wrong types throw ClassCastException instead of failing to
        // compile.
        AndroidMenu_androidKt.DropdownMenuItem((Function2) text, (Function0) onClick, modifier,
                (Function2) leadingIcon, (Function2) trailingIcon, enabled, (MenuItemColors) colors,
                (PaddingValues) contentPadding, null, composer, changed, defaults);
    }
}
