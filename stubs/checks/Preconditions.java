package checks;

/** Stands for androidx.compose.foundation.layout.internal.InlineClassHelperKt; the logic is in x.a_2. */
public final class Preconditions {
    public static void throwIllegalArgument(String message) {
        x.a_2.a(message);
    }
}
