package analytics;

/** Stand-in for the media3 1.9 key naming the default player in DefaultLoadControl's per-player settings. */
public final class BufferKeys {
    public static final BufferKeys DEFAULT = new BufferKeys("");
    public final String name;

    private BufferKeys(String name) {
        this.name = name;
    }
}
