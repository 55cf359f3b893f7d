package session;

import com.albevel.android.PlaybackService;

/** Stand-in for MediaSessionService.addSession (0) / removeSession (1) lambdas: the notification manager starts or stops tracking the session. */
public final class SessionTask implements Runnable {
    private final PlaybackService service;
    private final MediaSessionEntry session;
    private final int kind;

    public SessionTask(PlaybackService service, MediaSessionEntry session, int kind) {
        this.service = service;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) service.getSessionHolder(null).track(session);
        else service.getSessionHolder(null).untrack(session);
    }
}
