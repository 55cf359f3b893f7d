/*
 * Callable that decodes the whole byte array into a Bitmap, so decoding can run as a submitted
 * task.
 */
package app.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ArtworkDecoder implements Callable {
    public final byte[] artworkBytes;

    public ArtworkDecoder(byte[] artworkBytes) {
        this.artworkBytes = artworkBytes;
    }

    @Override
    public final Object call() throws IOException {
        Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(this.artworkBytes, 0, this.artworkBytes.length);
        // BitmapFactory returns null for unrecognized data; turning that into IOException makes
        // the call fail rather than yield null.
        if (bitmapDecodeByteArray == null) throw new IOException("cannot decode artwork");
        return bitmapDecodeByteArray;
    }
}
