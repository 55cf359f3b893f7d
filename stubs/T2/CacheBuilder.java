package T2;

import coil.disk.DiskCache;
import okio.Path;

/** Stands for coil.disk.DiskCache.Builder (directory, build). */
public final class CacheBuilder {
    public Path directory;

    /**
     * Only the directory is set, so every other DiskCache.Builder setting stays at Coil's default.
     */
    public DiskCache build() {
        return new DiskCache.Builder().directory(directory).build();
    }
}
