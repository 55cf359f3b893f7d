package H2;

import android.content.Context;

import app.imageloader.CacheFactory;
import coil.ImageLoader;
import coil.disk.DiskCache;

/**
 * Stands for coil.ImageLoader.Builder (context = the application context); wraps the real one. Its
 * default memory and disk caches are the app's CacheFactory lambdas (kind 0 and 1), as in coil's build().
 */
public final class ImageLoaderBuilder {
    public final Context context;
    public final ImageLoader.Builder real;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
        real = new ImageLoader.Builder(context);
    }

    public ImageLoader build() {
        return real.memoryCache(() -> ((Z2.RealMemoryCache) new CacheFactory(this, 0).invoke()).real)
                .diskCache(() -> (DiskCache) new CacheFactory(this, 1).invoke()).build();
    }
}
