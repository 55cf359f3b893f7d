package errors;

/** Stands for androidx.compose.foundation.layout.internal.InlineClassHelperKt; the logic is in x.a_2. */
public final class Errors {
    public static void throwIllegalArgument(String message) {
        x.a_2.a(message);
    }
}
