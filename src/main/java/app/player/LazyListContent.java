/*
 * Fills a LazyListScope, through its y.f_2 wrapper, in a fixed order. The order is an album block
 * when items is non-empty, two ArtistSectionsContent sections, then three counted lists for
 * visible local playlists, synced playlists and hidden artists, then another section. A session
 * item and a last section follow only outside minimal mode. The shared MutableState goes to every
 * section and list except the session item. Synced playlists and hidden artists are de-duplicated
 * by id before their size is taken, so each count and its item callbacks use the same list.
 */
package app.player;

import com.albevel.android.Artist;
import com.albevel.android.ArtistPrefs;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Playlist;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class LazyListContent implements e4.c_2 {
    public final List items;
    public final boolean minimal;
    public final e4.e_2 onItemClick;
    public final androidx.compose.runtime.MutableState state;

    public LazyListContent(List items, boolean minimal, e4.e_2 onItemClick, androidx.compose.runtime.MutableState state) {
        this.items = items;
        this.minimal = minimal;
        this.onItemClick = onItemClick;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        y.f_2 lazyColumn = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        List items = this.items;
        androidx.compose.runtime.MutableState state = this.state;
        // An empty list leaves the album block out entirely.
        if (!items.isEmpty()) {
            y.f_2.l(lazyColumn, new W.d_2(-1044285927, new AlbumListContent(items, this.onItemClick, state), true));
        }
        y.f_2.l(lazyColumn, new W.d_2(1761336340, new ArtistSectionsContent(state, 5), true));
        y.f_2.l(lazyColumn, new W.d_2(649620413, new ArtistSectionsContent(state, 6), true));
        LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
        // Visible playlists are fetched each time this block runs.
        ArrayList visiblePlaylists = LocalPlaylistManager.getVisiblePlaylists();
        FinishStep finishStep = new FinishStep(3);
        // The size, the key provider, B.y_2 and ListItemContent all receive the same list object,
        // so count and per-item lookups refer to one list.
        lazyColumn.m(visiblePlaylists.size(), new ItemKeyProvider(3, finishStep, visiblePlaylists), new B.y_2(7, visiblePlaylists), new W.d_2(-632812321, new ListItemContent(visiblePlaylists, state, 1), true));
        SyncWorker syncWorker = SyncWorker.INSTANCE;
        List syncedPlaylists = (List) SyncWorker.syncedPlaylists.getValue();
        // keep the first playlist for each id
        HashSet seenPlaylistIds = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object playlist : syncedPlaylists) {
            // HashSet.add returns false for an id already seen. For example, ids [a, b, a] keep
            // only the first two playlists, in their original order.
            if (seenPlaylistIds.add(((Playlist) playlist).id)) {
                unique.add(playlist);
            }
        }
        FinishStep finishStep2 = new FinishStep(4);
        // Each of the three lists gets its own FinishStep and its own set of type codes, so
        // changing a code here affects only the synced-playlist list.
        lazyColumn.m(unique.size(), new ItemKeyProvider(4, finishStep2, unique), new B.y_2(8, unique), new W.d_2(-632812321, new ListItemContent(unique, state, 2), true));
        List artists = (List) ArtistPrefs.hiddenArtists.getValue();
        // keep the first artist for each id
        HashSet seenArtistIds = new HashSet<>();
        ArrayList unique2 = new ArrayList<>();
        for (Object artist : artists) {
            if (seenArtistIds.add(((Artist) artist).id)) {
                unique2.add(artist);
            }
        }
        FinishStep finishStep3 = new FinishStep(5);
        lazyColumn.m(unique2.size(), new ItemKeyProvider(2, finishStep3, unique2), new B.y_2(6, unique2), new W.d_2(-632812321, new ListItemContent(unique2, state, 0), true));
        y.f_2.l(lazyColumn, new W.d_2(1095157724, new ArtistSectionsContent(state, 3), true));
        // The session item needs both non-minimal mode and a stored user id. A null user id leaves
        // it out.
        if (!this.minimal && AppStorage.getUserId() != null) {
            y.f_2.l(lazyColumn, ComposableLambdas4.sessionItem);
        }
        if (!this.minimal) {
            // Minimal mode also drops this section, so a minimal list ends with the section added
            // at the ArtistSectionsContent(state, 3) step.
            y.f_2.l(lazyColumn, new W.d_2(2131621025, new ArtistSectionsContent(state, 4), true));
        }
        return R3.z_2.a;
    }
}
