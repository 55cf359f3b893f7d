package common;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.CommandButton;
import android.os.Bundle;
import com.google.common.collect.ImmutableList;

/**
 * Stand-in for an R8 merge of androidx.media3.session.DefaultMediaNotificationProvider (built from
 * its builder, smallIconId = setSmallIcon) and ExoPlayerImpl's BackgroundThreadStateHandler (the
 * audio session id as seen from the application and the playback thread).
 */
public final class StateHandler implements MediaNotification.Provider {
    public final DefaultMediaNotificationProvider provider;
    public int smallIconId;
    public Object foregroundHandler;
    public Object backgroundHandler;
    public Object foregroundState;
    public Object backgroundState;

    public StateHandler(base.NotificationProviderBuilder builder) {
        // A fresh media3 Builder is made each time and built is never checked, so this builder can
        // be built from again, unlike media3's, whose second build() throws IllegalStateException.
        DefaultMediaNotificationProvider.Builder b = new DefaultMediaNotificationProvider.Builder(builder.context);
        if (builder.idProvider != null) b.setNotificationIdProvider(builder.idProvider);
        if (builder.channelId != null) b.setChannelId(builder.channelId);
        provider = b.build();
    }

    public StateHandler(HandlerWrapper foreground, HandlerWrapper background, Object state) {
        provider = null;
        foregroundHandler = foreground;
        backgroundHandler = background;
        foregroundState = state;
        backgroundState = state;
    }

    @Override
    public MediaNotification createNotification(MediaSession session, ImmutableList<CommandButton> buttons,
            MediaNotification.ActionFactory actionFactory, MediaNotification.Provider.Callback callback) {
        if (smallIconId != 0) provider.setSmallIcon(smallIconId);
        return provider.createNotification(session, buttons, actionFactory, callback);
    }

    @Override
    public boolean handleCustomCommand(MediaSession session, String action, Bundle extras) {
        return provider.handleCustomCommand(session, action, extras);
    }
}
