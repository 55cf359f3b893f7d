package image;

/** Stands for coil.compose's AsyncImage under the name image.AsyncImages; see R2.q_2. */
public final class AsyncImages {
    public static void asyncImage(Object model, Object modifier, String contentDescription, Object composer, int changed, int dflt) {
        R2.q_2.b(model, modifier, contentDescription, composer, changed, dflt);
    }
}
