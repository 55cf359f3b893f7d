/*
 * Builds a MediaController for a session's token, flagged as the notification controller and tied
 * to the main looper, then wraps itself in an Impl view created in the constructor.
 */
package session;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.session.MediaController;
import collect.CommandList;

/** Stand-in for the MediaController the notification manager connects to a session; impl is its MediaControllerImpl view. */
public final class ControllerState extends G2.z_2 {
    public final Impl impl;

    public ControllerState(Context context, MediaSessionEntry session, MediaController.Listener listener,
            ControllerCallbacks holder) {
        // The main looper is the thread this controller must be called from and where its listener
        // callbacks arrive.
        super(context, new ControllerToken(session.core.real.getToken()), hints(), listener, Looper.getMainLooper(),
                holder, null);
        // Created only after super returns, so Impl receives a fully constructed controller.
        impl = new Impl(this);
    }

    private static Bundle hints() {
        Bundle hints = new Bundle();
        // This flag in the connection hints tells the session that this controller is the one for
        // the media notification.
        hints.putBoolean(MediaController.KEY_MEDIA_NOTIFICATION_CONTROLLER_FLAG, true);
        return hints;
    }

    public void verifyThread() {
        X();
    }

    public static final class Impl extends G2.y_2 {
        Impl(MediaController controller) {
            super(controller);
        }

        public boolean isConnected() {
            return L();
        }

        public CommandList getButtons() {
            return CommandList.copyOf(controller.getMediaButtonPreferences());
        }
    }
}
