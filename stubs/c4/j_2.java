package c4;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Stand-in for kotlin.io.FilesKt under the renamed name c4.j_2: Y deleteRecursively, b0 readText, d0 writeText (UTF-8). */
public class j_2 {
    public static boolean Y(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static String b0(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void d0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
