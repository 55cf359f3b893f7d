package session;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaController;

/** Stand-in for androidx.media3.session.MediaController as TrackLoader2.connectController builds it. */
public class ConfigHolder extends playback.ConfigHolder {
    public ConfigHolder(Context context, ControllerToken token, Bundle connectionHints, MediaController.Listener listener,
            Looper applicationLooper, ControllerCallbacks holder, BitmapLoader bitmapLoader) {
        super(context, token, connectionHints, listener, applicationLooper, holder, bitmapLoader);
    }

    public boolean playWhenReady() { return getPlayWhenReady(); }

    public int playbackState() { return getPlaybackState(); }

    public int suppressionReason() { return getPlaybackSuppressionReason(); }

    public z1.P_2 playerError() { return z1.P_2.of(getPlayerError()); }
}
