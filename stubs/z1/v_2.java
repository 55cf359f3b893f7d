package z1;

import android.net.Uri;
import androidx.media3.common.MediaItem;

/** Stand-in for androidx.media3.common.MediaItem.Builder: b = uri, a() = build(). */
public final class v_2 {
    public final MediaItem.Builder real;
    public Uri b;

    public v_2(MediaItem.Builder real, Uri uri) {
        this.real = real;
        this.b = uri;
    }

    public G_2 a() {
        return G_2.of(real.setUri(b).build());
    }
}
