/*
 * Handles a notification button press: when the controller offers a matching custom session
 * command, the command goes to the session; otherwise the provider handles the raw action for the
 * session itself.
 */
package session;

import android.os.Bundle;
import androidx.media3.session.SessionCommand;

/** Stand-in for MediaNotificationManager.onCustomAction's lambda: a notification button goes to the session, else to the provider. */
public final class CustomActionTask implements Runnable {
    private final SessionManager holder;
    private final MediaSessionEntry session;
    private final String action;
    private final Bundle extras;
    private final ControllerState controller;

    /**
     * Only stores its arguments; nothing is checked or sent until run.
     */
    public CustomActionTask(SessionManager holder, MediaSessionEntry session, String action, Bundle extras,
            ControllerState controller) {
        this.holder = holder;
        this.session = session;
        this.action = action;
        this.extras = extras;
        this.controller = controller;
    }

    @Override
    public void run() {
        SessionCommand command = new SessionCommand(action, extras);
        if (controller.getAvailableSessionCommands().contains(command)) {
            // The args are empty because the extras already travel inside the command.
            controller.sendCustomCommand(command, Bundle.EMPTY);
        } else {
            // Fallback for actions the controller does not list, so such a press still reaches the
            // provider.
            holder.provider.handleCustomCommand(session.core.real, action, extras);
        }
    }
}
