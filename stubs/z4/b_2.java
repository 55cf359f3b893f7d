package z4;

import kotlinx.serialization.SerializationException;

/** Stands for kotlinx.serialization.SerializationException. */
public class b_2 extends SerializationException {
    public b_2(String message) {
        super(message);
    }
}
