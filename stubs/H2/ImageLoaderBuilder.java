package H2;

import android.content.Context;

import coil.ImageLoader;

/** Stands for coil.ImageLoader.Builder (context = the application context); wraps the real one. */
public final class ImageLoaderBuilder {
    public final Context context;
    public final ImageLoader.Builder real;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
        real = new ImageLoader.Builder(context);
    }

    public ImageLoader build() {
        return real.build();
    }
}
