package R3;

/** Stand-in for kotlin.Pair under the name R3.ItemModel; the logic is in R3.i_2. */
public final class ItemModel extends i_2 {
    public ItemModel(Object first, Object second) {
        super(first, second);
    }
}
