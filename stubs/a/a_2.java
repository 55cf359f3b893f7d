package a;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlinx.serialization.KSerializer;

/** Stand-in for statics the build merged under the name a.a_2: k = clip, c = ListSerializer. */
public final class a_2 {
    private a_2() {}

    public static Modifier k(Modifier modifier, Object shape) {
        return ClipKt.clip(modifier, (Shape) shape);
    }

    public static D4.c_2 c(KSerializer element) {
        return new D4.c_2(element);
    }
}
