package player;

import androidx.media3.exoplayer.DefaultLoadControl;
import com.google.common.base.Preconditions;
import java.util.Map;

/** Stand-in for androidx.media3.exoplayer.DefaultLoadControl (1.9's per-player target bytes come in a map keyed by name). */
public final class BufferConfig extends DefaultLoadControl {
    public BufferConfig(upstream.MemoryAllocator allocator, int minBufferMs, int minBufferVideoMs, int maxBufferMs,
            int maxBufferVideoMs, int bufferForPlaybackMs, int bufferForPlaybackVideoMs,
            int bufferForPlaybackAfterRebufferMs, int bufferForPlaybackAfterRebufferVideoMs,
            boolean prioritizeTimeOverSizeThresholds, int backBufferDurationMs, boolean retainBackBufferFromKeyframe,
            Map targetBufferBytes) {
        // The four *VideoMs arguments and all map entries except DEFAULT's are ignored; a map
        // without DEFAULT makes unboxing throw NullPointerException.
        super(allocator.real, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                (Integer) targetBufferBytes.get(analytics.BufferKeys.DEFAULT.name), prioritizeTimeOverSizeThresholds,
                backBufferDurationMs, retainBackBufferFromKeyframe);
    }

    public static void checkRange(int value, int min, String name, String minName) {
        Preconditions.checkArgument(value >= min, "%s cannot be less than %s", name, minName);
    }
}
