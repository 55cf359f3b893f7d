package player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Stand-in for androidx.media3.exoplayer.ExoPlayerImplInternal (internal): its handler runs the two
 * messages the service sends at once on the sending thread (28 = set preload configuration,
 * 7 = release, then open the gate), handing them on to the real player.
 */
public final class MessageLoop {
    public final Handler handler;
    public final Looper playbackLooper;
    public final Clock clock = Clock.DEFAULT;
    public final long releaseTimeoutMs = ExoPlayer.DEFAULT_RELEASE_TIMEOUT_MS;
    public boolean released;

    MessageLoop(ExoPlayer exo) {
        playbackLooper = exo.getPlaybackLooper();
        handler = new Handler(playbackLooper) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (msg.what == 28) {
                    exo.setPreloadConfiguration((ExoPlayer.PreloadConfiguration) msg.obj);
                } else if (msg.what == 7) {
                    exo.release();
                    ((common.ConditionGate) msg.obj).open();
                }
                return true;
            }
        };
    }
}
