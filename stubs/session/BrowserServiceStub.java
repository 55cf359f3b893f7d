package session;

import android.content.Intent;
import android.os.IBinder;
import androidx.media3.session.SessionAccess;

/** Stand-in for androidx.media3.session.MediaSessionServiceLegacyStub (internal): binds to the real session's legacy browser service. */
public final class BrowserServiceStub {
    private final SessionCore core;

    public BrowserServiceStub(SessionCore core) {
        this.core = core;
    }

    public void attach(legacy.InnerConnector token) {
    }

    public IBinder onBind(Intent intent) {
        return SessionAccess.legacyBrowserBinder(core.real);
    }
}
