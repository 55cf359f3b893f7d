/*
 * Holds one process-wide ImageLoader, created lazily with double-checked locking. The volatile
 * field allows a lock-free read once it is set, and the second check under the lock stops two
 * threads from both building one.
 */
package app.imageloader;

import H2.ImageLoaderBuilder;
import coil.ImageLoader;
import coil.ImageLoaderFactory;

import android.content.Context;

import com.albevel.android.App;

public final class ImageLoaderProvider {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();
    public static volatile ImageLoader loader;

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader im_loader = loader;
        if (im_loader == null) {
            synchronized (INSTANCE) {
                im_loader = loader;
                if (im_loader == null) {
                    Context appCtx = context.getApplicationContext();
                    // If the application object implements ImageLoaderFactory, its newImageLoader
                    // decides the configuration; otherwise a default builder is built from the
                    // passed context.
                    ImageLoaderFactory loaderFactory = appCtx instanceof ImageLoaderFactory ? (ImageLoaderFactory) appCtx : null;
                    if (loaderFactory != null) {
                        im_loader = ((App) loaderFactory).newImageLoader();
                    } else {
                        im_loader = new ImageLoaderBuilder(context).build();
                    }
                    loader = im_loader;
                }
            }
        }
        return im_loader;
    }
}
