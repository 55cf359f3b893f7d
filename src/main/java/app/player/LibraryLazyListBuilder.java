/*
 * Fills a LazyColumn with the library screen's sections in a fixed order: an artist-sections item,
 * an optional album block, a playlists header with rows, then a tracks header with rows. The album
 * block appears when an artist taken from the loaded tracks matches the key parsed from the query,
 * or when AlbumCache has albums for that query. Playlists and tracks are cut down to the first
 * entry per id before row counts, keys and content types are built. Every section reads its list
 * from the shared MutableState objects at the moment the list is built.
 */
package app.player;

import android.content.Context;

import com.albevel.android.EnrichmentArtist;
import com.albevel.android.Playlist;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.json.JsonLambda;

public final class LibraryLazyListBuilder implements e4.c_2 {
    public final boolean showAll;
    public final String query;
    public final androidx.compose.runtime.MutableState artistsState;
    public final androidx.compose.runtime.MutableState tracksState;
    public final Context context;
    public final androidx.compose.runtime.MutableState playlistsState;
    public final e4.c_2 itemRenderer;
    public final e4.e_2 trackActions;

    public LibraryLazyListBuilder(boolean showAll, String query, androidx.compose.runtime.MutableState artistsState, androidx.compose.runtime.MutableState tracksState, Context context, androidx.compose.runtime.MutableState playlistsState, e4.c_2 itemRenderer, e4.e_2 trackActions) {
        this.showAll = showAll;
        this.query = query;
        this.artistsState = artistsState;
        this.tracksState = tracksState;
        this.context = context;
        this.playlistsState = playlistsState;
        this.itemRenderer = itemRenderer;
        this.trackActions = trackActions;
    }

    @Override
    public final Object a(Object obj) {
        y.f_2 m = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(m, "$this$LazyColumn");
        W.d_2 itemContent = new W.d_2(-846917917, new ArtistSectionsContent(this.artistsState, 0), true);
        y.f_2.l(m, itemContent);

        String str = this.query;
        EnrichmentArtist matchedArtist = null;

        // With showAll true the artist lookup is skipped, so the album block then depends only on
        // AlbumCache.
        if (!this.showAll) {
            List trackList = (List) this.tracksState.getValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackList, "tracks");
            // When parseDigits returns null the loop is skipped and matchedArtist stays null.
            // Otherwise the first artist whose url yields the same key is taken, and the search
            // stops there.
            String artistKey = FlowOps.parseDigits(str);

            if (artistKey != null) {
                m4.f_2 artists = m4.i_2.U(new S3.t_2(0, trackList), new JsonLambda(11));
                m4.e_2 iterator = new m4.e_2(artists);

                while (iterator.hasNext()) {
                    Object next = iterator.next();

                    if (kotlin.jvm.internal.Intrinsics.areEqual(FlowOps.parseDigits(((EnrichmentArtist) next).url), artistKey)) {
                        matchedArtist = (EnrichmentArtist) next;
                        break;
                    }
                }
            }
        }

        // A query with no cache entry falls back to a default collection, so the isEmpty check
        // below never sees null.
        Collection includeCurrent0 = (List) AlbumCache.byQuery.get(str);
        if (includeCurrent0 == null) {
            includeCurrent0 = S3.v_2.i;
        }

        // Either a matched artist or a non-empty album list is enough to add the block. The artist
        // passed in may be null when only cached albums exist.
        if (matchedArtist != null || !includeCurrent0.isEmpty()) {
            AlbumListContent albumContent = new AlbumListContent(matchedArtist, (List) includeCurrent0, this.context, 0);
            W.d_2 albumLambda = new W.d_2(-2113634178, albumContent, true);
            y.f_2.l(m, albumLambda);
        }

        if (!((List) this.playlistsState.getValue()).isEmpty()) {
            y.f_2.l(m, LibrarySectionLambdas.playlistsHeader);

            Iterable playlists = (List) this.playlistsState.getValue();
            // Keeps the first playlist for each id, in original order, and drops later repeats.
            // Example: ids a, b, a give rows a, b.
            List unique = new ArrayList();
            HashSet includeCurrent1 = new HashSet();

            for (Object item : playlists) {
                String str2 = ((Playlist) item).id;
                if (includeCurrent1.add(str2)) {
                    unique.add(item);
                }
            }

            JsonLambda keyFn = new JsonLambda(4);
            // The count, key lookup, type lookup and row content all read this one deduplicated
            // list, so their indices line up.
            List callbackName = unique;
            A0.KeyLambda keySpec = new A0.KeyLambda(25, keyFn, callbackName);
            B.y_2 typeSpec = new B.y_2(2, callbackName);
            LibraryPlaylistRows rowContent = new LibraryPlaylistRows(callbackName, this.itemRenderer, 0);
            W.d_2 playlistRows = new W.d_2(-632812321, rowContent, true);
            m.m(callbackName.size(), keySpec, typeSpec, playlistRows);
        }

        // Tracks get the same first-per-id filtering as playlists. Their row content also receives
        // tracksState and trackActions.
        if (!((List) this.tracksState.getValue()).isEmpty()) {
            y.f_2.l(m, LibrarySectionLambdas.tracksHeader);

            Iterable tracks = (List) this.tracksState.getValue();
            List unique = new ArrayList();
            HashSet includeCurrent1 = new HashSet();

            for (Object item : tracks) {
                String str2 = ((Track) item).id;
                if (includeCurrent1.add(str2)) {
                    unique.add(item);
                }
            }

            JsonLambda keyFn = new JsonLambda(5);
            List callbackName = unique;
            A0.KeyLambda keySpec = new A0.KeyLambda(26, keyFn, callbackName);
            B.y_2 typeSpec = new B.y_2(3, callbackName);
            TrackRowsContent rowContent = new TrackRowsContent(callbackName, this.trackActions, this.tracksState, 0);
            W.d_2 trackRows = new W.d_2(-632812321, rowContent, true);
            m.m(callbackName.size(), keySpec, typeSpec, trackRows);
        }

        return R3.z_2.a;
    }
}
