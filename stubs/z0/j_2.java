package z0;

import androidx.compose.ui.node.ComposeUiNode;

/** Stands for androidx.compose.ui.node.ComposeUiNode: h = its Companion. */
public final class j_2 {
    public static final ComposeUiNode.Companion h = ComposeUiNode.Companion;
}
