/*
 * Coroutine body that stores a track list in a local playlist and then registers the same tracks
 * in TrackCache under that playlist's id and name. The constructor captures the flag, batch,
 * tracks and context, and i copies them into a new instance bound to the given continuation. h
 * builds that copy, runs l on it and returns Unit. In l, createPlaylist chooses between creating a
 * playlist titled after the batch and appending to the playlist that ServiceLinks returns for the
 * context.
 */
package app.player;

import android.content.Context;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.List;

public final class AddTracksToPlaylist extends X3.i_2 implements e4.e_2 {
    public final boolean createPlaylist;
    public final DownloadBatch batch;
    public final List tracks;
    public final Context context;

    public AddTracksToPlaylist(boolean createPlaylist, DownloadBatch batch, List tracks, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.createPlaylist = createPlaylist;
        this.batch = batch;
        this.tracks = tracks;
        this.context = context;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        // The coroutineScope only fills the second parameter of i, which ignores it, and the new
        // copy runs l instead of this instance.
        AddTracksToPlaylist addTracksToPlaylist = (AddTracksToPlaylist) i((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = R3.z_2.a;
        addTracksToPlaylist.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        List tracks = this.tracks;
        Context context = this.context;
        return new AddTracksToPlaylist(this.createPlaylist, this.batch, tracks, context, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        Context context = this.context;
        if (this.createPlaylist) {
            // A new playlist gets the whole track list in one call, while the other branch adds
            // the tracks one at a time.
            LocalPlaylist localPlaylist = LocalPlaylistManager.INSTANCE.createLocalPlaylist(this.batch.title, true, this.tracks, true, "youtube");
            TrackCache trackCache = TrackCache.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            // The mask 16 has only bit 4 set, so the fifth argument, passed here as null, takes
            // its declared default.
            TrackCache.addTracks$default(trackCache, context, this.tracks, localPlaylist.id, localPlaylist.name, null, 16);
        } else {
            ServiceLinks serviceLinks = ServiceLinks.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            LocalPlaylist localPlaylist2 = ServiceLinks.localPlaylist(context);
            for (Track track : (List<Track>) this.tracks) {
                // Tracks are added in list order with no duplicate check, so a track that appears
                // twice in the list is passed twice.
                LocalPlaylistManager.INSTANCE.addTrackToPlaylist(track, localPlaylist2.id);
            }
            TrackCache trackCache2 = TrackCache.INSTANCE;
            TrackCache.addTracks$default(trackCache2, context, this.tracks, localPlaylist2.id, localPlaylist2.name, null, 16);
        }
        return R3.z_2.a;
    }
}
