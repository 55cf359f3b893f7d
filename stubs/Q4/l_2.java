package Q4;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

/**
 * Stands for statics the build merged: ScrollKt (S = rememberScrollState(0), U = verticalScroll or
 * horizontalScroll with their defaults) and AlphaKt (l = alpha).
 */
public final class l_2 {
    public static ScrollState S(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier U(Modifier modifier, ScrollState state, boolean vertical) {
        return vertical ? ScrollKt.verticalScroll(modifier, state, true, null, false)
                : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }

    public static Modifier l(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }
}
