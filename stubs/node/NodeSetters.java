package node;

/** Stands for androidx.compose.ui.node.ComposeUiNode.Companion (readable names); the logic is in z0.i_2. */
public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = z0.i_2.b::invoke;
    public static final NodeSetter SET_MODIFIER = z0.i_2.c::invoke;
    public static final NodeSetter SET_LOCALS = z0.i_2.d::invoke;
    public static final NodeSetter SET_MEASURE_POLICY = z0.i_2.e::invoke;
    public static final NodeSetter SET_HASH = z0.i_2.f::invoke;
}
