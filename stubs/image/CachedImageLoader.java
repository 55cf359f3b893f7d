package image;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CacheBitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for androidx.media3.session.CacheBitmapLoader. */
public final class CachedImageLoader implements BitmapLoader {
    public final CacheBitmapLoader real;

    public CachedImageLoader(BitmapLoader loader) {
        real = new CacheBitmapLoader(loader);
    }

    @Override public boolean supportsMimeType(String mimeType) { return real.supportsMimeType(mimeType); }

    @Override public ListenableFuture<Bitmap> decodeBitmap(byte[] data) { return real.decodeBitmap(data); }

    @Override public ListenableFuture<Bitmap> loadBitmap(Uri uri) { return real.loadBitmap(uri); }
}
