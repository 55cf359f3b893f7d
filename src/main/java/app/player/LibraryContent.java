/*
 * Supplies content for two composition slots, and the constructor used picks which one. The form
 * taking a G2.z_2 sets variant 1 and draws the padded library body, and the form taking a
 * coroutine scope sets variant 0 and serves as a lazy-list item. The item variant caches an
 * ItemsChangedEffect built from every shared state, passes it on with the current item count, then
 * draws a placeholder. The body variant draws a slow-network banner and a release banner with its
 * dialog, then one screen chosen by priority. Handlers live in composer slots and are rebuilt when
 * the checks on their inputs return true or the slot holds the empty marker.
 */
package app.player;

import android.content.Context;

import com.albevel.android.Playlist;

import java.util.List;

public final class LibraryContent implements e4.f_2 {
    /**
     * Fixed by the constructor: 1 for the G2.z_2 form and 0 for the coroutine-scope form. It
     * selects the branch in g, and the casts in each branch rely on the fields holding the types
     * that constructor stored.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState playlistState;
    /**
     * Typed Object because the two constructors store different types here: a G2.z_2 for variant 1
     * and a CoroutineScope for variant 0. The extra field and the context field work the same way,
     * holding an e4.a_2 or a String, and a Context or an O.d0_2.
     */
    public final Object viewModel;
    public final androidx.compose.runtime.MutableState queryState;
    public final Object extra;
    public final Object context;
    /**
     * Holds a List; variant 0 reads its size, and variant 1 derives the route string from it.
     */
    public final androidx.compose.runtime.MutableState itemsState;
    /**
     * Holds a BrowseMode, compared with Search and Wave only when the device is online and no
     * earlier branch of the body matched.
     */
    public final androidx.compose.runtime.MutableState modeState;

    /**
     * Builds the body variant; context must be an android Context here because the release
     * banner's click handler casts it to one.
     */
    public LibraryContent(androidx.compose.runtime.MutableState playlistState, G2.z_2 viewModel, androidx.compose.runtime.MutableState queryState, e4.a_2 extra, Context context, androidx.compose.runtime.MutableState itemsState, androidx.compose.runtime.MutableState modeState) {
        this.variant = 1;
        this.playlistState = playlistState;
        this.viewModel = viewModel;
        this.queryState = queryState;
        this.extra = extra;
        this.context = context;
        this.itemsState = itemsState;
        this.modeState = modeState;
    }

    /**
     * The parameter order differs from the other constructor: the String goes into extra and the
     * O.d0_2 into context.
     */
    public LibraryContent(androidx.compose.runtime.MutableState playlistState, kotlinx.coroutines.CoroutineScope viewModel, String extra, androidx.compose.runtime.MutableState queryState, androidx.compose.runtime.MutableState itemsState, O.d0_2 context, androidx.compose.runtime.MutableState modeState) {
        this.variant = 0;
        this.playlistState = playlistState;
        this.viewModel = viewModel;
        this.extra = extra;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.context = context;
        this.modeState = modeState;
    }

    @Override
    public final Object g(Object receiver, Object composerArg, Object changedArg) {
        // Every cached handler below is rebuilt when composer.L() returns this marker.
        Object empty = O.k_2.a;
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                O.o_2 composer = (O.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skip path: with changed = 16, 16 & 17 = 16, so if composer.B() also returns true
                // only composer.R() runs. With changed = 17 the result is 17, the test fails and
                // the item is drawn.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.R();
                } else {
                    // Boxed size of the items list, read on every call that is not skipped and
                    // passed alongside the effect.
                    Integer itemCount = ((List) this.itemsState.getValue()).size();
                    composer.W(-1326063020);
                    androidx.compose.runtime.MutableState playlistState = this.playlistState;
                    // Each check is joined with a non-short-circuit |, so all seven checks run on
                    // every pass, and a true result from any one of them forces a new effect.
                    boolean invalid = composer.g(playlistState);
                    Object scope = this.viewModel;
                    invalid = invalid | composer.i((kotlinx.coroutines.CoroutineScope) scope);
                    String key = (String) this.extra;
                    // In variant 0, extra is the String from the constructor and becomes the key
                    // argument of the effect.
                    invalid = invalid | composer.g(key);
                    androidx.compose.runtime.MutableState queryState = this.queryState;
                    invalid = invalid | composer.g(queryState);
                    androidx.compose.runtime.MutableState itemsState = this.itemsState;
                    invalid = invalid | composer.g(itemsState);
                    // In this variant, context holds the O.d0_2 and goes to the effect; it is not
                    // used as an android Context.
                    O.d0_2 stateHolder = (O.d0_2) this.context;
                    invalid = invalid | composer.g(stateHolder);
                    androidx.compose.runtime.MutableState modeState = this.modeState;
                    invalid = invalid | composer.g(modeState);
                    Object effectSlot = composer.L();
                    if (invalid || effectSlot == empty) {
                        // The argument order is not the field order: the playlist, query, items
                        // and mode states come first, then the O.d0_2, a null, the key string and
                        // the scope.
                        effectSlot = new ItemsChangedEffect(playlistState, queryState, itemsState, modeState, stateHolder, null, key, (kotlinx.coroutines.CoroutineScope) scope);
                        composer.h0(effectSlot);
                    }
                    e4.e_2 effect = (e4.e_2) effectSlot;
                    composer.p(false);
                    O.b_2.e(composer, effect, itemCount);
                    // The placeholder is drawn after the effect call on every pass that is not
                    // skipped.
                    FlowOps.showPlaceholder(0, composer);
                }
                return R3.z_2.a;
            }
            default: {
                androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) receiver;
                O.o_2 composer = (O.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(padding, "padding");
                // Skip test for the padding variant. When changed & 6 is 0, 4 is added if
                // composer.g(padding) is true and 2 otherwise. With changed = 16 and a false check
                // the value is 18, and 18 & 19 = 18, so composer.B() decides whether only
                // composer.R() runs. With a true check the value is 20, and 20 & 19 = 16, so the
                // body is drawn.
                if ((((changed & 6) == 0 ? changed | (composer.g(padding) ? 4 : 2) : changed) & 19) == 18 && composer.B()) {
                    composer.R();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding), 12, 0.0f, 2);
                    w.s_2 measurePolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
                    int compositeKey = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.m();
                    androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, modifier);
                    z0.j_2.h.getClass();
                    z0.z_2 nodeFactory = z0.i_2.b;
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, z0.i_2.e, measurePolicy);
                    O.b_2.v(composer, z0.i_2.d, localMap);
                    z0.h setCompositeKey = z0.i_2.f;
                    // The key handler runs only when O_3 is true or composer.L() returns something
                    // other than the boxed compositeKey; for example, key 42 with a stored 42
                    // skips it.
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(compositeKey))) {
                        e1.a_2.k(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    O.b_2.v(composer, z0.i_2.c, materialized);
                    // Each composer.W, and composer.S in the route branches, opened from here is
                    // matched by a composer.p(false) in the same branch; keep them paired when
                    // adding or removing a branch.
                    composer.W(-2026319847);
                    NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                    androidx.compose.runtime.MutableState networkSlow = NetworkMonitor.networkSlow;
                    // Slow-connection banner, hidden while offline
                    if ((((Boolean) networkSlow.getValue()).booleanValue() || ((Boolean) NetworkMonitor.serverSlow.getValue()).booleanValue()) && !NetworkUtils.isOffline()) {
                        // The text depends on which flag is set: networkSlow selects the first
                        // identifier, so when both flags are set the network text is used rather
                        // than the server one.
                        String message = A1.j_2.V(((Boolean) networkSlow.getValue()).booleanValue() ? 2131362247 : 2131362335, composer);
                        androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = L.V_2.a;
                        ScreenComponents.StatusBanner(2130968622, message, ((L.T_2) composer.k(colorsLocal)).y, ((L.T_2) composer.k(colorsLocal)).z, false, null, composer, 0, 48);
                    }
                    composer.p(false);
                    // A pair read from ReleaseChecker; when it is null, the release banner and its
                    // dialog below are not drawn at all.
                    R3.i_2 releaseInfo = (R3.i_2) ReleaseChecker.releaseInfo.getValue();
                    composer.W(-2026304607);
                    if (releaseInfo != null) {
                        // The first element is the tag, used in several status texts and passed to
                        // the dialog; the second holds the details, which are passed only to the
                        // dialog.
                        String tag = (String) releaseInfo.i;
                        String details = (String) releaseInfo.j;
                        composer.W(-676416279);
                        // The dialog flag starts from Boolean.FALSE, and its slot has no input
                        // check, so it is rebuilt only when the slot holds the empty marker.
                        Object dialogSlot = composer.L();
                        if (dialogSlot == empty) {
                            dialogSlot = O.b_2.r(Boolean.FALSE);
                            composer.h0(dialogSlot);
                        }
                        androidx.compose.runtime.MutableState dialogVisible = (androidx.compose.runtime.MutableState) dialogSlot;
                        composer.p(false);
                        androidx.compose.runtime.ProvidableCompositionLocal dialogLocal = EqDialogs.dialogLocal;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
                        composer.W(-1594959497);
                        // Status text by ReleaseStore state ordinal: 1 shows progress, 2 shows a
                        // text with the tag, and 3 and 5 show fixed texts. An ordinal of 0, 4 or
                        // any other value shows the default text with the tag.
                        int ordinal = ReleaseStore.getState().ordinal();
                        String status;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 5) {
                                        composer.W(1886608529);
                                        status = A1.j_2.W(2131362246, new Object[]{tag}, composer);
                                        composer.p(false);
                                    } else {
                                        status = A0.H_2.i(composer, 1886604690, 2131362479, composer, false);
                                    }
                                } else {
                                    status = A0.H_2.i(composer, 1886606894, 2131362474, composer, false);
                                }
                            } else {
                                composer.W(1886602194);
                                status = A1.j_2.W(2131362480, new Object[]{tag}, composer);
                                composer.p(false);
                            }
                        } else {
                            composer.W(1886598933);
                            // Progress as a whole percent: the value times 100 is truncated toward
                            // zero, so 0.456 gives 45 and 0.999 gives 99.
                            status = A1.j_2.W(2131362473, new Object[]{Integer.valueOf((int) (ReleaseStore.progress.g() * 100))}, composer);
                            composer.p(false);
                        }
                        composer.p(false);
                        androidx.compose.runtime.ProvidableCompositionLocal colorsLocal = L.V_2.a;
                        // This banner takes its colours from the c and d fields of the colours
                        // local, while the slow-network banner uses y and z.
                        long background = ((L.T_2) composer.k(colorsLocal)).c;
                        long foreground = ((L.T_2) composer.k(colorsLocal)).d;
                        composer.W(-676403968);
                        Context context = (Context) this.context;
                        boolean contextChanged = composer.i(context);
                        Object clickSlot = composer.L();
                        // The click handler is rebuilt only when composer.i(context) returns true
                        // or the slot is empty; it is given the context and the dialog flag.
                        if (contextChanged || clickSlot == empty) {
                            clickSlot = new ContextStateAction(context, dialogVisible, 1);
                            composer.h0(clickSlot);
                        }
                        e4.a_2 onBannerClick = (e4.a_2) clickSlot;
                        composer.p(false);

                        // Unlike the slow-network banner, this banner is passed true and a click
                        // handler instead of false and null.
                        ScreenComponents.StatusBanner(2130968598, status, background, foreground, true, onBannerClick, composer, 24576, 0);

                        composer.W(-2026282518);
                        // The dialog is drawn only while the flag is true; its dismiss handler is
                        // built once, since its slot is checked only against the empty marker.
                        if (((Boolean) dialogVisible.getValue()).booleanValue()) {
                            composer.W(-676393575);
                            Object dismissSlot = composer.L();
                            if (dismissSlot == empty) {
                                dismissSlot = new ResetStateAction(dialogVisible, 26);
                                composer.h0(dismissSlot);
                            }
                            e4.a_2 onDismiss = (e4.a_2) dismissSlot;
                            composer.p(false);
                            EqDialogs.ReleaseDialog(tag, details, onDismiss, composer, 384);
                        }
                        composer.p(false);
                    }
                    composer.p(false);
                    androidx.compose.foundation.text.KeyboardOptions defaults = ScreenComponents.defaults;

                    // Screen priority: a non-null playlist comes first, then a non-null query,
                    // then the route. For example, with no playlist and the query "abc", the
                    // artist content shows even when the route is "stats".
                    Playlist playlist = (Playlist) this.playlistState.getValue();
                    androidx.compose.runtime.MutableState queryState = this.queryState;
                    String query = (String) queryState.getValue();
                    // Route string derived by S3.m_2.D0 from the items list; it may be null, and
                    // the catalog and album branches check for that before testing their markers.
                    String route = (String) S3.m_2.D0((List) this.itemsState.getValue());
                    composer.W(-2026275257);
                    Object backSlot = composer.L();
                    // Back handler shared by the stats, catalog and album screens; it is built
                    // once because its slot has no input check.
                    if (backSlot == empty) {
                        backSlot = new ResetStateAction(this.itemsState, 27);
                        composer.h0(backSlot);
                    }
                    e4.a_2 onBack = (e4.a_2) backSlot;
                    composer.p(false);
                    // The same object as viewModel; each branch builds its PlayFunctionAdapter
                    // from it with a different number, using 0 to 7 once each across the branches.
                    G2.z_2 configHolder = (G2.z_2) this.viewModel;
                    if (playlist != null) {
                        composer.W(-2026272339);
                        composer.W(-2026269729);
                        boolean playlistChanged = composer.g(this.playlistState);
                        Object closeSlot = composer.L();
                        if (playlistChanged || closeSlot == empty) {
                            closeSlot = new ResetStateAction(this.playlistState, 28);
                            composer.h0(closeSlot);
                        }
                        e4.a_2 onClose = (e4.a_2) closeSlot;
                        composer.p(false);
                        composer.W(-2026268018);
                        boolean holderChanged = composer.i(configHolder);
                        Object navigateSlot = composer.L();
                        if (holderChanged || navigateSlot == empty) {
                            // The number 3 is used only in this branch, so this slot holds an
                            // adapter distinct from those in the other branches.
                            navigateSlot = new PlayFunctionAdapter(configHolder, 3);
                            composer.h0(navigateSlot);
                        }
                        f4.h navigate = (f4.h) navigateSlot;
                        composer.p(false);
                        FlowOps.showPlaylistScreen(playlist, onClose, (e4.e_2) navigate, composer, 0);
                        composer.p(false);
                    } else if (query != null) {
                        composer.W(-2026265845);
                        composer.W(-2026263619);
                        boolean queryChanged = composer.g(queryState);
                        Object clearSlot = composer.L();
                        if (queryChanged || clearSlot == empty) {
                            clearSlot = new ResetStateAction(queryState, 29);
                            composer.h0(clearSlot);
                        }
                        e4.a_2 onClear = (e4.a_2) clearSlot;
                        composer.p(false);
                        composer.W(-2026261970);
                        boolean holderChanged = composer.i(configHolder);
                        Object navigateSlot = composer.L();
                        if (holderChanged || navigateSlot == empty) {
                            navigateSlot = new PlayFunctionAdapter(configHolder, 4);
                            composer.h0(navigateSlot);
                        }
                        f4.h navigateRef = (f4.h) navigateSlot;
                        composer.p(false);
                        e4.e_2 navigate = (e4.e_2) navigateRef;
                        composer.W(-2026260515);
                        boolean playlistChanged = composer.g(this.playlistState);
                        Object openSlot = composer.L();
                        if (playlistChanged || openSlot == empty) {
                            // The handler is built on the playlist state, the same state whose
                            // non-null value the first branch tests.
                            openSlot = new StateSetter2(this.playlistState, 16);
                            composer.h0(openSlot);
                        }
                        e4.c_2 openPlaylist = (e4.c_2) openSlot;
                        composer.p(false);
                        FlowOps.ArtistContent(query, onClear, navigate, openPlaylist, NetworkUtils.isOffline(), composer, 0);
                        composer.p(false);
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "stats")) {
                        composer.W(-2026256329);
                        composer.W(-2026255090);
                        boolean holderChanged = composer.i(configHolder);
                        Object navigateSlot = composer.L();
                        if (holderChanged || navigateSlot == empty) {
                            navigateSlot = new PlayFunctionAdapter(configHolder, 5);
                            composer.h0(navigateSlot);
                        }
                        f4.h navigate = (f4.h) navigateSlot;
                        composer.p(false);
                        FlowOps.showStatsScreen(onBack, (e4.e_2) navigate, composer, 6);
                        composer.p(false);
                    } else if (route != null && n4.t_2.g0(route, "catalog:", false)) {
                        composer.W(1598449466);
                        // composer.S takes the route as its first argument and is matched by one
                        // of the three composer.p(false) calls at the end of this branch.
                        composer.S(route, -2026252391, null, 0);
                        // The id handed to the screen is computed by n4.m_2.z0 from the route and
                        // the same marker the test used.
                        String catalogId = n4.m_2.z0(route, "catalog:");
                        composer.W(-2026248690);
                        boolean holderChanged = composer.i(configHolder);
                        Object navigateSlot = composer.L();
                        if (holderChanged || navigateSlot == empty) {
                            navigateSlot = new PlayFunctionAdapter(configHolder, 6);
                            composer.h0(navigateSlot);
                        }
                        f4.h navigate = (f4.h) navigateSlot;
                        composer.p(false);
                        // This call puts the int and the composer first and the id last, unlike
                        // the argument order of showStatsScreen.
                        FlowOps.showArtistScreen(48, composer, onBack, (e4.e_2) navigate, catalogId);
                        composer.p(false);
                        composer.p(false);
                    } else if (route != null && n4.t_2.g0(route, "album:", false)) {
                        composer.W(1598449466);
                        composer.S(route, -2026245489, null, 0);
                        String albumId = n4.m_2.z0(route, "album:");
                        composer.W(-2026242098);
                        boolean holderChanged = composer.i(configHolder);
                        Object navigateSlot = composer.L();
                        if (holderChanged || navigateSlot == empty) {
                            navigateSlot = new PlayFunctionAdapter(configHolder, 7);
                            composer.h0(navigateSlot);
                        }
                        f4.h navigate = (f4.h) navigateSlot;
                        composer.p(false);
                        FlowOps.showAlbumScreen(48, composer, onBack, (e4.e_2) navigate, albumId);
                        composer.p(false);
                        composer.p(false);
                    } else {
                        // Offline is tested before the browse mode, so once the earlier branches
                        // miss, an offline device draws the library with true and the ints 3072
                        // and 0, whatever modeState holds.
                        boolean offline = NetworkUtils.isOffline();
                        // In the body variant, extra holds the e4.a_2 given to the constructor,
                        // and both library calls receive it.
                        e4.a_2 extraAction = (e4.a_2) this.extra;
                        if (offline) {
                            composer.W(-2026240014);
                            composer.W(-2026238866);
                            boolean holderChanged = composer.i(configHolder);
                            Object navigateSlot = composer.L();
                            if (holderChanged || navigateSlot == empty) {
                                navigateSlot = new PlayFunctionAdapter(configHolder, 0);
                                composer.h0(navigateSlot);
                            }
                            f4.h navigateRef = (f4.h) navigateSlot;
                            composer.p(false);
                            e4.e_2 navigate = (e4.e_2) navigateRef;
                            composer.W(-2026236101);
                            boolean queryChanged = composer.g(queryState);
                            Object querySlot = composer.L();
                            if (queryChanged || querySlot == empty) {
                                querySlot = new StateSetter2(queryState, 12);
                                composer.h0(querySlot);
                            }
                            e4.c_2 setQuery = (e4.c_2) querySlot;
                            composer.p(false);
                            FlowOps.showLibrary(navigate, extraAction, setQuery, true, composer, 3072, 0);
                            composer.p(false);
                        } else if (((BrowseMode) this.modeState.getValue()) == BrowseMode.Search) {
                            composer.W(-2026232250);
                            composer.W(-2026231250);
                            boolean holderChanged = composer.i(configHolder);
                            Object navigateSlot = composer.L();
                            if (holderChanged || navigateSlot == empty) {
                                navigateSlot = new PlayFunctionAdapter(configHolder, 1);
                                composer.h0(navigateSlot);
                            }
                            f4.h navigateRef = (f4.h) navigateSlot;
                            composer.p(false);
                            e4.e_2 navigate = (e4.e_2) navigateRef;
                            composer.W(-2026229874);
                            boolean holderChanged2 = composer.i(configHolder);
                            Object trackSlot = composer.L();
                            if (holderChanged2 || trackSlot == empty) {
                                trackSlot = new PlaylistTrackAction(configHolder);
                                composer.h0(trackSlot);
                            }
                            e4.e_2 onTrack = (e4.e_2) trackSlot;
                            composer.p(false);
                            composer.W(-2026226501);
                            boolean queryChanged = composer.g(queryState);
                            Object querySlot = composer.L();
                            if (queryChanged || querySlot == empty) {
                                querySlot = new StateSetter2(queryState, 13);
                                composer.h0(querySlot);
                            }
                            e4.c_2 setQuery = (e4.c_2) querySlot;
                            composer.p(false);
                            composer.W(-2026224643);
                            boolean playlistChanged = composer.g(this.playlistState);
                            Object openSlot = composer.L();
                            if (playlistChanged || openSlot == empty) {
                                openSlot = new StateSetter2(this.playlistState, 14);
                                composer.h0(openSlot);
                            }
                            e4.c_2 openPlaylist = (e4.c_2) openSlot;
                            composer.p(false);
                            ScreenComponents.SearchScreen(navigate, onTrack, setQuery, openPlaylist, composer, 0);
                            composer.p(false);
                        } else if (((BrowseMode) this.modeState.getValue()) == BrowseMode.Wave) {
                            composer.W(-2026221707);

                            androidx.compose.runtime.MutableState tracksState = TrackSearchState.tracks;

                            // The track list, loading flag and error are read from
                            // TrackSearchState on every pass.
                            List visibleTracks = TrackSearchState.getTracks();
                            boolean loading = ((Boolean) TrackSearchState.loading.getValue()).booleanValue();
                            String error = (String) TrackSearchState.error.getValue();
                            // Loading more is offered only when the device is online and the
                            // current track list is non-empty; offline state or an empty list
                            // gives false.
                            boolean ssCanLoadMore = !NetworkUtils.isOffline() && !TrackSearchState.getTracks().isEmpty();
                            composer.W(-2026212224);
                            Object loadMoreCallback = composer.L();
                            // The load-more handler's slot has no input check, so the StartupTask
                            // is created once and reused.
                            if (loadMoreCallback == empty) {
                                loadMoreCallback = new StartupTask(18);
                                composer.h0(loadMoreCallback);
                            }
                            e4.a_2 onLoadMore = (e4.a_2) loadMoreCallback;
                            composer.p(false);
                            composer.W(-2026210359);
                            boolean holderChanged = composer.i(configHolder);
                            Object clickSlot = composer.L();
                            if (holderChanged || clickSlot == empty) {
                                clickSlot = new PlaybackActionRunner(configHolder, 0);
                                composer.h0(clickSlot);
                            }
                            e4.a_2 onTrackClick = (e4.a_2) clickSlot;
                            composer.p(false);
                            composer.W(-2026208272);
                            boolean holderChanged2 = composer.i(configHolder);
                            Object actionSlot = composer.L();
                            if (holderChanged2 || actionSlot == empty) {
                                actionSlot = new TrackActionLambda(configHolder, 1);
                                composer.h0(actionSlot);
                            }
                            e4.c_2 onTrackAction = (e4.c_2) actionSlot;
                            composer.p(false);

                            CommonKt.TrackListScreen(configHolder, visibleTracks, loading, error, ssCanLoadMore, onLoadMore, onTrackClick, onTrackAction, composer, 196608);
                            composer.p(false);
                        } else {
                            // Fallback for an online device whose mode is neither Search nor Wave:
                            // it makes the same library call as the offline case, but with false
                            // and the ints 0 and 8.
                            composer.W(-2026204466);
                            composer.W(-2026203282);
                            boolean holderChanged = composer.i(configHolder);
                            Object navigateSlot = composer.L();
                            if (holderChanged || navigateSlot == empty) {
                                navigateSlot = new PlayFunctionAdapter(configHolder, 2);
                                composer.h0(navigateSlot);
                            }
                            f4.h navigateRef = (f4.h) navigateSlot;
                            composer.p(false);
                            e4.e_2 navigate = (e4.e_2) navigateRef;
                            composer.W(-2026200517);
                            boolean queryChanged = composer.g(queryState);
                            Object querySlot = composer.L();
                            if (queryChanged || querySlot == empty) {
                                querySlot = new StateSetter2(queryState, 15);
                                composer.h0(querySlot);
                            }
                            e4.c_2 setQuery = (e4.c_2) querySlot;
                            composer.p(false);
                            FlowOps.showLibrary(navigate, extraAction, setQuery, false, composer, 0, 8);
                            composer.p(false);
                        }
                    }
                    composer.p(true);
                }
                return R3.z_2.a;
            }
        }
    }
}
