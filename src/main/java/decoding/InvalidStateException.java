/*
 * Failure type with two constructors. Only the single-argument one checks its message for null;
 * the int argument is ignored.
 */
package decoding;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidStateException extends SerialFailureException {
    public InvalidStateException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public InvalidStateException(String message, int marker) {
        super(message);
    }
}
