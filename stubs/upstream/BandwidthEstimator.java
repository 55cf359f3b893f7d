package upstream;

/** Stand-in for androidx.media3.exoplayer.upstream.BandwidthMeter (type only). */
public interface BandwidthEstimator {
}
