package material;

import androidx.compose.ui.text.TextStyle;

/** Readable alias of the app's typography (L.H2_2 extends it): labelStyle is labelMedium. */
public class Typography {
    public final TextStyle labelStyle;

    public Typography(TextStyle labelStyle) {
        this.labelStyle = labelStyle;
    }
}
