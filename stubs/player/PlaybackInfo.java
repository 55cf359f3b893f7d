package player;

/** Stand-in for androidx.media3.exoplayer.PlaybackInfo (internal): the fields the service masks on release. */
public final class PlaybackInfo implements Cloneable {
    /**
     * These fields are mutable here, while ExoPlayer's PlaybackInfo keeps its fields final and
     * changes them only through copies.
     */
    public int playbackState;
    public boolean sleepingForOffload;
    public Object periodId;
    public Object loadingPeriodId;
    public long positionUs;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;

    PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public PlaybackInfo copyWithEstimatedPosition() {
        PlaybackInfo c = copy();
        c.sleepingForOffload = false;
        return c;
    }

    public PlaybackInfo copyWithLoadingPeriod(Object loadingPeriodId) {
        PlaybackInfo c = copy();
        c.loadingPeriodId = loadingPeriodId;
        return c;
    }
}
