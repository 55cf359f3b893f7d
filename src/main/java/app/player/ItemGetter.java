/*
 * Takes an index and returns null after looking up that position in the held list. The kind is
 * stored, but every branch, including the default, does the same lookup.
 */
package app.player;

import java.util.List;

public final class ItemGetter extends f4.k_2 implements e4.c_2 {
    public final List items;
    public final int kind;

    public ItemGetter(int kind, List list) {
        super(1);
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object a(Object obj) {
        // The argument must be a Number, or a ClassCastException is thrown; a fractional value is
        // truncated by intValue, so 2.9 reads index 2.
        int index = ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                // The element is discarded; an index outside 0..size-1 makes List.get throw
                // IndexOutOfBoundsException.
                this.items.get(index);
                return null;
            case 1:
                this.items.get(index);
                return null;
            case 2:
                this.items.get(index);
                return null;
            case 3:
                this.items.get(index);
                return null;
            case 4:
                this.items.get(index);
                return null;
            case 5:
                this.items.get(index);
                return null;
            case 6:
                this.items.get(index);
                return null;
            default:
                this.items.get(index);
                return null;
        }
    }
}
