/*
 * Forwards playback calls to the player that media3() returns, so play, pause, seek, position and
 * item state all live there.
 */
package I1;

import java.util.List;

/** Stand-in for androidx.media3.exoplayer.ExoPlayer (ExoPlayerImpl) under its compiled member names (and the readable ones the Kotlin code uses); I = repeat mode. */
public abstract class w_2 extends media.PlayerBase {
    /**
     * Kept apart from the wrapped player: no method here reads or sets the player's repeat mode.
     */
    public int I;

    public void Q0() { verifyThread(); }

    public abstract void verifyThread();

    public void removeListener(z1.V_2 listener) { media3().removeListener(new z1.V_2.Adapter(listener)); }

    public void G() { media3().play(); }

    public void W() { media3().pause(); }

    public void c() { media3().prepare(); }

    public boolean V() { return media3().getPlayWhenReady(); }

    public int O() { return media3().getPreviousMediaItemIndex(); }

    public boolean P() { return media3().hasNextMediaItem(); }

    public void y() { media3().seekToNext(); }

    public void r() { media3().seekToNextMediaItem(); }

    public void w(long positionMs) { media3().seekTo(positionMs); }

    public void Y(int mediaItemIndex, long positionMs, boolean repeatingCurrentItem) { media3().seekTo(mediaItemIndex, positionMs); }

    public long l0() { return media3().getCurrentPosition(); }

    public long q0() { return media3().getDuration(); }

    public void X(int index, z1.G_2 item) { media3().replaceMediaItem(index, item.real); }

    public int getCurrentMediaItemIndex() { return media3().getCurrentMediaItemIndex(); }

    public void replaceMediaItem(int index, androidx.media3.common.MediaItem item) { media3().replaceMediaItem(index, item); }

    public void prepare() { media3().prepare(); }

    public void play() { media3().play(); }

    public boolean isPlaying() { return media3().isPlaying(); }

    public long getDuration() { return media3().getDuration(); }

    public long getPosition() { return media3().getCurrentPosition(); }

    /** The volume factor of a fade (0..1). */
    public void setFactor(float factor) { media3().setVolume(factor); }

    public boolean isScrubbing() { return ((androidx.media3.exoplayer.ExoPlayer) media3()).isScrubbingModeEnabled(); }

    public void e(List items, int startIndex, long startPositionMs) { media3().setMediaItems(z1.G_2.toReal(items), startIndex, startPositionMs); }
}
