package L;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import java.lang.invoke.MethodHandle;
import java.lang.reflect.Field;

/**
 * Stand-in for material3 TextKt under the renamed name L.C2_2: {@code b} is Text(String, ...)
 * (compiled "Text--4IGK_g") without the always-null fontStyle and textDecoration; the $changed and
 * $default masks keep the real parameter numbering and go on unchanged.
 */
public final class C2_2 {
    private static final MethodHandle TEXT = Compiled.fn(TextKt.class, "Text--4IGK_g", String.class);
    private static final MethodHandle ALIGN = Compiled.fn(TextAlign.class, "box-impl", int.class);

    private C2_2() {}

    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        Compiled.call(TEXT, text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing,
                null, align(textAlign), lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
                style, composer, changed, changed1, defaults);
    }

    /** The code boxes TextAlign in its own class V0.k_2, whose one int field is the value. */
    private static Object align(Object a) {
        if (a == null || a instanceof TextAlign) return a;
        try {
            for (Field f : a.getClass().getDeclaredFields()) {
                if (f.getType() == int.class && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return ALIGN.invoke(f.getInt(a));
                }
            }
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
        throw new IllegalArgumentException(String.valueOf(a));
    }
}
