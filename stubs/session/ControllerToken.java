package session;

import android.content.ComponentName;
import android.content.Context;
import androidx.media3.session.SessionAccess;
import androidx.media3.session.SessionToken;

/** Stand-in for androidx.media3.session.SessionToken; impl is its SessionTokenImpl view. */
public final class ControllerToken {
    public final SessionToken real;
    public final Impl impl = new Impl();

    public ControllerToken(SessionToken real) {
        this.real = real;
    }

    public ControllerToken(Context context, ComponentName service) {
        this(new SessionToken(context, service));
    }

    public final class Impl {
        public boolean isLegacy() {
            return SessionAccess.isLegacy(real);
        }
    }
}
