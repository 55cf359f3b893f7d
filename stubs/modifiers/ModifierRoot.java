package modifiers;

import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.ui.Modifier.Companion: INSTANCE is the empty Modifier itself. */
public final class ModifierRoot {
    public static final Modifier INSTANCE = Modifier.Companion;
}
