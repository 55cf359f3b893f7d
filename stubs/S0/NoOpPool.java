package S0;

import coil.memory.EmptyStrongMemoryCache;

/** Stands for coil.memory.EmptyStrongMemoryCache(weakMemoryCache) (a merged class; kind 5 is this one). */
public final class NoOpPool extends Z2.MemoryCache {
    public NoOpPool(int kind, F1.BitmapPool weakMemoryCache) {
        super(new EmptyStrongMemoryCache(weakMemoryCache.real));
    }
}
