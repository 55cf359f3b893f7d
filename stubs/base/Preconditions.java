package base;

/** Readable alias of Guava's Preconditions; checkStateWithMessage takes the message first. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkArgument(boolean expression) {
        com.google.common.base.Preconditions.checkArgument(expression);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkState(boolean expression) {
        com.google.common.base.Preconditions.checkState(expression);
    }

    public static void checkStateWithMessage(Object errorMessage, boolean expression) {
        com.google.common.base.Preconditions.checkState(expression, errorMessage);
    }
}
