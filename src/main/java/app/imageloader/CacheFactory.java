/*
 * Builds the image loader's caches on demand. Kind 0 makes a fresh in-memory cache sized from the
 * device's memory class. Any other kind returns a disk cache that is created once and then shared
 * process-wide through DiskCacheHolder. As a Function0, the instance lets the owning
 * ImageLoaderBuilder defer the work until invoke is called.
 */
package app.imageloader;

import F1.BitmapPool;

import H2.ImageLoaderBuilder;
import H2.SizedBitmapPool;

import V4.Paths;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import e4.Function0;

import e3.Defaults;
import e3.DiskCacheHolder;

import kotlin.jvm.internal.Intrinsics;

import T2.CacheBuilder;

import V4.PathUtils;

import Z2.MemoryCache;

import S0.NoOpPool;

import c4.FileUtils;

import Z2.RealMemoryCache;

public final class CacheFactory implements Function0 {
    public final ImageLoaderBuilder owner;
    /**
     * Chooses the branch in invoke: 0 for the memory cache, every other value for the shared disk
     * cache.
     */
    public final int kind;

    public CacheFactory(ImageLoaderBuilder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ImageLoaderBuilder builder = owner;
                Bitmap.Config config = Defaults.config;
                Context ctx = (Context) builder.context;
                // Fraction of the app's heap given to the memory cache. It drops to 0.15 on
                // low-RAM devices and stays at 0.2 if the ActivityManager lookup throws, including
                // when the null check below fails.
                double cacheSizePercent = 0.2;
                try {
                    ActivityManager manager = (ActivityManager) ctx.getSystemService(ActivityManager.class);
                    Intrinsics.checkNotNull(manager);
                    if (manager.isLowRamDevice()) {
                        cacheSizePercent = 0.15;
                    }
                } catch (Exception e) { }
                int cacheSizeMax;
                // The same BitmapPool instance goes both to the sized or no-op store and to
                // RealMemoryCache, so the two share it.
                BitmapPool pool = new BitmapPool(10);
                if (cacheSizePercent > 0.0) {
                    Bitmap.Config memoryConfig = Defaults.config;
                    int memoryClass;
                    try {
                        ActivityManager manager = (ActivityManager) ctx.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(manager);
                        if ((ctx.getApplicationInfo().flags & 1048576) != 0) { // largeHeap
                            memoryClass = manager.getLargeMemoryClass();
                        } else {
                            memoryClass = manager.getMemoryClass();
                        }
                    } catch (Exception e) {
                        // Fallback when the memory class can't be read, so the size calculation
                        // still yields a positive budget.
                        memoryClass = 256;
                    }
                    double bytesPerKb = 1024;
                    // Memory class is in megabytes. For example, 0.2 * 256 * 1024 * 1024 =
                    // 53687091.2, which truncates to 53687091 bytes; 0.15 with a memory class of
                    // 128 gives 20132659.
                    cacheSizeMax = (int) (cacheSizePercent * memoryClass * bytesPerKb * bytesPerKb);
                } else {
                    cacheSizeMax = 0;
                }
                MemoryCache bitmapPool;
                if (cacheSizeMax > 0) {
                    bitmapPool = new SizedBitmapPool(cacheSizeMax, pool);
                } else {
                    bitmapPool = new NoOpPool(5, pool);
                }
                return new RealMemoryCache(bitmapPool, pool);
            }
            default: {
                ImageLoaderBuilder builder = owner;
                DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                Context ctx = (Context) builder.context;
                // Locking on the holder makes the null check and the creation one atomic step, so
                // concurrent invokes build at most one disk cache and later calls return the
                // stored one.
                synchronized (holder) {
                    if (DiskCacheHolder.cache == null) {
                        CacheBuilder cacheBuilder = new CacheBuilder();
                        Bitmap.Config config = Defaults.config;
                        File cDir = ctx.getCacheDir();
                        if (cDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // Creates the cache directory if it is absent; the boolean result is
                        // ignored, so a directory that already exists is fine.
                        cDir.mkdirs();
                        File cachePath = FileUtils.c0(cDir);

                        String str = Paths.NAME;
                        cacheBuilder.directory = PathUtils.toPath(cachePath);

                        DiskCacheHolder.cache = cacheBuilder.build();
                    }
                    return DiskCacheHolder.cache;
                }
            }
        }
    }
}
