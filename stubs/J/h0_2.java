/*
 * Default mask 0, so the given modifier is always used.
 */
package J;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/** Stands for androidx.compose.foundation.text.selection.SelectionContainerKt: c = SelectionContainer. */
public final class h0_2 {
    public static void c(Modifier modifier, Function2 content, Composer composer, int changed) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, 0);
    }
}
