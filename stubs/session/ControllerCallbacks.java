package session;

import android.os.Looper;
import androidx.media3.session.SessionAccess;

/** Stand-in for androidx.media3.session.MediaControllerHolder: the future a connecting controller completes. */
public final class ControllerCallbacks extends SessionAccess.Holder implements G2.B_2<androidx.media3.session.MediaController> {
    public ControllerCallbacks(Looper looper) {
        super(looper);
    }
}
