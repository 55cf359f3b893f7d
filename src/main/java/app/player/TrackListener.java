/*
 * Takes a Track and passes a list and that track to the stored callback. kind picks the list: 0
 * gives TrackLists.primary's current value, 1 gives TrackLists.secondary's, and any other value
 * gives AppState.getItems().
 */
package app.player;

import com.albevel.android.Track;

import java.util.List;

public final class TrackListener implements e4.c_2 {
    public final int kind;
    public final e4.e_2 callback;

    public TrackListener(e4.e_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a(Object arg) {
        kotlin.Unit unit = R3.z_2.a;
        e4.e_2 callback = this.callback;
        int kind = this.kind;
        Track track = (Track) arg;
        switch (kind) {
            case 0:
                {
                    // In every branch, a null track throws here before any list is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "it");
                    TrackLists instance = TrackLists.INSTANCE;
                    // The list is read on each call, not captured at construction.
                    callback.h((List) TrackLists.primary.getValue(), track);
                    return unit;
                }
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "it");
                    TrackLists instance = TrackLists.INSTANCE;
                    callback.h((List) TrackLists.secondary.getValue(), track);
                    return unit;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "it");
                    callback.h(AppState.getItems(), track);
                    return unit;
                }
        }
    }
}
