package basics;

/** Stand-in for kotlin.Pair under the name basics.ItemModel, with Pair's own field names. */
public final class ItemModel {
    public final Object first;
    public final Object second;

    public ItemModel(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
