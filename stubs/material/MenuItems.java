package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Readable alias of material3 DropdownMenuItem: dropdownMenuItem is L.m_2.b. */
public final class MenuItems {
    private MenuItems() {}

    public static void dropdownMenuItem(Object text, Object onClick, Modifier modifier, Object leadingIcon,
            Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Composer composer,
            int changed, int defaults) {
        L.m_2.b(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, composer,
                changed, defaults);
    }
}
