package S3;

/** Stand-in for kotlin.collections.EmptySet under the renamed name S3.x_2: i is EmptySet.INSTANCE. */
public final class x_2 {
    public static final kotlin.collections.EmptySet i = kotlin.collections.EmptySet.INSTANCE;
}
