/*
 * Accepts controller connection requests over binder and forwards each one to the service's main
 * session. connect records the caller in pendingControllers, then a task on the main looper takes
 * it out, registers the main session and passes the caller and request to the session's own
 * binder. On success the caller moves to connectedControllers. When there is no main session, or
 * when registering or forwarding throws RemoteException, the caller is told it is disconnected.
 */
package session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import androidx.media3.session.IMediaController;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.IMediaSessionService;
import androidx.media3.session.SessionAccess;
import com.albevel.android.PlaybackService;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for MediaSessionService.MediaSessionServiceStub (internal): the binder onBind returns to
 * controllers; each connect registers the main session and is handed on to it.
 */
public final class MediaSessionStub extends IMediaSessionService.Stub {
    public final PlaybackService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Concurrent sets, because connect adds from binder threads while the posted task removes on
     * the main looper.
     */
    public final Set<IMediaController> pendingControllers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set<IMediaController> connectedControllers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public MediaSessionStub(PlaybackService service) {
        this.service = service;
    }

    @Override
    public void connect(IMediaController caller, Bundle connectionRequest) {
        // A null caller or request is dropped without any reply, not even a disconnect.
        if (caller == null || connectionRequest == null) return;
        pendingControllers.add(caller);
        handler.post(() -> {
            // The task goes on only if the caller is still pending. A caller that connects twice
            // before the first task runs is a single set entry, so the first task removes it and
            // the second returns here without doing anything.
            if (!pendingControllers.remove(caller)) return;
            MediaSessionEntry session = service.mainSession;
            try {
                if (session == null) throw new RemoteException("no session");
                service.registerSession(session);
                // If registerSession or this forward throws RemoteException, connectedControllers
                // is left unchanged and the catch below notifies the caller.
                IMediaSession.Stub.asInterface(SessionAccess.binder(session.core.real)).connect(caller, 0, connectionRequest);
                connectedControllers.add(caller);
            } catch (RemoteException e) {
                ListenerUtil.notifyDisconnected(caller);
            }
        });
    }
}
