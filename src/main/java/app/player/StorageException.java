/*
 * An IOException carrying a message; Companion holds one shared Placeholder.
 */
package app.player;

import java.io.IOException;

public final class StorageException extends IOException {
    public static final Placeholder Companion = new Placeholder();

    public StorageException(String message) {
        super(message);
    }
}
