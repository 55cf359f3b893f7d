/*
 * Builds coil's strong cache from weakMemoryCache.real.
 */
package H2;

import coil.memory.RealStrongMemoryCache;

/** Stands for coil.memory.RealStrongMemoryCache(maxSize, weakMemoryCache). */
public final class SizedBitmapPool extends Z2.MemoryCache {
    public SizedBitmapPool(int maxSize, F1.BitmapPool weakMemoryCache) {
        super(new RealStrongMemoryCache(maxSize, weakMemoryCache.real));
    }
}
