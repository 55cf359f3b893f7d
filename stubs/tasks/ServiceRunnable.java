package tasks;

import androidx.media3.common.util.Log;

/**
 * Stand-in for an R8 lambda group of media3 tasks: 7 = MediaSessionService's report that a
 * foreground start was refused; 11 = the analytics collector's release, which the real player's
 * release already did.
 */
public final class ServiceRunnable implements Runnable {
    private final int kind;

    public ServiceRunnable(int kind, Object target) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) Log.w("MSessionService", "Foreground service start not allowed");
    }
}
