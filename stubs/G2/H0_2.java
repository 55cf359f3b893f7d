package G2;

/** Stand-in for androidx.media3.session.MediaSession: a() = getPlayer(). */
public abstract class H0_2 {
    public abstract media.Player getPlayer();

    public z1.X_2 a() {
        return getPlayer();
    }
}
