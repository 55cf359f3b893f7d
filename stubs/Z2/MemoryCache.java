package Z2;

import coil.memory.StrongMemoryCache;

/** Stands for coil.memory.StrongMemoryCache; holds the real one. H2.SizedBitmapPool and S0.NoOpPool extend it. */
public abstract class MemoryCache {
    public final StrongMemoryCache real;

    protected MemoryCache(StrongMemoryCache real) {
        this.real = real;
    }
}
