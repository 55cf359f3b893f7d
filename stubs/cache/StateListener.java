package cache;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import java.io.IOException;

/** Stand-in for androidx.media3.datasource.cache.CacheWriter: a() = cache(); setting canceled cancels it at its next progress step. */
public class StateListener implements CacheWriter.ProgressListener {
    public volatile boolean canceled;
    private final CacheWriter real;

    public StateListener(CacheDataSource dataSource, F1.p_2 dataSpec) {
        real = new CacheWriter(dataSource, dataSpec.real, null, this);
    }

    public void a() throws IOException {
        if (canceled) real.cancel();
        real.cache();
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        if (canceled) real.cancel();
    }
}
