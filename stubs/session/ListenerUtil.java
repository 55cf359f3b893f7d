package session;

import android.os.RemoteException;
import androidx.media3.session.IMediaController;

/** Stand-in for androidx.media3.session.SessionUtil (internal): notifyDisconnected = disconnectIMediaController. */
public final class ListenerUtil {
    private ListenerUtil() {}

    public static void notifyDisconnected(IMediaController controller) {
        try {
            controller.onDisconnected(0);
        } catch (RemoteException e) {
            // The controller's process is gone.
        }
    }
}
