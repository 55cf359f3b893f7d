package h4;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in for statics the build merged under the name h4.a_2: y = FontWeight.SemiBold. */
public final class a_2 {
    private a_2() {}

    public static FontWeight y() {
        return FontWeight.Companion.getSemiBold();
    }
}
