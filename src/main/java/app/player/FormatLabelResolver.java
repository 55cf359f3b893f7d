/*
 * Builds a label for a downloaded track from its stored quality name and its file extension in
 * upper case, and caches it in TrackCache.labels. A cached label returns at once. Otherwise null
 * is returned when the track is not downloaded or its file is missing. Nothing is cached in that
 * case, so a later call checks again.
 */
package app.player;

import java.io.File;
import java.util.Locale;

import com.albevel.android.TrackCache;

public final class FormatLabelResolver extends X3.i_2 implements e4.e_2 {
    public final String trackId;

    public FormatLabelResolver(String trackId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.trackId = trackId;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((FormatLabelResolver) i((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object value) {
        return new FormatLabelResolver(this.trackId, continuation);
    }

    @Override
    public final Object l(Object previous) {
        R3.a_2.e(previous);
        Y.w_2 labels = TrackCache.labels;
        String trackId = this.trackId;
        String cached = (String) labels.get(trackId);
        if (cached != null) {
            return cached;
        }
        TrackCache cache = TrackCache.INSTANCE;
        if (!TrackCache.isDownloaded(trackId)) {
            return null;
        }
        File file = TrackCache.cachedFile(trackId);
        if (!file.exists()) {
            return null;
        }
        Object quality;
        try {
            quality = TrackCache.preferences().getString(trackId, null);
        } catch (Throwable th) {
            quality = R3.a_2.b(th);
        }
        // A failed preference read counts as no stored value, so the label falls back to "SQ". For
        // example, a stored "HQ" and a G0 result of "flac" give "HQ FLAC".
        if (quality instanceof kotlin.Result.Failure) {
            quality = null;
        }
        String storedQuality = (String) quality;
        String qualityLabel = storedQuality != null ? storedQuality : "SQ";
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String extension = n4.m_2.G0(name, '.', "").toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extension, "toUpperCase(...)");
        String label = qualityLabel + " " + extension;
        labels.put(trackId, label);
        return label;
    }
}
