package device;

/** Stand-in for ExoPlayerImpl's API-34 device-id tracker (internal): the context it registered on and its listener. */
public final class DeviceIdTracker {
    public final Object contextRef;
    public final Object listener;

    public DeviceIdTracker(Object contextRef, Object listener) {
        this.contextRef = contextRef;
        this.listener = listener;
    }
}
