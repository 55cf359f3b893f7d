package node;

/** Stands for the type of ComposeUiNode.Companion.getConstructor(); the logic is in z0.z_2. */
public interface NodeFactory extends z0.z_2 {
}
