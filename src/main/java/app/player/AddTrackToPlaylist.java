/*
 * Adds one track to the local playlist that ServiceLinks resolves from the stored context, then
 * caches that same track under the playlist's id and name. h gets a fresh instance bound to the
 * given continuation through i, runs l on it with Unit and returns Unit. l performs both steps in
 * sequence and returns Unit without suspending.
 */
package app.player;

import android.content.Context;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.List;

public final class AddTrackToPlaylist extends X3.i_2 implements e4.e_2 {
    public final Context $context;
    public final Track $track;

    public AddTrackToPlaylist(Context context, Track track, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$track = track;
    }

    @Override
    public final Object h(Object o, Object o1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) o;
        AddTrackToPlaylist task = (AddTrackToPlaylist) i((kotlin.coroutines.Continuation) o1, scope);
        kotlin.Unit unit = R3.z_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object o) {
        return new AddTrackToPlaylist(this.$context, this.$track, continuation);
    }

    @Override
    public final Object l(Object result) {
        R3.a_2.e(result);
        ServiceLinks links = ServiceLinks.INSTANCE;
        Context context = this.$context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        LocalPlaylist playlist = ServiceLinks.getLocalPlaylist(context);
        LocalPlaylistManager manager = LocalPlaylistManager.INSTANCE;
        String playlistId = playlist.id;
        Track track = this.$track;
        manager.addTrackToPlaylist(track, playlistId);
        TrackCache cache = TrackCache.INSTANCE;
        // The cache receives a one-element list holding only this track, tagged with the same
        // playlist id the manager was just given.
        List tracks = A1.j_2.N(track);
        String name = playlist.name;
        // Passing 16 sets bit 4 of Kotlin's default-argument mask, so the fifth parameter takes
        // its declared default and the null given for it is ignored.
        TrackCache.cacheTracks$default(cache, context, tracks, playlist.id, name, null, 16);
        return R3.z_2.a;
    }
}
