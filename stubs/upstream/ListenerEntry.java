package upstream;

/** Stand-in for BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener. */
public final class ListenerEntry {
    /**
     * Unlike HandlerAndListener, no handler kept.
     */
    public Object listener;
    public boolean released;
}
