package z1;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/** Stand-in for androidx.media3.common.Player.Listener under its compiled member names; Adapter registers one on a real player. */
public interface V_2 {
    default void N(int reason, G_2 mediaItem) {}

    default void Q(int playbackState) {}

    default void h(int playbackState) {}

    default void T(boolean isPlaying) {}

    default void e(int repeatMode) {}

    default void q(boolean shuffleModeEnabled) {}

    default void F(P_2 error) {}

    /**
     * Only six callbacks are forwarded; other Player.Listener events reach no V_2 method.
     */
    final class Adapter implements Player.Listener {
        public final V_2 target;

        public Adapter(V_2 target) {
            this.target = target;
        }

        @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) { target.N(reason, G_2.of(mediaItem)); }

        /**
         * Each real state change reaches both Q and h, unlike Player.Listener's single
         * onPlaybackStateChanged.
         */
        @Override public void onPlaybackStateChanged(int state) { target.Q(state); target.h(state); }

        @Override public void onIsPlayingChanged(boolean isPlaying) { target.T(isPlaying); }

        @Override public void onRepeatModeChanged(int repeatMode) { target.e(repeatMode); }

        @Override public void onShuffleModeEnabledChanged(boolean enabled) { target.q(enabled); }

        @Override public void onPlayerError(PlaybackException error) { target.F(P_2.of(error)); }

        @Override public boolean equals(Object o) { return o instanceof Adapter && ((Adapter) o).target == target; }

        @Override public int hashCode() { return System.identityHashCode(target); }
    }
}
