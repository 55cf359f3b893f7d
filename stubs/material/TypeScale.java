package material;

import androidx.compose.ui.text.TextStyle;

/** Readable alias of the app's typography (L.H2_2 extends it): caption is bodySmall. */
public class TypeScale extends Typography {
    public final TextStyle caption;

    public TypeScale(TextStyle caption, TextStyle labelStyle) {
        super(labelStyle);
        this.caption = caption;
    }
}
