package base;

import android.content.Intent;
import androidx.media3.session.SessionAccess;
import com.albevel.android.PlaybackService;

/**
 * Stand-in for an R8 lambda group of MediaSessionService: 12 = setMediaNotificationProvider (the
 * notification manager takes the provider), 11 = onStartCommand's media button, handed to the session.
 */
public final class PairRunnable implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 12) {
            common.StateHandler provider = (common.StateHandler) second;
            ((PlaybackService) first).getSessionHolder(provider).provider = provider;
        } else {
            SessionAccess.mediaButton(((session.SessionCore) first).real, (Intent) second);
        }
    }
}
