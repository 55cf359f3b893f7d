package F1;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;

/** Stand-in for androidx.media3.datasource.DataSpec. */
public final class p_2 {
    public final DataSpec real;

    public p_2(Uri uri) {
        real = new DataSpec(uri);
    }
}
