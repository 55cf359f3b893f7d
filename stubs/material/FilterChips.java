package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Readable alias of material3 FilterChip, without the always-null border and interactionSource. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FilterChips {
    private FilterChips() {}

    public static void filterChip(boolean selected, Object onClick, Object label, Modifier modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object elevation,
            Composer composer, int changed, int defaults) {
        // Border and interactionSource stay null unless the caller's defaults bits for them make
        // FilterChip use its own defaults.
        ChipKt.FilterChip(selected, (Function0) onClick, (Function2) label, modifier, enabled,
                (Function2) leadingIcon, (Function2) trailingIcon, (Shape) shape, (SelectableChipColors) colors,
                (SelectableChipElevation) elevation, (BorderStroke) null, null, composer, changed, 0, defaults);
    }
}
