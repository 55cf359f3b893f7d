package config;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaController;

/** Stand-in for androidx.media3.session.MediaController under another name; the members are G2.z_2's. */
public class ConfigHolder extends G2.z_2 {
    public ConfigHolder(Context context, session.ControllerToken token, Bundle connectionHints,
            MediaController.Listener listener, Looper applicationLooper, session.ControllerCallbacks holder,
            BitmapLoader bitmapLoader) {
        super(context, token, connectionHints, listener, applicationLooper, holder, bitmapLoader);
    }
}
