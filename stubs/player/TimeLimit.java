package player;

import androidx.media3.exoplayer.ExoPlayer;

/** Stand-in for androidx.media3.exoplayer.ExoPlayer.PreloadConfiguration. */
public final class TimeLimit extends ExoPlayer.PreloadConfiguration {
    public TimeLimit(long targetPreloadDurationUs) {
        super(targetPreloadDurationUs);
    }
}
