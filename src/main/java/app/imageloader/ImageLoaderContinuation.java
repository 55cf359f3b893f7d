/*
 * Coroutine continuation that keeps ImageLoader.execute's saved locals (loader, request, caches,
 * bitmap) and its step counter across suspensions. On resume it records the result, sets label's
 * sign bit and calls execute again with itself.
 */
package app.imageloader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.Bitmap;

public final class ImageLoaderContinuation extends ContinuationImpl {
    public ImageLoader loader;
    public Request request;
    public coil.memory.MemoryCache memoryCache;
    public coil.disk.DiskCache diskCache;
    public Bitmap bitmap;
    public int label;
    public final ImageLoader loaderRef;
    public Object result;

    public ImageLoaderContinuation(ImageLoader loader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loaderRef = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.execute(loaderRef, null, 0, this);
    }
}
