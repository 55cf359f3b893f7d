/*
 * Shows a notification that the provider delivers after its first build, but only if it is still
 * current. Each instance captures updateCounter as generation. The check runs later on the main
 * handler, so a counter that has moved on makes the late notification a no-op. The foreground flag
 * is taken from startFlag(false) at that moment.
 */
package session;

import androidx.media3.session.MediaNotification;

/** Stand-in for MediaNotificationManager's MediaNotification.Provider.Callback: a late notification counts only if no newer update began. */
public final class NotificationCallback implements MediaNotification.Provider.Callback {
    private final SessionManager holder;
    private final int generation;
    private final MediaSessionEntry session;

    public NotificationCallback(SessionManager holder, int generation, MediaSessionEntry session, int kind) {
        this.holder = holder;
        this.generation = generation;
        this.session = session;
    }

    @Override
    public void onNotificationChanged(MediaNotification notification) {
        holder.service.mainHandler.post(() -> {
            if (generation == holder.updateCounter) holder.show(session, notification, holder.startFlag(false));
        });
    }
}
