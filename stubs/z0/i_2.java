package z0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters
 * (fields b..f; methods a()..e() name the same ones in another order).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class i_2 {
    private static final ComposeUiNode.Companion C = ComposeUiNode.Companion;
    public static final z_2 b = C.getConstructor()::invoke;
    public static final h c = setter(C.getSetModifier());
    public static final h d = setter(C.getSetResolvedCompositionLocals());
    public static final h e = setter(C.getSetMeasurePolicy());
    public static final h f = setter(C.getSetCompositeKeyHash());

    private static h setter(Function2 real) {
        return real::invoke;
    }

    public static z_2 a() { return b; }
    public static h b() { return f; }
    public static h c() { return e; }
    public static h d() { return c; }
    public static h e() { return d; }
}
