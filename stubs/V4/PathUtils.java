package V4;

import java.io.File;

import okio.Path;

/** Stands for okio.Path.Companion (toPath = get(File)). */
public final class PathUtils {
    public static Path toPath(File file) {
        return Path.get(file);
    }
}
