package layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.foundation.layout.SpacerKt (readable names); the logic is in w.c_2. */
public final class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        w.c_2.a(composer, modifier);
    }
}
