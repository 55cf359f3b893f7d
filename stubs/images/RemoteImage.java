package images;

/** Stands for coil.compose's AsyncImage under the name images.RemoteImage; see R2.q_2. */
public final class RemoteImage {
    public static void show(Object model, Object modifier, String contentDescription, Object composer, int changed, int dflt) {
        R2.q_2.b(model, modifier, contentDescription, composer, changed, dflt);
    }
}
