package c4;

import java.io.File;
import kotlin.io.FilesKt;

/** Stand-in for kotlin.io.FilesKt under the name c4.FileUtils: c0 is resolve(dir, "image_cache"), Coil's disk-cache folder. */
public final class FileUtils extends j_2 {
    public static File c0(File dir) {
        return FilesKt.resolve(dir, "image_cache");
    }
}
