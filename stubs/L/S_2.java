/*
 * Calls AssistChip with null border and interactionSource, a second changed mask of 0 and the
 * caller's default mask unchanged.
 */
package L;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for material3 ChipKt under the renamed name L.S_2: {@code a} is AssistChip without the
 * always-null border and interactionSource.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class S_2 {
    private S_2() {}

    public static void a(Object onClick, Object label, Modifier modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object shape, Object colors, Object elevation, Composer composer, int changed,
            int defaults) {
        ChipKt.AssistChip((Function0) onClick, (Function2) label, modifier, enabled, (Function2) leadingIcon,
                (Function2) trailingIcon, (Shape) shape, (ChipColors) colors, (ChipElevation) elevation,
                (BorderStroke) null, null, composer, changed, 0, defaults);
    }
}
