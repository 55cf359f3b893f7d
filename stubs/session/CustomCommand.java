package session;

import android.os.Bundle;
import androidx.media3.session.SessionCommand;

/** Stand-in for androidx.media3.session.SessionCommand. */
public final class CustomCommand {
    public final SessionCommand real;

    public CustomCommand(String customAction, Bundle extras) {
        real = new SessionCommand(customAction, extras);
    }
}
