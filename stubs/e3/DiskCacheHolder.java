package e3;

import coil.disk.DiskCache;

/** Stands for coil.disk.SingletonDiskCache, whose one instance (cache) its callers build under its lock. */
public final class DiskCacheHolder {
    public static final DiskCacheHolder INSTANCE = new DiskCacheHolder();
    public static DiskCache cache;
}
