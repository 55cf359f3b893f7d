/*
 * Builds a media notification and hands it to SessionManager.show. run asks the holder's provider
 * for a notification from the session core, the button list, the action factory and the callback.
 * It then passes the result to show on the service's main handler. The foreground choice is fixed
 * when the task is created, not read again when it runs.
 */
package session;

import androidx.media3.common.util.Util;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaNotification;
import com.google.common.collect.ImmutableList;
import java.util.List;

/** Stand-in for MediaNotificationManager.updateNotification's lambda: builds the notification, then posts it on the main thread. */
public final class DispatchTask implements Runnable {
    private final SessionManager holder;
    private final MediaSessionEntry session;
    private final Object buttons;
    private final NotificationCallback callback;
    private final boolean inForeground;

    public DispatchTask(SessionManager holder, MediaSessionEntry session, Object buttons, NotificationCallback callback,
            boolean inForeground, int kind) {
        this.holder = holder;
        this.session = session;
        this.buttons = buttons;
        this.callback = callback;
        this.inForeground = inForeground;
    }

    @Override
    public void run() {
        // buttons is held as Object and cast here, so a value that is not a List of CommandButton
        // fails with ClassCastException only when run executes; ImmutableList.copyOf also rejects
        // null elements.
        MediaNotification n = holder.provider.createNotification(session.core.real,
                ImmutableList.copyOf((List<CommandButton>) buttons), holder.actionFactory, callback);
        // postOrRun runs show at once when already on the main handler's looper and posts it
        // otherwise, so show runs on that handler's thread.
        Util.postOrRun(holder.service.mainHandler, () -> holder.show(session, n, inForeground));
    }
}
