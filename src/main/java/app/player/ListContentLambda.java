/*
 * Composable callback that passes the items, the dismiss callback and the item-click callback to
 * FlowOps.ListSection when type is 0, and to FlowOps.ListDialog for any other type.
 */
package app.player;

import java.util.List;

public final class ListContentLambda implements e4.e_2 {
    public final int type;
    public final List items;
    public final e4.a_2 onDismiss;
    public final e4.c_2 onItemClick;

    /**
     * This constructor always sets type 0, which selects FlowOps.ListSection.
     */
    public ListContentLambda(List items, e4.a_2 onDismiss, e4.c_2 onItemClick, int flags) {
        this.type = 0;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
    }

    /**
     * The parameter order differs from the other constructor: onItemClick comes before onDismiss
     * here.
     */
    public ListContentLambda(List items, e4.c_2 onItemClick, e4.a_2 onDismiss, int flags, int type) {
        this.type = type;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int type = this.type;
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).getClass();
        switch (type) {
            case 0:
                // Both branches pass O.b_2.y(49) as the first argument, not the incoming Integer.
                FlowOps.ListSection(O.b_2.y(49), composer, this.onDismiss, this.onItemClick, this.items);
                return R3.z_2.a;
            case 1: {
                int changed = O.b_2.y(49);
                e4.c_2 onItemClick = this.onItemClick;
                FlowOps.ListDialog(changed, composer, this.onDismiss, onItemClick, this.items);
                return R3.z_2.a;
            }
            // Every type other than 0 and 1 takes the same ListDialog path as type 1.
            default: {
                int changed = O.b_2.y(49);
                e4.c_2 onItemClick = this.onItemClick;
                FlowOps.ListDialog(changed, composer, this.onDismiss, onItemClick, this.items);
                return R3.z_2.a;
            }
        }
    }
}
