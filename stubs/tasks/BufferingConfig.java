package tasks;

import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

/** Stand-in for a DefaultMediaNotificationProvider.NotificationIdProvider lambda (R8 group, kind 10): one id for every session. */
public final class BufferingConfig implements DefaultMediaNotificationProvider.NotificationIdProvider {
    public BufferingConfig(int kind) {
    }

    @Override
    public int getNotificationId(MediaSession session) {
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }
}
