package collections;

/** Stand-in for kotlin.collections.EmptyList under the name collections.EmptyItems: INSTANCE is EmptyList.INSTANCE. */
public final class EmptyItems {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}
