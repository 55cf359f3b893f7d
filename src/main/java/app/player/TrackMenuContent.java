/*
 * Fills a dropdown menu's column with track actions, each emitted only when its input is present.
 * These are a dismiss item (plus a cached-image item when ImageCache.cachedPaths holds the track
 * urn), play-all when more than one track is known, add-to-queue, a checked toggle, a title item
 * when some listed track is cached, and remove. Each item's click action is kept across passes and
 * rebuilt only when its checked inputs change. Every action receives expandedState, together with
 * a callback, urn or another MutableState. Each optional item sits in its own composer group,
 * opened with W and closed with p(false).
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.Iterator;
import java.util.List;

/**
 * Field values are fixed at construction; a null callback, toggle or title leaves its item out
 * rather than disabling it.
 */
public final class TrackMenuContent implements e4.f_2 {
    public final e4.a_2 $onDismiss;
    public final String trackUrn;
    public final e4.c_2 $onPlayAll;
    public final List tracks;
    public final e4.e_2 $onAddToQueue;
    /**
     * Read in g as a pair: i holds the checked Boolean and j the toggle callback.
     */
    public final R3.i_2 toggle;
    public final String title;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final e4.c_2 $onRemove;
    public final androidx.compose.runtime.MutableState expandedState;
    /**
     * Fallback list for the play-all count when tracks is null, and the only list scanned for the
     * title item.
     */
    public final androidx.compose.runtime.MutableState $tracksState;
    public final androidx.compose.runtime.MutableState moveUpState;
    public final androidx.compose.runtime.MutableState moveDownState;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState removeState;

    public TrackMenuContent(e4.a_2 onDismiss, String trackUrn, e4.c_2 onPlayAll, List tracks, e4.e_2 onAddToQueue, R3.i_2 toggle, String title, kotlinx.coroutines.CoroutineScope scope, e4.c_2 onRemove, androidx.compose.runtime.MutableState expandedState,
            androidx.compose.runtime.MutableState tracksState, androidx.compose.runtime.MutableState moveUpState, androidx.compose.runtime.MutableState moveDownState, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState removeState) {
        this.$onDismiss = onDismiss;
        this.trackUrn = trackUrn;
        this.$onPlayAll = onPlayAll;
        this.tracks = tracks;
        this.$onAddToQueue = onAddToQueue;
        this.toggle = toggle;
        this.title = title;
        this.$scope = scope;
        this.$onRemove = onRemove;
        this.expandedState = expandedState;
        this.$tracksState = tracksState;
        this.moveUpState = moveUpState;
        this.moveDownState = moveDownState;
        this.titleState = titleState;
        this.removeState = removeState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        O.o_2 composer = (O.o_2) obj2;
        int changedFlags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
        // The body is bypassed only when the 0x11 bits equal exactly 16 and composer.B() is true:
        // flags 16 qualify, while 17 or 0 always run the body.
        if ((changedFlags & 0x11) == 16 && composer.B()) {
            composer.R();
        } else {
            composer.W(-321148287);
            Object empty = O.k_2.a;
            androidx.compose.runtime.MutableState expandedState = this.expandedState;
            e4.a_2 onDismiss = this.$onDismiss;
            // The cached-image item is nested in this branch, so with onDismiss null neither item
            // appears even when the urn is cached.
            if (onDismiss != null) {
                W.d_2 dismissText = TrackMenuSingletons.dismissItemText;
                composer.W(-321138613);
                boolean dismissChanged = composer.g(onDismiss);
                Object dismissAction = composer.L();
                if (dismissChanged || dismissAction == empty) {
                    // Rebuilt when composer.g reports onDismiss changed or nothing is stored yet;
                    // 3 is the MenuItemAction kind.
                    dismissAction = new MenuItemAction(onDismiss, expandedState, 3);
                    composer.h0(dismissAction);
                }
                e4.a_2 dismissCallback = (e4.a_2) dismissAction;
                composer.p(false);
                L.m_2.b(dismissText, dismissCallback, null, TrackMenuSingletons.dismissItemIcon, null, false, null, null, composer, 3078, 500);
                SharedPreferences preferences = ImageCache.prefs;
                String trackUrn = this.trackUrn;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackUrn, "urn");
                // Exact-key lookup on the urn; the checkNotNullParameter call above throws on a
                // null urn first.
                if (ImageCache.cachedPaths.containsKey(trackUrn)) {
                    W.d_2 cachedText = TrackMenuSingletons.cachedItemText;
                    composer.W(-321120726);
                    boolean urnChanged = composer.g(trackUrn);
                    Object urnAction = composer.L();
                    if (urnChanged || urnAction == empty) {
                        urnAction = new UrnMenuAction(trackUrn, expandedState, 2);
                        composer.h0(urnAction);
                    }
                    e4.a_2 urnCallback = (e4.a_2) urnAction;
                    composer.p(false);
                    L.m_2.b(cachedText, urnCallback, null, TrackMenuSingletons.cachedItemIcon, null, false, null, null, composer, 3078, 500);
                }
            }
            composer.p(false);
            composer.W(-321111270);
            e4.c_2 onPlayAll = this.$onPlayAll;
            androidx.compose.runtime.State tracksState = this.$tracksState;
            if (onPlayAll != null) {
                List tracks = this.tracks;
                // tracks wins when non-null, otherwise tracksState's value is counted: two tracks
                // show the item, one or zero hide it.
                if ((tracks == null ? (List) tracksState.getValue() : tracks).size() > 1) {
                    W.d_2 playAllText = TrackMenuSingletons.playAllItemText;
                    composer.W(-321099919);
                    Object playAllAction = composer.L();
                    // No change check: the action is built once against the expandedState and
                    // moveUpState held then, and is kept afterwards; it does not capture onPlayAll
                    // itself.
                    if (playAllAction == empty) {
                        androidx.compose.runtime.MutableState moveUpState = this.moveUpState;
                        playAllAction = new MenuStateAction(2, expandedState, moveUpState);
                        composer.h0(playAllAction);
                    }
                    e4.a_2 playAllCallback = (e4.a_2) playAllAction;
                    composer.p(false);
                    L.m_2.b(playAllText, playAllCallback, null, TrackMenuSingletons.playAllItemIcon, null, false, null, null, composer, 3126, 500);
                }
            }
            composer.p(false);
            composer.W(-321092300);
            // The non-null check uses the field directly; like play-all, its action is built only
            // once and carries moveDownState rather than the onAddToQueue callback.
            if ($onAddToQueue != null) {
                W.d_2 queueText = TrackMenuSingletons.queueItemText;
                composer.W(-321080143);
                Object queueAction = composer.L();
                if (queueAction == empty) {
                    androidx.compose.runtime.MutableState moveDownState = this.moveDownState;
                    queueAction = new MenuStateAction(3, expandedState, moveDownState);
                    composer.h0(queueAction);
                }
                e4.a_2 queueCallback = (e4.a_2) queueAction;
                composer.p(false);
                L.m_2.b(queueText, queueCallback, null, TrackMenuSingletons.queueItemIcon, null, false, null, null, composer, 3126, 500);
            }
            composer.p(false);
            composer.W(-321072321);
            R3.i_2 toggle = this.toggle;
            if (toggle != null) {
                boolean checked = (Boolean) toggle.i;
                e4.c_2 onToggle = (e4.c_2) toggle.j;
                W.d_2 toggleText = W.i_2.d(868118006, new BooleanComposable(8, checked), composer);
                composer.W(-321054026);
                // Both onToggle and checked are checked, so flipping the boolean yields a new
                // ToggleMenuAction holding the current value; | keeps both composer calls running
                // every pass.
                boolean toggleChanged = composer.g(onToggle) | composer.h(checked);
                Object toggleAction = composer.L();
                if (toggleChanged || toggleAction == empty) {
                    toggleAction = new ToggleMenuAction(onToggle, checked, expandedState);
                    composer.h0(toggleAction);
                }
                e4.a_2 toggleCallback = (e4.a_2) toggleAction;
                composer.p(false);
                L.m_2.b(toggleText, toggleCallback, null, TrackMenuSingletons.toggleItemIcon, null, false, null, null, composer, 3078, 500);
            }
            composer.p(false);
            composer.W(-321046063);
            String title = this.title;
            // the title item is shown only when at least one track passes the cache check
            titleItem: {
                // A null title, a null list or an empty list each leave out the item without
                // entering the loop.
                if (title != null) {
                    List value = (List) tracksState.getValue();
                    if (value != null && !value.isEmpty()) {
                        // Stops at the first cached track: for [uncached, cached, uncached] the
                        // loop exits on the second element and the item is shown; with none
                        // cached, break titleItem skips the item.
                        Iterator iterator = value.iterator();
                        Track track;
                        do {
                            if (!iterator.hasNext()) {
                                break titleItem;
                            }
                            track = (Track) iterator.next();
                            TrackCache cache = TrackCache.INSTANCE;
                        } while (!TrackCache.isCached(track.key));
                        W.d_2 titleText = TrackMenuSingletons.titleItemText;
                        composer.W(-321033627);
                        // The action is rebuilt on a change of scope or title; titleState and
                        // tracksState are captured at that point but are not checked.
                        boolean scopeChanged = composer.i(this.$scope);
                        boolean titleChanged = composer.g(title) | scopeChanged;
                        Object titleAction = composer.L();
                        if (titleChanged || titleAction == empty) {
                            androidx.compose.runtime.MutableState titleState = this.titleState;
                            String currentTitle = this.title;
                            kotlinx.coroutines.CoroutineScope scope = this.$scope;
                            androidx.compose.runtime.MutableState currentTracksState = this.$tracksState;
                            ScopedMenuAction scopedAction = new ScopedMenuAction(scope, expandedState, currentTitle, currentTracksState, titleState, 1);
                            composer.h0(scopedAction);
                            titleAction = scopedAction;
                        }
                        e4.a_2 titleCallback = (e4.a_2) titleAction;
                        composer.p(false);
                        L.m_2.b(titleText, titleCallback, null, TrackMenuSingletons.titleItemIcon, null, false, null, null, composer, 3078, 500);
                    }
                }
            }
            composer.p(false);
            if (this.$onRemove != null) {
                W.d_2 removeText = TrackMenuSingletons.removeItemText;
                composer.W(-320997103);
                Object removeAction = composer.L();
                // Built once, like play-all and queue, with kind 4 and removeState; onRemove
                // itself only decides whether the item appears.
                if (removeAction == empty) {
                    androidx.compose.runtime.MutableState removeState = this.removeState;
                    removeAction = new MenuStateAction(4, expandedState, removeState);
                    composer.h0(removeAction);
                }
                e4.a_2 removeCallback = (e4.a_2) removeAction;
                composer.p(false);
                L.m_2.b(removeText, removeCallback, null, TrackMenuSingletons.removeItemIcon, null, false, null, null, composer, 3126, 500);
            }
        }
        return R3.z_2.a;
    }
}
