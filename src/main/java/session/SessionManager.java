/*
 * Keeps one MediaController future per tracked session and decides from the controllers' states
 * whether the service runs in the foreground. track connects a controller on the main handler and,
 * once it is connected, listens to it through Events, whose callbacks all lead to
 * service.tryUpdateForeground. startFlag works out engagement across all sessions and arms message
 * 1 when engagement ends; while that message is pending the service still counts as engaged. When
 * the message fires, the handler re-evaluates every session. show attaches the session token and
 * posts the notification either as the foreground notification or as a plain one.
 */
package session;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.SessionCommands;
import com.albevel.android.PlaybackService;
import com.google.common.util.concurrent.Futures;
import datasource.NotificationHelper;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for androidx.media3.session.MediaNotificationManager (internal): keeps a notification
 * controller connected to each registered session, builds the media notification from its button
 * preferences and runs the service in the foreground while a session is engaged (and for 10
 * minutes after, message 1).
 */
public final class SessionManager {
    private static final long USER_ENGAGED_TIMEOUT_MS = 600_000;

    public final PlaybackService service;
    public MediaNotification.Provider provider;
    public final NotificationHelper actionFactory;
    public final NotificationHelper notificationHelper;
    public final Handler handler;
    /**
     * Starts true. startFlag arms the timeout only while this is set.
     */
    public boolean isForeground = true;
    public boolean foregroundActive;
    public NotificationHelper notification;
    /**
     * NotificationCallback compares its captured generation with this value to drop late
     * notifications.
     */
    public int updateCounter;
    /**
     * Engagement seen by the previous startFlag call; a change from true to false is what arms
     * message 1.
     */
    private boolean userEngaged;
    /**
     * One controller future per session; track ignores a session that is already present.
     */
    private final HashMap<MediaSessionEntry, ControllerCallbacks> controllers = new HashMap<>();

    public SessionManager(PlaybackService service, common.StateHandler provider, NotificationHelper actionFactory) {
        this.service = service;
        this.provider = provider;
        this.actionFactory = actionFactory;
        this.notificationHelper = new NotificationHelper(NotificationManagerCompat.from(service));
        // Each message, which in this code is only message 1 from startFlag, re-runs
        // tryUpdateForeground for every session; returning true marks the message handled.
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            for (Object session : service.getSessions()) service.tryUpdateForeground((MediaSessionEntry) session, false);
            return true;
        });
    }

    void track(MediaSessionEntry session) {
        // A second track call for the same session returns here, so a session never gets two
        // controllers.
        if (controllers.containsKey(session)) return;
        ControllerCallbacks holder = new ControllerCallbacks(Looper.getMainLooper());
        Events events = new Events(session);
        ControllerState controller = new ControllerState(service, session, events, holder);
        // The future is stored before the connect task runs, so while it connects controllerFor
        // finds it not yet done and returns null.
        controllers.put(session, holder);
        Util.postOrRun(service.mainHandler, new ControllerTask(holder, controller, 0));
        holder.addListener(() -> {
            try {
                // getDone throws when the connection failed or was cancelled. The session is then
                // removed from the service and no listener is attached.
                Futures.getDone(holder);
            } catch (Exception e) {
                service.removeSession(session);
                return;
            }
            // Updates at once only if the controller already has a non-empty timeline and is not
            // idle; the Events listener is attached only after this first update.
            if (canControl(session)) service.tryUpdateForeground(session, false);
            controller.addListener(events);
        }, ContextCompat.getMainExecutor(service));
    }

    void untrack(MediaSessionEntry session) {
        ControllerCallbacks holder = controllers.remove(session);
        // An unknown or already untracked session is ignored. Otherwise releaseFuture releases a
        // connected controller or cancels the pending one.
        if (holder != null) MediaController.releaseFuture(holder);
    }

    public ControllerState controllerFor(MediaSessionEntry session) {
        ControllerCallbacks holder = controllers.get(session);
        // Returns null while the session is untracked or still connecting, so callers treat a
        // connecting session like one with no controller.
        if (holder == null || !holder.isDone()) return null;
        try {
            return (ControllerState) Futures.getDone(holder);
        } catch (ExecutionException e) {
            // A future that is done but failed surfaces here as IllegalStateException rather than
            // as null.
            throw new IllegalStateException(e);
        }
    }

    public boolean canControl(MediaSessionEntry session) {
        ControllerState c = controllerFor(session);
        // A controller in STATE_IDLE, or one with an empty timeline, cannot control even if it
        // holds items.
        return c != null && !c.getCurrentTimeline().isEmpty() && c.getPlaybackState() != Player.STATE_IDLE;
    }

    /**
     * startWhenPaused lets a paused player that is ready or buffering count as engaged.
     */
    public boolean startFlag(boolean startWhenPaused) {
        boolean engaged = false;
        for (Object s : service.getSessions()) {
            ControllerState c = controllerFor((MediaSessionEntry) s);
            int state = c == null ? Player.STATE_IDLE : c.getPlaybackState();
            // One engaged session is enough. The loop still visits every session, and a session
            // without a controller counts as idle.
            if (c != null && (c.getPlayWhenReady() || startWhenPaused)
                    && (state == Player.STATE_READY || state == Player.STATE_BUFFERING)) {
                engaged = true;
            }
        }
        // Trace: while playing in the foreground the previous call saw engaged; after a pause this
        // call does not, so message 1 is queued and the method keeps returning true until it
        // fires. If playback resumes first, the next branch removes the message.
        if (userEngaged && !engaged && isForeground) {
            handler.sendEmptyMessageDelayed(1, USER_ENGAGED_TIMEOUT_MS);
        } else if (engaged) {
            handler.removeMessages(1);
        }
        userEngaged = engaged;
        // Once the delay has passed, hasMessages is false, so the handler's re-evaluation gets
        // false here unless playback resumed.
        return engaged || handler.hasMessages(1);
    }

    /** Posts a built notification, in the foreground or not. */
    void show(MediaSessionEntry session, MediaNotification n, boolean inForeground) {
        // The platform session token goes into the extras before the notification is posted in
        // either branch.
        n.notification.extras.putParcelable(NotificationCompat.EXTRA_MEDIA_SESSION, session.core.real.getPlatformToken());
        notification = new NotificationHelper(n);
        if (inForeground) {
            // startForegroundService obliges the service to enter the foreground shortly
            // afterwards, which the next call does with the media playback type.
            ContextCompat.startForegroundService(service, new Intent(service, service.getClass()));
            Util.setForegroundServiceNotification(service, n.notificationId, n.notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, "mediaPlayback");
            foregroundActive = true;
        } else {
            notificationHelper.manager.notify(n.notificationId, n.notification);
            // STOP_FOREGROUND_DETACH keeps the notification just posted on screen after the
            // service leaves the foreground.
            service.stopForeground(Service.STOP_FOREGROUND_DETACH);
            foregroundActive = false;
        }
    }

    /** The notification controller's listener: the notification follows the player and the buttons. */
    private final class Events implements MediaController.Listener, Player.Listener {
        private final MediaSessionEntry session;

        Events(MediaSessionEntry session) {
            this.session = session;
        }

        @Override
        public void onMediaButtonPreferencesChanged(MediaController controller, List<CommandButton> buttons) {
            service.tryUpdateForeground(session, false);
        }

        @Override
        public void onAvailableSessionCommandsChanged(MediaController controller, SessionCommands commands) {
            service.tryUpdateForeground(session, false);
        }

        @Override
        public void onDisconnected(MediaController controller) {
            // Removes the session only if the service still holds it, then updates anyway so the
            // notification follows the loss.
            if (service.containsSession(session)) service.removeSession(session);
            service.tryUpdateForeground(session, false);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            // Only these four event kinds trigger an update; other events, such as position
            // discontinuities, do nothing here.
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_TIMELINE_CHANGED)) {
                service.tryUpdateForeground(session, false);
            }
        }
    }
}
