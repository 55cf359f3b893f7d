package F1;

import coil.memory.RealWeakMemoryCache;

/** Stands for coil.memory.RealWeakMemoryCache (a merged class; kind 10 is the weak cache); wraps the real one. */
public final class BitmapPool {
    public final RealWeakMemoryCache real = new RealWeakMemoryCache();

    public BitmapPool(int kind) {
    }
}
