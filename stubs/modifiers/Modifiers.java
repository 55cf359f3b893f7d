package modifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.ui.ComposedModifierKt (readable names); the logic is in a0.a_2. */
public final class Modifiers {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return a0.a_2.c(composer, modifier);
    }
}
