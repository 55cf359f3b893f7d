package V4;

import okio.Path;

/** Stands for okio.Path's DIRECTORY_SEPARATOR (NAME). */
public final class Paths {
    public static final String NAME = Path.DIRECTORY_SEPARATOR;
}
