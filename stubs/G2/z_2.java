package G2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionAccess;
import com.google.common.base.Preconditions;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Stand-in for androidx.media3.session.MediaController under its compiled member names. It is a
 * real MediaController (built the way MediaController.Builder builds one), so it connects to the
 * session itself and passes as a Player; d is its MediaControllerImplBase view.
 */
public class z_2 extends SessionAccess.Controller implements z1.X_2 {
    public final y_2 d;

    public z_2(Context context, session.ControllerToken token, Bundle connectionHints, MediaController.Listener listener,
            Looper applicationLooper, session.ControllerCallbacks holder, BitmapLoader bitmapLoader) {
        super(context, token.real, connectionHints, listener, applicationLooper, holder, bitmapLoader);
        d = new y_2(this);
    }

    public static void V(Future future) {
        MediaController.releaseFuture(future);
    }

    @Override
    public Player media3() {
        return this;
    }

    public void X() {
        Preconditions.checkState(Looper.myLooper() == getApplicationLooper(),
                "MediaController method is called from a wrong thread. See javadoc of MediaController for details.");
    }

    public void M(z1.V_2 listener) { addListener(new z1.V_2.Adapter(listener)); }

    public boolean R() { return isPlaying(); }

    public void G() { play(); }

    public void T() { pause(); }

    public void c() { prepare(); }

    public void E() { seekToPrevious(); }

    public void y() { seekToNext(); }

    public void w(long positionMs) { seekTo(positionMs); }

    public long N() { return getCurrentPosition(); }

    public long P() { return getDuration(); }

    public void e(List items, int startIndex, long startPositionMs) { setMediaItems(z1.G_2.toReal(items), startIndex, startPositionMs); }
}
