package analytics;

/** Stand-in for androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector: real is the player's own collector. */
public final class AnalyticsCollector {
    public final androidx.media3.exoplayer.analytics.AnalyticsCollector real;
    public final common.HandlerWrapper handler;

    public AnalyticsCollector(androidx.media3.exoplayer.analytics.AnalyticsCollector real, common.HandlerWrapper handler) {
        this.real = real;
        this.handler = handler;
    }
}
