package datasource;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionAccess;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an R8 merge of media3 session pieces: the notification action factory
 * (DefaultActionFactory, kind 3), the session's caching bitmap loader (kind 5, with 1.9's size
 * limit kept as a plain field), a posted MediaNotification (notificationId) and the
 * NotificationManagerCompat holder (manager).
 */
public final class NotificationHelper implements MediaNotification.ActionFactory, BitmapLoader {
    public MediaNotification.ActionFactory actions;
    public BitmapLoader loader;
    public int size;
    public int notificationId;
    public Notification notification;
    public NotificationManagerCompat manager;

    /**
     * The kind argument is ignored here.
     */
    public NotificationHelper(int kind, Service service) {
        actions = SessionAccess.actionFactory(service);
    }

    public NotificationHelper(int size, int kind, BitmapLoader loader) {
        this.size = size;
        // The size argument is only stored in the size field; it is not handed to
        // CacheBitmapLoader, and the kind argument is ignored.
        this.loader = new CacheBitmapLoader(loader);
    }

    public NotificationHelper(MediaNotification posted) {
        notificationId = posted.notificationId;
        notification = posted.notification;
    }

    public NotificationHelper(NotificationManagerCompat manager) {
        this.manager = manager;
    }

    /**
     * Of the constructors, only the (kind, service) one sets actions and only the (size, kind,
     * loader) one sets loader, so these methods need an instance built the matching way.
     */
    @Override
    public NotificationCompat.Action createMediaAction(MediaSession s, IconCompat icon, CharSequence title, int command) {
        return actions.createMediaAction(s, icon, title, command);
    }

    @Override
    public NotificationCompat.Action createCustomAction(MediaSession s, IconCompat icon, CharSequence title,
            String customAction, Bundle extras) {
        return actions.createCustomAction(s, icon, title, customAction, extras);
    }

    @Override
    public NotificationCompat.Action createCustomActionFromCustomCommandButton(MediaSession s, CommandButton button) {
        return actions.createCustomActionFromCustomCommandButton(s, button);
    }

    @Override
    public PendingIntent createMediaActionPendingIntent(MediaSession s, long command) {
        return actions.createMediaActionPendingIntent(s, command);
    }

    @Override
    public PendingIntent createNotificationDismissalIntent(MediaSession s) {
        return actions.createNotificationDismissalIntent(s);
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        return loader.supportsMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        return loader.decodeBitmap(data);
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        return loader.loadBitmap(uri);
    }
}
