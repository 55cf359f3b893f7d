package S3;

/** Stand-in for kotlin.collections.EmptyList under the name S3.EmptyList: INSTANCE and i are the real EmptyList. */
public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
    public static final kotlin.collections.EmptyList i = INSTANCE;
}
