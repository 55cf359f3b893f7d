package nodes;

/** Stands for the type of the ComposeUiNode.Companion setters; the logic is in z0.h. */
public interface NodeSetter extends z0.h {
}
