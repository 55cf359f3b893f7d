/*
 * Resolves a DetailMarker into a DownloadResult as a coroutine step; h makes a fresh copy through
 * i and runs l. A Video is looked up by id through YoutubeTrackUtils.getService() and yields its
 * title and a single split artist/title entry. A PlaylistKey is fetched with PlaylistFetcher and
 * yields the playlist title and one split entry per item, in item order. Any other marker type
 * throws F0.e_2. Both results pass false as the last DownloadResult argument.
 */
package app.player;

import java.util.ArrayList;

public final class TrackLoader extends X3.i_2 implements e4.e_2 {
    public final DetailMarker source;

    public TrackLoader(DetailMarker detailMarker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = detailMarker;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        return ((TrackLoader) i((kotlin.coroutines.Continuation) continuationArg, coroutineScope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object scopeArg) {
        return new TrackLoader(this.source, continuation);
    }

    @Override
    public final Object l(Object result) {
        ArrayList tracks;
        R3.a_2.e(result);
        DetailMarker detailMarker = this.source;
        // For a Video, the i field of the result of the service's l call is cast to TrackItem, and
        // its title becomes the result title.
        if (detailMarker instanceof Video) {
            TrackItem trackItem = (TrackItem) YoutubeTrackUtils.getService().l(((Video) detailMarker).id).i;
            return new DownloadResult(trackItem.title, A1.j_2.N(YoutubeTrackUtils.splitArtistTitle(trackItem)), false);
        }
        // Only Video and PlaylistKey are handled; any other DetailMarker throws.
        if (!(detailMarker instanceof PlaylistKey)) {
            throw new F0.e_2();
        }
        Playlist playlist = PlaylistFetcher.fetch(YoutubeTrackUtils.getService(), ((PlaylistKey) detailMarker).playlistId, new MultiLambda2(1));
        Iterable items = playlist.items;
        // The list is presized through S3.o_2.k0 with items and 10, then filled with one entry per
        // item in order.
        tracks = new ArrayList(S3.o_2.k0(items, 10));
        for (TrackItem item : (Iterable<TrackItem>) items) {
            tracks.add(YoutubeTrackUtils.splitArtistTitle(item));
        }
        return new DownloadResult(playlist.title, tracks, false);
    }
}
