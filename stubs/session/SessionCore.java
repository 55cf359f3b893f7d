package session;

import android.net.Uri;
import android.os.Handler;
import androidx.media3.common.C;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionAccess;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import java.util.List;

/** Stand-in for androidx.media3.session.MediaSessionImpl (internal) around the real session. */
public final class SessionCore {
    /** 1.9's default bitmap size limit; 1.8 has none. */
    public static final Supplier<Integer> maxBitmapSize = Suppliers.ofInstance(C.LENGTH_UNSET);

    public final MediaSession real;
    public final String id;
    public final Uri uri;
    public final Object lock = new Object();
    public final Handler applicationHandler;
    public final LegacyStub legacyStub = new LegacyStub();
    public BrowserServiceStub browserStub;
    public Object commandButtons;

    public SessionCore(MediaSession real) {
        this.real = real;
        this.id = real.getId();
        this.uri = SessionAccess.uri(real);
        this.applicationHandler = new Handler(real.getPlayer().getApplicationLooper());
    }

    public boolean isReleased() {
        return SessionAccess.isReleased(real);
    }

    /** Sends the media button preferences (commandButtons) to the connected controllers. */
    public void dispatchToControllers(Object task) {
        // The task argument is ignored and only commandButtons is sent, unlike MediaSessionImpl,
        // which runs the given task for each connected controller.
        real.setMediaButtonPreferences((List<CommandButton>) commandButtons);
    }

    public void release() {
        real.release();
    }

    /** MediaSessionLegacyStub. */
    public static final class LegacyStub {
        public Object mediaButtons;
        public final SessionCompat sessionCompat = new SessionCompat();
    }

    /** MediaSessionCompat. */
    public static final class SessionCompat {
        public final Object impl = new legacy.BinderHolder();
    }
}
