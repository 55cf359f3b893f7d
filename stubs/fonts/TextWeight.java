package fonts;

import androidx.compose.ui.text.font.FontWeight;

/** Stands for androidx.compose.ui.text.font.FontWeight.Companion: TITLE = Medium; the values are O0.k_2's. */
public final class TextWeight {
    public static final FontWeight TITLE = O0.k_2.l;
}
