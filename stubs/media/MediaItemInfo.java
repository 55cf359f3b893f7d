package media;

import android.net.Uri;
import androidx.media3.common.MediaItem;

/** Stand-in for androidx.media3.common.MediaItem.LocalConfiguration: uri (a in the compiled names). */
public final class MediaItemInfo {
    public final Uri uri;
    public final Uri a;

    public MediaItemInfo(MediaItem.LocalConfiguration real) {
        this.uri = real.uri;
        this.a = real.uri;
    }
}
