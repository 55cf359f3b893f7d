/*
 * Implements the four-argument e4.g_2.e as a lazy-list item body; kind picks between a row for a
 * Track from a List and a row for a TopTrack from ListeningStats.topTracks. Both paths emit the
 * same structure through the composer: a clickable full-width row holding the one-based position,
 * the artwork URL sized with "t120x120", and a column with weight 1 holding the title and artist.
 * A play-count line follows, which is optional for Track rows and always shown for TopTrack rows.
 * Each path builds its click handler, an ActionRunner or a CacheDaysAction, only when its inputs
 * change or composer.L() returns O.k_2.a.
 */
package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.albevel.android.ListeningStats;
import com.albevel.android.R;
import com.albevel.android.TopTrack;
import com.albevel.android.Track;

import java.util.ArrayList;
import java.util.List;

public final class TrackListItem implements e4.g_2 {
    /**
     * 0 selects the Track-list branch; any other value selects the ListeningStats branch, which
     * also changes what items and extra must hold.
     */
    public final int kind;
    /**
     * A List of Track for kind 0 and a ListeningStats for other kinds; it is cast without a check,
     * so a mismatch throws ClassCastException.
     */
    public final Object items;
    public final e4.e_2 onPlay;
    /**
     * A LoadResult for kind 0, read for showPlayCount, and an ArrayList for other kinds, which is
     * handed to CacheDaysAction.
     */
    public final Object extra;

    public TrackListItem(Object items, e4.e_2 onPlay, Object extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.onPlay = onPlay;
        this.extra = extra;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // When composer.L() returns this value, a new click handler is built even if none of the
        // checked inputs changed.
        Object empty = O.k_2.a;
        androidx.compose.ui.Modifier baseModifier = a0.o_2.a;
        switch (this.kind) {
            case 0:

                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                O.o_2 composer = (O.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null scope throws before anything else runs; the name in the message is the
                // receiver's name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$items");
                // When both bits of 48 are clear, the index bits are filled from
                // composer.e(index): 32 if it returns true, 16 otherwise, so changed 0 with e true
                // becomes 32.
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                // The composer.R() path is taken only when changed masked with 145 equals 144 and
                // composer.B() is true. Changed 144 (16 from the index step plus 128) with B true
                // takes that path, while changed 160 (32 plus 128) masks to 128 and runs the body.
                if ((changed & 145) != 144 || !composer.B()) {
                    // The index goes straight to List.get, so it must lie in 0 to size-1 or
                    // IndexOutOfBoundsException is thrown.
                    Track track = (Track) ((List) this.items).get(index);
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f);
                    composer.W(1036708572);
                    // The non-short-circuit | makes all three composer checks run every time, even
                    // after one has returned true.
                    boolean invalid = composer.g(this.onPlay) | composer.i(this.items) | composer.i(track);
                    Object onClick = composer.L();
                    if (invalid || onClick == empty) {
                        // ActionRunner receives the callback, the whole list and the tapped track,
                        // with 0 as its last argument.
                        onClick = new ActionRunner(this.onPlay, (List) this.items, track, 0);
                        composer.h0(onClick);
                    }
                    // W(1036708572) and this p(false) enclose the handler steps; the other branch
                    // uses the same pairing with its own key.
                    composer.p(false);
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(fillWidth, false, null, (e4.a_2) onClick, 7), 0.0f, 6, 1);
                    a0.i_2 verticalAlignment = a0.c_2.s;
                    w.T_2 rowPolicy = w.S_2.a(w.j_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, rowModifier);
                    z0.j_2.h.getClass();
                    z0.z_2 nodeFactory = z0.i_2.b;
                    composer.a0();
                    // composer.O_3 decides between composer.l(nodeFactory) and composer.k0(); the
                    // inner column repeats the same choice below.
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, z0.i_2.e, rowPolicy);
                    O.b_2.v(composer, z0.i_2.d, rowLocals);
                    z0.h setKeyHash = z0.i_2.f;
                    // e1.a_2.k is called with rowKeyHash when composer.O_3 is set or when
                    // composer.L() differs from the boxed rowKeyHash; an equal value skips the
                    // call.
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(rowKeyHash))) {
                        e1.a_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    O.b_2.v(composer, z0.i_2.c, rowMaterialized);
                    // The position is one-based: index 0 gives "1" and index 9 gives "10".
                    String position = String.valueOf(index + 1);
                    androidx.compose.ui.Modifier positionModifier = androidx.compose.foundation.layout.c_2.q(baseModifier, 28);
                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeKey = L.V_2.a;
                    L.C2_2.b(position, positionModifier, ((L.T_2) composer.k(colorSchemeKey)).s, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131032);
                    com.albevel.android.ApiClient apiClient = com.albevel.android.ApiClient.INSTANCE;
                    // The track's artworkUrl is passed through ApiClient.resizedArtworkUrl with
                    // "t120x120" before it reaches AlbumScreens.showLabelOrPlaceholder together
                    // with 44.
                    AlbumScreens.showLabelOrPlaceholder(com.albevel.android.ApiClient.resizedArtworkUrl(track.artworkUrl, "t120x120"), 44, 0.0f, composer, 48, 4);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(baseModifier, 12));
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the column the width that the row's other
                    // children leave, so long titles are limited by that width and not by the
                    // whole row.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                    w.s_2 columnPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
                    int columnKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, layoutWeightElement);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, z0.i_2.e, columnPolicy);
                    O.b_2.v(composer, z0.i_2.d, columnLocals);
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(columnKeyHash))) {
                        e1.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    O.b_2.v(composer, z0.i_2.c, columnMaterialized);
                    L.C2_2.b(track.title, null, 0L, 0L, O0.k_2.l, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120798);
                    // The artist line comes from TrackMapper.displayName applied to the track's
                    // user, not from a field on Track.
                    L.C2_2.b(TrackMapper.displayName(track.getUser()), null, ((L.T_2) composer.k(colorSchemeKey)).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, ((L.H2_2) composer.k(L.I2_2.a)).l, composer, 0, 3072, 57338);
                    composer.p(true);
                    composer.W(-783132742);
                    // The play count appears only when the LoadResult in extra has showPlayCount
                    // set; a null playbackCount is formatted as 0 through
                    // AlbumScreens.formatCount.
                    if (((LoadResult) this.extra).showPlayCount) {
                        Long playbackCount = track.playbackCount;
                        L.C2_2.b(A1.j_2.W(R.string.plays_compact, new Object[]{AlbumScreens.formatCount(
                                playbackCount != null ? playbackCount.longValue() : 0L)}, composer), null, ((L.T_2) composer.k(colorSchemeKey)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) composer.k(L.I2_2.a)).n, composer, 0, 0, 65530);
                    }
                    // This runs whether or not the count was emitted, so both cases make the same
                    // sequence of W and p calls.
                    composer.p(false);
                    composer.p(true);
                    return R3.z_2.a;
                }
                // Reached only through the condition above, and items is not read on this path.
                composer.R();
                return R3.z_2.a;
            default:

                // Any kind other than 0 lands here: items is read as ListeningStats and extra as
                // an ArrayList.
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                O.o_2 composer2 = (O.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope2, "$this$items");
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.e(index2) ? 32 : 16;
                }
                if ((changed2 & 145) != 144 || !composer2.B()) {
                    // Rows come from ListeningStats.topTracks by the same index, so the index must
                    // lie within that list.
                    TopTrack topTrack = (TopTrack) ((ListeningStats) this.items).topTracks.get(index2);
                    androidx.compose.ui.Modifier fillWidth2 = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f);
                    composer2.W(-1142330470);
                    boolean callbackChanged = composer2.g(this.onPlay);
                    Object trackList = this.extra;
                    // The term (changed2 & 112) == 32 is true when the index bits are 32, for
                    // example after composer2.e(index2) returned true. A changed index therefore
                    // rebuilds CacheDaysAction, which stores that index. The | again makes every
                    // check run.
                    boolean invalid2 = (changed2 & 112) == 32 | (callbackChanged | composer2.i((ArrayList) trackList));
                    Object onClick2 = composer2.L();
                    if (invalid2 || onClick2 == empty) {
                        // CacheDaysAction receives the callback, the ArrayList from extra and the
                        // row index rather than the TopTrack itself.
                        onClick2 = new CacheDaysAction(this.onPlay, (ArrayList) trackList, index2);
                        composer2.h0(onClick2);
                    }
                    composer2.p(false);
                    androidx.compose.ui.Modifier rowModifier2 = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(fillWidth2, false, null, (e4.a_2) onClick2, 7), 0.0f, 6, 1);
                    a0.i_2 verticalAlignment2 = a0.c_2.s;
                    w.T_2 rowPolicy2 = w.S_2.a(w.j_2.a, verticalAlignment2, composer2, 48);
                    int rowKeyHash2 = composer2.P_3;
                    androidx.compose.runtime.CompositionLocalMap rowLocals2 = composer2.m();
                    androidx.compose.ui.Modifier rowMaterialized2 = a0.a_2.c(composer2, rowModifier2);
                    z0.j_2.h.getClass();
                    z0.z_2 nodeFactory2 = z0.i_2.b;
                    composer2.a0();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.k0();
                    }
                    O.b_2.v(composer2, z0.i_2.e, rowPolicy2);
                    O.b_2.v(composer2, z0.i_2.d, rowLocals2);
                    z0.h setKeyHash2 = z0.i_2.f;
                    if (composer2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.L(), Integer.valueOf(rowKeyHash2))) {
                        e1.a_2.k(rowKeyHash2, composer2, rowKeyHash2, setKeyHash2);
                    }
                    O.b_2.v(composer2, z0.i_2.c, rowMaterialized2);
                    String position2 = String.valueOf(index2 + 1);
                    androidx.compose.ui.Modifier positionModifier2 = androidx.compose.foundation.layout.c_2.q(baseModifier, 28);
                    androidx.compose.runtime.ProvidableCompositionLocal colorSchemeKey2 = L.V_2.a;
                    L.C2_2.b(position2, positionModifier2, ((L.T_2) composer2.k(colorSchemeKey2)).s, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 196656, 0, 131032);
                    com.albevel.android.ApiClient apiClient2 = com.albevel.android.ApiClient.INSTANCE;
                    // The artwork follows the same URL steps as the Track branch, using
                    // topTrack.artworkUrl.
                    AlbumScreens.showLabelOrPlaceholder(com.albevel.android.ApiClient.resizedArtworkUrl(topTrack.artworkUrl, "t120x120"), 44, 0.0f, composer2, 48, 4);
                    w.c_2.a(composer2, androidx.compose.foundation.layout.c_2.q(baseModifier, 12));
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0f, true);
                    w.s_2 columnPolicy2 = w.r_2.a(w.j_2.c, a0.c_2.u, composer2, 0);
                    int columnKeyHash2 = composer2.P_3;
                    androidx.compose.runtime.CompositionLocalMap columnLocals2 = composer2.m();
                    androidx.compose.ui.Modifier columnMaterialized2 = a0.a_2.c(composer2, layoutWeightElement2);
                    composer2.a0();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.k0();
                    }
                    O.b_2.v(composer2, z0.i_2.e, columnPolicy2);
                    O.b_2.v(composer2, z0.i_2.d, columnLocals2);
                    if (composer2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.L(), Integer.valueOf(columnKeyHash2))) {
                        e1.a_2.k(columnKeyHash2, composer2, columnKeyHash2, setKeyHash2);
                    }
                    O.b_2.v(composer2, z0.i_2.c, columnMaterialized2);
                    L.C2_2.b(topTrack.title, null, 0L, 0L, O0.k_2.l, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 196608, 3120, 120798);
                    // The artist text is topTrack.artist as stored, whereas the Track branch goes
                    // through TrackMapper.displayName.
                    L.C2_2.b(topTrack.artist, null, ((L.T_2) composer2.k(colorSchemeKey2)).s, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, ((L.H2_2) composer2.k(L.I2_2.a)).l, composer2, 0, 3072, 57338);
                    composer2.p(true);
                    // Unlike the Track branch, the play count is always emitted, after the
                    // column's p(true) and inside the row. topTrack.playCount is converted with an
                    // (int) cast before it is formatted with R.string.source_album_plays.
                    L.C2_2.b(A1.j_2.W(R.string.source_album_plays, new Object[]{((int) topTrack.playCount)}, composer2), null, ((L.T_2) composer2.k(colorSchemeKey2)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) composer2.k(L.I2_2.a)).n, composer2, 0, 0, 65530);
                    composer2.p(true);
                    return R3.z_2.a;
                }
                composer2.R();
                return R3.z_2.a;
        }
    }
}
