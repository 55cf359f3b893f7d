/*
 * Fixed list of twelve genre strings, built once through S3.n_2.e0.
 */
package app.player;

import java.util.List;

public abstract class GenreConstants {
    public static final List<String> genres = S3.n_2.e0(new String[]{"lofi", "house", "phonk", "ambient", "rnb", "trap", "jazz", "techno", "indie", "soul", "dnb", "hyperpop"});
}
