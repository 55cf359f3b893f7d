package S3;

/** Stand-in for kotlin.collections.EmptyList under the renamed name S3.v_2: i is EmptyList.INSTANCE. */
public final class v_2 {
    public static final kotlin.collections.EmptyList i = kotlin.collections.EmptyList.INSTANCE;
}
