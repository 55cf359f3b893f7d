/*
 * Unlike DefaultBandwidthMeter, no bitrate estimate; just listeners.
 */
package upstream;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for androidx.media3.exoplayer.upstream.DefaultBandwidthMeter: its event dispatcher's listener entries. */
public final class BandwidthTracker implements BandwidthEstimator {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /** BandwidthMeter.EventListener.EventDispatcher. */
    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
    }
}
