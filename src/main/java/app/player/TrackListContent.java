/*
 * Implements a single-argument function whose behavior depends on mode. Modes 0, 1, 2, 4, 5 and 6
 * take a LazyListScope receiver, wrap it in y.f_2 and pass it item and row factories built from
 * the three stored arguments. Mode 3 handles a cookie string, and every other mode handles a
 * picked Uri. The three Object fields hold values that invoke casts to fixed types per mode, so
 * each constructor call must pair the mode with matching argument types or invoke throws
 * ClassCastException. Every branch returns kotlin.Unit.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.actions.OrderedAction;
import app.artists.ArtistItemLambda;
import app.callbacks.Callback;
import app.content.ContentTypeLambda;
import app.items.ItemLambda;
import app.json.JsonLambda;
import app.settings.Settings;

import com.albevel.android.AlbumArtist;
import com.albevel.android.CatalogAlbum;
import com.albevel.android.ListeningStats;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackListContent implements e4.Function1 {
    /**
     * Selects the branch in invoke: values 0 to 6 have their own cases, and any other value falls
     * to the Uri branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixes mode 2, so firstArg must be the ListeningStats, secondArg the track list and thirdArg
     * the entry click callback.
     */
    public TrackListContent(ListeningStats listeningStats, ArrayList tracks, e4.e_2 callback) {
        this.mode = 2;
        this.firstArg = listeningStats;
        this.secondArg = tracks;
        this.thirdArg = callback;
    }

    /**
     * Parameters come in the order second, first, third, mode, not in field order; for example,
     * new TrackListContent(tracks, album, onClick, 0) stores the album in firstArg and the tracks
     * in secondArg, which is what case 0 expects.
     */
    public TrackListContent(Object second, Object first, Object third, int mode) {
        this.mode = mode;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
    }

    @Override // e4.Function1
    public final Object invoke(Object argument) {
        // Shared return value for every branch.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        Object first = this.firstArg;
        switch (this.mode) {
            case 0:
                y.f_2 albumScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumScope, "$this$LazyColumn");
                final ArrayList tracks = (ArrayList) second;
                CatalogAlbum catalogAlbum = (CatalogAlbum) first;
                final e4.e_2 onTrackClick = (e4.e_2) third;
                // The album header is passed in before any track rows and receives the tracks,
                // click callback and album.
                y.f_2.l(albumScope, new W.d_2(-630562307, new AlbumListContent(tracks, onTrackClick, catalogAlbum, 1), true));
                JsonLambda jsonLambda = new JsonLambda(14);
                int size = tracks.size();
                ItemLambda itemLambda = new ItemLambda(27, jsonLambda, tracks);
                ContentTypeLambda contentTypeLambda = new ContentTypeLambda(4, tracks);
                // One row per track; the key, content type and row content are each built over the
                // same tracks list, so indices 0 to size-1 refer to it.
                albumScope.m(size, itemLambda, contentTypeLambda, new W.d_2(-632812321, new ItemContentLambda(tracks, onTrackClick, tracks, 1), true));
                // An empty album still gets the zero-count call above, followed by this
                // placeholder.
                if (tracks.isEmpty()) {
                    y.f_2.l(albumScope, ComposableLambdas2.emptyTracksItem);
                }
                // Artists of the album other than the album artist
                ArrayList otherArtists = new ArrayList();
                Iterator it = catalogAlbum.artists.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    AlbumArtist albumArtist = catalogAlbum.albumArtist;
                    // When albumArtist is null, each id is compared against null, so only artists
                    // whose own id is null are dropped. For example, artists with ids 1 and 2 and
                    // an album artist with id 1 leave just the artist with id 2.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((AlbumArtist) next).id, albumArtist != null ? albumArtist.id : null)) {
                        otherArtists.add(next);
                    }
                }
                // The header and rows for other artists are added only when the filter kept at
                // least one artist.
                if (!otherArtists.isEmpty()) {
                    y.f_2.l(albumScope, ComposableLambdas2.otherArtistsHeader);
                    JsonLambda jsonLambda2 = new JsonLambda(15);
                    int size2 = otherArtists.size();
                    ItemLambda itemLambda2 = new ItemLambda(28, jsonLambda2, otherArtists);
                    ContentTypeLambda contentTypeLambda2 = new ContentTypeLambda(5, otherArtists);
                    ArtistItemLambda artistItemLambda = new ArtistItemLambda(2, otherArtists);
                    albumScope.m(size2, itemLambda2, contentTypeLambda2, new W.d_2(-632812321, artistItemLambda, true));
                }
                // The footer is passed on every path, after all other sections.
                y.f_2.l(albumScope, ComposableLambdas2.albumFooter);
                return unit;
            case 1:
                y.f_2 artistScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistScope, "$this$LazyColumn");
                // The same LoadResult goes to both the header and the row lambda.
                LoadResult trackListItem = (LoadResult) first;
                y.f_2.l(artistScope, new W.d_2(-1597476783, new ArtistContentLambda(1, trackListItem), true));
                List list = (List) second;
                int size3 = list.size();
                PresetSaveFunction presetSaveFunction = new PresetSaveFunction(0, list);
                e4.e_2 onItemClick = (e4.e_2) third;
                // The count comes from secondArg's list, which is the same list that
                // PresetSaveFunction and ListRowLambda are built over.
                y.f_2.n(artistScope, size3, presetSaveFunction, new W.d_2(-79377126, new ListRowLambda(list, onItemClick, trackListItem, 0), true), 4);
                y.f_2.l(artistScope, ComposableLambdas2.listFooter);
                return unit;
            case 2:
                y.f_2 statsScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statsScope, "$this$LazyColumn");
                ListeningStats listeningStats = (ListeningStats) first;
                ArrayList statsTracks = (ArrayList) second;
                y.f_2.l(statsScope, new W.d_2(171384968, new ListeningStatsItem(0, listeningStats, statsTracks), true));
                // The row count is taken from entries, not from statsTracks; statsTracks only goes
                // to the header and row lambdas.
                int size4 = listeningStats.entries.size();
                OrderedAction orderedAction = new OrderedAction(1, listeningStats);
                e4.e_2 onEntryClick = (e4.e_2) third;
                y.f_2.n(statsScope, size4, orderedAction, new W.d_2(-766468463, new ListRowLambda(listeningStats, onEntryClick, statsTracks, 1), true), 4);
                List recent = listeningStats.recent;
                // The recent section is skipped for an empty recent list; its count comes from
                // recent, but StatsHeaderLambda is built from the whole ListeningStats.
                if (!recent.isEmpty()) {
                    y.f_2.l(statsScope, ComposableLambdas2.recentHeader);
                    int size5 = recent.size();
                    JsonLambda jsonLambda3 = new JsonLambda(16);
                    StatsHeaderLambda statsHeaderLambda = new StatsHeaderLambda(listeningStats);
                    y.f_2.n(statsScope, size5, jsonLambda3, new W.d_2(-2127808020, statsHeaderLambda, true), 4);
                }
                // The check uses totals.count alone, independent of entries and recent, so the
                // no-stats item can follow rows.
                if (listeningStats.totals.count == 0L) {
                    y.f_2.l(statsScope, ComposableLambdas2.noStatsItem);
                }
                y.f_2.l(statsScope, ComposableLambdas2.statsFooter);
                return unit;
            case 3:
                String cookie = (String) argument;
                // A null cookie makes this Kotlin check throw before anything is saved.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cookie, "cookie");
                // The cookie is stored first, then the MutableState in thirdArg is set to false,
                // and only after that do the toast and the coroutine call run.
                AppStorage.saveCookie(cookie);
                ((androidx.compose.runtime.MutableState) third).setValue(Boolean.FALSE);
                Context context = (Context) second;
                // Duration 0 is Toast.LENGTH_SHORT; the text is a string resource looked up
                // through secondArg's Context.
                Toast.makeText(context, context.getString(2131362067), 0).show();
                PreferencesInitCoroutine initCoroutine = new PreferencesInitCoroutine(2, null);
                // firstArg must be the CoroutineScope; it is passed to q4.B_2.u together with a
                // PreferencesInitCoroutine built with a null second argument.
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) first, null, initCoroutine, 3);
                return unit;
            case 4:
                y.f_2 settingsScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsScope, "$this$LazyColumn");
                // The list is read from the MutableState on each invocation, so the count and the
                // lambdas below all share that one snapshot.
                List settingsItems = (List) ((androidx.compose.runtime.MutableState) second).getValue();
                PreferenceSetter preferenceSetter = new PreferenceSetter(0);
                int size6 = settingsItems.size();
                ItemKeyLambda itemKeyLambda = new ItemKeyLambda(8, preferenceSetter, settingsItems);
                ItemGetter itemGetter = new ItemGetter(5, settingsItems);
                Settings settings = (Settings) first;
                Callback callback = (Callback) third;
                // The Settings from firstArg and the Callback from thirdArg reach each row through
                // ItemContentLambda.
                settingsScope.m(size6, itemKeyLambda, itemGetter, new W.d_2(-632812321, new ItemContentLambda(settingsItems, settings, callback, 2), true));
                return unit;
            case 5:
                y.f_2 itemsScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemsScope, "$this$LazyColumn");
                MultiLambda multiLambda = new MultiLambda(3);
                List items = (List) second;
                // Unlike case 4, the list is taken directly from secondArg rather than through a
                // state holder.
                int size7 = items.size();
                ItemKeyLambda itemKeyLambda2 = new ItemKeyLambda(11, multiLambda, items);
                ItemGetter itemGetter2 = new ItemGetter(6, items);
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                Context itemsContext = (Context) third;
                // Each row receives the CoroutineScope and the Context stored by the caller.
                itemsScope.m(size7, itemKeyLambda2, itemGetter2, new W.d_2(-632812321, new ItemContentLambda(items, scope, itemsContext, 3), true));
                return unit;
            case 6:
                y.f_2 playlistScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) argument);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistScope, "$this$LazyColumn");
                LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
                // Playlists come from LocalPlaylistManager on each invocation rather than from a
                // field, so the count always matches the list fetched here.
                ArrayList visiblePlaylists = LocalPlaylistManager.getVisiblePlaylists();
                MultiLambda multiLambda2 = new MultiLambda(16);
                int size8 = visiblePlaylists.size();
                ItemKeyLambda itemKeyLambda3 = new ItemKeyLambda(12, multiLambda2, visiblePlaylists);
                ContentTypeLambda contentTypeLambda3 = new ContentTypeLambda(13, visiblePlaylists);
                Context playlistContext = (Context) first;
                e4.a_2 onDone = (e4.a_2) third;
                Track track = (Track) second;
                // Each playlist row receives the track from secondArg, the Context from firstArg
                // and the e4.a_2 from thirdArg.
                TrackRowLambda trackRowLambda = new TrackRowLambda(visiblePlaylists, track, playlistContext, onDone, 2);
                playlistScope.m(size8, itemKeyLambda3, contentTypeLambda3, new W.d_2(-632812321, trackRowLambda, true));
                return unit;
            default:
                // Any mode outside 0 to 6 lands here, and the argument is cast to a Uri that may
                // be null.
                Uri uri = (Uri) argument;
                // A null Uri leaves both states untouched.
                if (uri != null) {
                    String uriString = uri.toString();
                    androidx.compose.runtime.MutableState uriState = (androidx.compose.runtime.MutableState) first;
                    // The Uri string is stored regardless of what the name state holds.
                    uriState.setValue(uriString);
                    androidx.compose.runtime.MutableState nameState = (androidx.compose.runtime.MutableState) third;
                    // Derive a name from the file's display name
                    if (n4.m_2.t0((String) nameState.getValue())) {
                        Context context2 = (Context) second;
                        String displayName = CloudState.resolveFile(context2, uri).displayName;
                        // The display name from CloudState.resolveFile goes through n4 helpers
                        // given '.', then '_' with ' ', then 200, and the result is stored in
                        // nameState.
                        nameState.setValue(n4.m_2.K0(n4.m_2.M0(n4.t_2.c0(n4.m_2.J0(displayName, '.', displayName), '_', ' ')).toString(), 200));
                    }
                }
                return unit;
        }
    }
}
