/*
 * Signals a failure while reading input, and requires a non-null message.
 */
package decoding;

import kotlin.jvm.internal.Intrinsics;

public final class DecodeException extends SerialFailureException {
    public DecodeException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
