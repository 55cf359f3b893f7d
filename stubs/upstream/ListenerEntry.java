package upstream;

/** Stand-in for BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener. */
public final class ListenerEntry {
    public final Object listener;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
