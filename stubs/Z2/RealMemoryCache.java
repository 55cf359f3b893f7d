package Z2;

/** Stands for coil.memory.RealMemoryCache(strongMemoryCache, weakMemoryCache); wraps the real one. */
public final class RealMemoryCache {
    public final coil.memory.RealMemoryCache real;

    public RealMemoryCache(MemoryCache strongMemoryCache, F1.BitmapPool weakMemoryCache) {
        real = new coil.memory.RealMemoryCache(strongMemoryCache.real, weakMemoryCache.real);
    }
}
