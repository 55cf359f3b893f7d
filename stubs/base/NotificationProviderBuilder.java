package base;

import android.content.Context;
import androidx.media3.session.DefaultMediaNotificationProvider;

/** Stand-in for androidx.media3.session.DefaultMediaNotificationProvider.Builder; common.StateHandler builds from it. */
public final class NotificationProviderBuilder {
    public final Context context;
    /**
     * Both start null here, unlike media3's DefaultMediaNotificationProvider.Builder, which sets a
     * fixed-id provider and DEFAULT_CHANNEL_ID.
     */
    public DefaultMediaNotificationProvider.NotificationIdProvider idProvider;
    public String channelId;
    public boolean built;

    public NotificationProviderBuilder(Context context) {
        this.context = context;
    }
}
