package A0;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import O.o_2;

/**
 * Stand-in for the app's R8 outline class A0.H_2: shared snippets of the compiled code (hash
 * folding, string concatenation, toasts, a boolean preference write, and composer group/node steps
 * handing on to the real Compose runtime, ui and foundation).
 */
public class H_2 {
    private static final MethodHandle HEIGHT;

    static {
        try {
            HEIGHT = MethodHandles.publicLookup().findStatic(SizeKt.class, "height-3ABfNKs",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** One data-class hash step: (hash + s.hashCode()) * multiplier. */
    public static int a(int hash, int multiplier, String s) {
        return (hash + s.hashCode()) * multiplier;
    }

    /** Ends the current replace group, starts the next one and reads its remembered value. */
    public static Object c(int key, o_2 c) {
        c.s();
        c.W(key);
        return c.L();
    }

    /** Ends the current group, starts the next one and reads its remembered value. */
    public static Object d(int key, o_2 c, boolean isNode) {
        c.p(isNode);
        c.W(key);
        return c.L();
    }

    /** A string resource read inside its own replace group. */
    public static String i(o_2 c, int key, int id, o_2 c2, boolean isNode) {
        c.W(key);
        String s = StringResources_androidKt.stringResource(id, c2, 0);
        c.p(isNode);
        return s;
    }

    /** A spacer of the given height, then a string resource. */
    public static String j(Modifier modifier, float height, o_2 c, int id, o_2 c2) {
        try {
            SpacerKt.Spacer((Modifier) HEIGHT.invokeExact(modifier, height), c, 0);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        return StringResources_androidKt.stringResource(id, c2, 0);
    }

    public static String k(String s, int i) {
        return s + i;
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    /** Sets a layout node's measure policy and locals; returns the key-hash setter to apply next. */
    public static z0.h p(o_2 c, Object measurePolicy, o_2 c2, Object locals) {
        O.b_2.v(c, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        O.b_2.v(c2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        return z0.i_2.f;
    }

    /** Closes three groups or nodes in turn. */
    public static void t(o_2 c, boolean first, boolean second, boolean third) {
        c.p(first);
        c.p(second);
        c.p(third);
    }

    public static void u(Context context, int id, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(id), duration).show();
    }

    public static void v(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
