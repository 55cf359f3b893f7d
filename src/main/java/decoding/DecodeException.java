package decoding;

import f4.Intrinsics;

/**
 * A SerialFailureException subtype, so handlers for the base type catch it too.
 */
public final class DecodeException extends SerialFailureException {
    public DecodeException(String message) {
        super(message);
        Intrinsics.e(message, "message");
    }
}
