package player;

/** Stand-in for ExoPlayerImpl's device-id change listener (internal): a platform IntConsumer. */
public interface DeviceIdListener extends java.util.function.IntConsumer {
}
