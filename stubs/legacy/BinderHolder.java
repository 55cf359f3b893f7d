package legacy;

/** Stand-in for the legacy MediaSessionCompat implementation (internal): its token connector. */
public final class BinderHolder {
    public final InnerConnector connector = new InnerConnector();
}
