package androidx.media3.session;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.datasource.DataSourceBitmapLoader;

/** Split-package helper: reaches the package-private media3 session members the stand-ins hand on to. */
public final class SessionAccess {
    private SessionAccess() {}

    public static IBinder binder(MediaSession session) {
        return (IBinder) session.getToken().getBinder();
    }

    public static boolean isLegacy(SessionToken token) {
        return token.isLegacySession();
    }

    public static Uri uri(MediaSession session) {
        return session.getUri();
    }

    public static boolean isReleased(MediaSession session) {
        return session.isReleased();
    }

    public static IBinder legacyBrowserBinder(MediaSession session) {
        return session.getImpl().getLegacyBrowserServiceBinder();
    }

    /** MediaSessionService.onStartCommand's media-button hand-off. */
    public static boolean mediaButton(MediaSession session, Intent intent) {
        MediaSessionImpl impl = session.getImpl();
        MediaSession.ControllerInfo caller = impl.getMediaNotificationControllerInfo();
        if (caller == null) caller = MediaSession.ControllerInfo.createLegacyControllerInfo();
        return impl.onMediaButtonEvent(caller, intent);
    }

    public static MediaNotification.ActionFactory actionFactory(Service service) {
        return new DefaultActionFactory(service);
    }

    /** MediaController under its package-private constructor (what MediaController.Builder calls). */
    public static class Controller extends MediaController {
        protected Controller(Context context, SessionToken token, Bundle hints, MediaController.Listener listener,
                Looper looper, Holder holder, BitmapLoader bitmapLoader) {
            super(context, token, hints, listener, looper, holder,
                    bitmapLoader != null ? bitmapLoader : new CacheBitmapLoader(new DataSourceBitmapLoader(context)),
                    Integer.MAX_VALUE,
                    DEFAULT_PLATFORM_CALLBACK_AGGREGATION_TIMEOUT_MS);
        }
    }

    /** MediaControllerHolder: the future a connecting MediaController completes. */
    public static class Holder extends MediaControllerHolder<MediaController> {
        public Holder(Looper looper) {
            super(looper);
        }
    }
}
