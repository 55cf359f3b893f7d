package session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import java.util.HashMap;
import java.util.List;

/** Stand-in for androidx.media3.session.MediaSession: builds the real session on the stand-in player's ExoPlayer. */
public final class MediaSessionEntry extends G2.H0_2 {
    public static final Object sessionLock = new Object();
    public static final HashMap<String, MediaSessionEntry> sessions = new HashMap<>();

    public final player.PlayerImpl player;
    public final SessionCore core;

    public MediaSessionEntry(Context context, player.PlayerImpl player, PendingIntent sessionActivity,
            List<CommandButton> customLayout, List<CommandButton> mediaButtonPreferences,
            List<CommandButton> commandButtonsForMediaItems, MediaSession.Callback callback, Bundle extras,
            Bundle sessionExtras, BitmapLoader bitmapLoader) {
        this.player = player;
        this.core = new SessionCore(new MediaSession.Builder(context, player.exo)
                .setSessionActivity(sessionActivity)
                .setCustomLayout(customLayout)
                .setMediaButtonPreferences(mediaButtonPreferences)
                .setCommandButtonsForMediaItems(commandButtonsForMediaItems)
                .setCallback(callback)
                .setExtras(extras)
                .setSessionExtras(sessionExtras)
                .setBitmapLoader(bitmapLoader)
                .build());
        // MediaSession throws on a reused id, but put here silently replaces any earlier entry;
        // the session built above still runs its own check.
        synchronized (sessionLock) {
            sessions.put(core.id, this);
        }
    }

    @Override
    public media.Player getPlayer() {
        return player;
    }
}
