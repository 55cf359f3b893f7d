package device;

/** Stand-in for ExoPlayerImpl's API-34 device-id tracker (internal): the context it registered on and its listener. */
public final class DeviceIdTracker {
    public Object contextRef;
    public Object listener;
}
