package z1;

import android.os.Bundle;
import androidx.media3.common.MediaItem;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.media3.common.MediaItem: a = mediaId, b = localConfiguration, d = mediaMetadata, a() = buildUpon(). */
public class G_2 {
    public final MediaItem real;
    public final String a;
    public final media.MediaItemInfo b;
    public final Metadata d;

    public G_2(MediaItem real) {
        this.real = real;
        this.a = real.mediaId;
        this.b = real.localConfiguration == null ? null : new media.MediaItemInfo(real.localConfiguration);
        // Only the extras of the real mediaMetadata are kept here; the other MediaMetadata fields
        // are reachable only through real.
        this.d = new Metadata(real.mediaMetadata.extras);
    }

    public static media.MediaItem of(MediaItem real) {
        return real == null ? null : new media.MediaItem(real);
    }

    /** The real items of a list holding stand-ins or real MediaItems. */
    public static List<MediaItem> toReal(List<?> items) {
        ArrayList<MediaItem> out = new ArrayList<>(items.size());
        for (Object o : items) out.add(o instanceof G_2 ? ((G_2) o).real : (MediaItem) o);
        return out;
    }

    public v_2 a() {
        return new v_2(real.buildUpon(), b == null ? null : b.uri);
    }

    /** MediaMetadata: I = extras. */
    public static final class Metadata {
        public final Bundle I;

        Metadata(Bundle extras) {
            this.I = extras;
        }
    }
}
