package session;

import androidx.media3.session.MediaController;

/** Stand-in for MediaController.Builder's default listener (an R8 lambda group, kind 0): reacts to nothing. */
public final class ControllerListener implements MediaController.Listener {
    public ControllerListener(int kind, boolean flag) {
    }
}
