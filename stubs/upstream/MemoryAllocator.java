package upstream;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

/** Stand-in for androidx.media3.exoplayer.upstream.DefaultAllocator. */
public final class MemoryAllocator {
    public final DefaultAllocator real = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
}
