package media;

/** Stand-in for androidx.media3.common.Player under its readable name; the members are z1.X_2's. */
public interface Player extends z1.X_2 {
}
