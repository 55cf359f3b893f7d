package session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

/** Stand-in for an ExoPlayerImpl listener event (R8 lambda group; kind 18 = release timed out, reported as a player error). */
public final class ListenerEvent implements ListenerSet.Event<Object> {
    private final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 18) {
            ((z1.V_2) listener).F(z1.P_2.of(ExoPlaybackException.createForUnexpected(
                    new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE),
                    PlaybackException.ERROR_CODE_TIMEOUT)));
        }
    }
}
