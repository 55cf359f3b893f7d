/*
 * Builds the entries of a playlist dropdown menu during one composition pass. A dismiss entry
 * comes first. An entry for cached images follows when ImageCache holds the playlist's urn.
 * Another appears for a local playlist with more than one track, and a last one when at least one
 * track is in TrackCache. Each entry's click action is stored through the composer and rebuilt
 * only when its captured inputs change.
 */
package app.player;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.Playlist;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.Iterator;
import java.util.List;

// Items of the playlist dropdown menu; some entries only appear for cached, local or cached-track playlists.
public final class DropdownMenuContent implements e4.f_2 {
    public final e4.a_2 $onDismiss;
    public final Playlist $playlist;
    public final LocalPlaylist $localPlaylist;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $statusState;
    public final androidx.compose.runtime.MutableState $tracks;
    public final androidx.compose.runtime.MutableState $expanded;
    public final androidx.compose.runtime.MutableState $showDialog;

    public DropdownMenuContent(e4.a_2 onDismiss, Playlist playlist, LocalPlaylist localPlaylist, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState statusState, androidx.compose.runtime.MutableState tracks, androidx.compose.runtime.MutableState expanded, androidx.compose.runtime.MutableState showDialog) {
        this.$onDismiss = onDismiss;
        this.$playlist = playlist;
        this.$localPlaylist = localPlaylist;
        this.$scope = scope;
        this.$statusState = statusState;
        this.$tracks = tracks;
        this.$expanded = expanded;
        this.$showDialog = showDialog;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope menuScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        O.o_2 composer = (O.o_2) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // If flags & 17 equals 16 and composer.B() returns true, composer.R() is called and no
        // entries are built. For example, flags 16 can skip, while 0 or 17 always build.
        if ((flags & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            final W.d_2 composableLambdaImpl = ScreenLambdas.lambda2;
            // Every composer.W call is matched by a composer.p(false) after its block. The groups
            // opened at 170 and 188 are closed even when their entry is not added.
            composer.W(-1129007952);
            e4.a_2 dismiss = this.$onDismiss;
            boolean changed = composer.g(dismiss);
            Object value = composer.L();
            Object empty = O.k_2.a;
            androidx.compose.runtime.MutableState expanded = this.$expanded;
            // The cached action from composer.L is reused unless the dismiss callback changed or L
            // returned the O.k_2.a marker. In either of those cases a new ClickAction is built and
            // stored with h0.
            if (changed || value == empty) {
                value = new ClickAction(dismiss, expanded, 7);
                composer.h0(value);
            }
            e4.a_2 dismissAction = (e4.a_2) value;
            composer.p(false);
            L.m_2.b(composableLambdaImpl, dismissAction, null, null, null, false, null, null, composer, 6, 508);
            composer.W(-1129002673);
            Playlist playlist = this.$playlist;
            String cacheKey = playlist.urn;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheKey, "urn");
            // The cached-image entry depends only on whether the urn is a key in
            // ImageCache.cachedPaths.
            if (ImageCache.cachedPaths.containsKey(cacheKey)) {
                final W.d_2 composableLambdaImpl2 = ScreenLambdas.lambda3;
                composer.W(-1128996429);
                boolean changed2 = composer.g(playlist);
                Object value2 = composer.L();
                if (changed2 || value2 == empty) {
                    value2 = new F4.n_2(15, playlist, expanded);
                    composer.h0(value2);
                }
                e4.a_2 onAction = (e4.a_2) value2;
                composer.p(false);
                L.m_2.b(composableLambdaImpl2, onAction, null, null, null, false, null, null, composer, 6, 508);
            }
            composer.p(false);
            composer.W(-1128989250);
            LocalPlaylist localPlaylist = this.$localPlaylist;
            androidx.compose.runtime.MutableState state = this.$tracks;
            // Requires a non-null local playlist and at least two tracks in the tracks state; one
            // track is not enough.
            if (localPlaylist != null && ((List) state.getValue()).size() > 1) {
                final W.d_2 composableLambdaImpl3 = ScreenLambdas.lambda4;
                composer.W(-1128983006);
                Object value3 = composer.L();
                // There is no change check here, so this action is built once and keeps the first
                // expanded and showDialog states it captured.
                if (value3 == empty) {
                    value3 = new StateAction(5, expanded, this.$showDialog);
                    composer.h0(value3);
                }
                e4.a_2 onAction2 = (e4.a_2) value3;
                composer.p(false);
                L.m_2.b(composableLambdaImpl3, onAction2, null, null, null, false, null, null, composer, 54, 508);
            }
            composer.p(false);
            List tracks2 = (List) state.getValue();
            if (tracks2 == null || !tracks2.isEmpty()) {
                Iterator iterator = tracks2.iterator();
                Track track;
                // Scans for the first track whose id TrackCache reports as cached. If none is
                // found, the method returns without adding the last entry. At most one such entry
                // is added, however many tracks are cached.
                do {
                    if (!iterator.hasNext()) {
                        return R3.z_2.a;
                    }
                    track = (Track) iterator.next();
                } while (!TrackCache.isCached(track.id));
                final W.d_2 composableLambdaImpl4 = ScreenLambdas.lambda5;
                composer.W(-1128969078);
                // The bitwise | makes all four checks run on every pass, even after an earlier one
                // returns true.
                boolean changed4 = composer.i(this.$scope) | composer.g(this.$statusState) | composer.g(playlist) | composer.g(state);
                Object value4 = composer.L();
                if (changed4 || value4 == empty) {
                    PlaylistMenuAction action = new PlaylistMenuAction(this.$scope, expanded, playlist, this.$tracks, this.$statusState, 4);
                    composer.h0(action);
                    value4 = action;
                }
                e4.a_2 onAction3 = (e4.a_2) value4;
                composer.p(false);
                L.m_2.b(composableLambdaImpl4, onAction3, null, null, null, false, null, null, composer, 6, 508);
            }
        }
        return R3.z_2.a;
    }
}
