package legacy;

/** Stand-in for androidx.media3.session.legacy.MediaSessionCompat.Token (type only). */
public final class InnerConnector {
}
