package core;

/** Stand-in for kotlin.Pair under the name core.ItemModel; the logic is in R3.i_2. */
public final class ItemModel extends R3.i_2 {
    public ItemModel(Object first, Object second) {
        super(first, second);
    }
}
