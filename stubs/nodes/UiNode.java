package nodes;

import androidx.compose.ui.node.ComposeUiNode;

/** Stands for androidx.compose.ui.node.ComposeUiNode: COMPANION holds its real Companion. */
public final class UiNode {
    public static final UiNode COMPANION = new UiNode(ComposeUiNode.Companion);

    public final ComposeUiNode.Companion companion;

    private UiNode(ComposeUiNode.Companion companion) {
        this.companion = companion;
    }
}
