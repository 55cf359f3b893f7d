/*
 * Composable body with two modes chosen by kind. Kind 0, from the first constructor, picks a
 * container color from session state and passes a top bar, a SheetLambda footer and a
 * LibraryContent body to L.r1_2.a. While showSheet holds true and store is non-null, kind 0 also
 * adds AlbumScreens.ShowPlayerPanel. Kind 1, from the second constructor, lays out one Track: a
 * column with a row of artwork and a weighted title, then PlayerDialogs.SettingsItem rows, each
 * shown or hidden by login state, the store's current item, cache membership and the track's own
 * fields.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import actions.ArtistActionRunner;

import com.albevel.android.BlockListApi;
import com.albevel.android.EnrichmentArtist;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;
import com.albevel.android.TrackUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import outline.Outlines;

public final class TrackSheetContent implements Function2 {
    /**
     * Either 0 or 1, fixed by the constructor used; invoke switches on it, and any value other
     * than 0 takes the track-actions branch.
     */
    public final int kind;
    public final G2.z_2 store;
    public final androidx.compose.runtime.MutableState showSheet;
    public final androidx.compose.runtime.MutableState visibleState;
    /**
     * onClose, track and onMore are typed Object because their contents depend on kind:
     * MutableState objects in kind 0, and in kind 1 a Function0, a Track and a Function0 that may
     * be null.
     */
    public final Object onClose;
    public final Object track;
    public final Object onMore;
    public final Function0 onPlay;
    public final Context context;

    /**
     * Kind 0 constructor: onClose, track and onMore all receive MutableState objects here, which
     * kind 0 forwards to SheetLambda and LibraryContent.
     */
    public TrackSheetContent(G2.z_2 store, androidx.compose.runtime.MutableState showSheet, androidx.compose.runtime.MutableState visibleState, androidx.compose.runtime.MutableState onClose, androidx.compose.runtime.MutableState track, androidx.compose.runtime.MutableState onMore, Function0 onPlay, Context context) {
        this.kind = 0;
        this.store = store;
        this.showSheet = showSheet;
        this.visibleState = visibleState;
        this.onClose = onClose;
        this.track = track;
        this.onMore = onMore;
        this.onPlay = onPlay;
        this.context = context;
    }

    /**
     * Kind 1 constructor: its parameter order differs from the kind 0 constructor, so arguments
     * must be matched against this list, not against the field order.
     */
    public TrackSheetContent(Function0 onPlay, Function0 onClose, G2.z_2 store, Track track, Context context, Function0 onMore, androidx.compose.runtime.MutableState showSheet, androidx.compose.runtime.MutableState visibleState) {
        this.kind = 1;
        this.onPlay = onPlay;
        this.onClose = onClose;
        this.store = store;
        this.track = track;
        this.context = context;
        this.onMore = onMore;
        this.showSheet = showSheet;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState visible = this.visibleState;
        androidx.compose.runtime.MutableState showing = this.showSheet;
        G2.z_2 config = this.store;
        // Sentinel compared with composer.L(). Each callback below is built when the slot still
        // holds this value or when one of its keyed inputs reports a change. It is then stored
        // with h0 and reused on later passes.
        Object empty = O.k_2.a;
        Object closeValue = this.onClose;
        Object moreValue = this.onMore;
        Object trackValue = this.track;
        // kind 0 lays out the screen scaffold, kind 1 the list of actions for one track
        switch (this.kind) {
            case 0: {
                O.o_2 composer = (O.o_2) composerArg;
                // Skips the body and calls R when the low two bits of the changed flags equal 2
                // and composer.B() is true; flags 6 give 6 & 3 = 2 and may skip, while flags 3
                // give 3 and always lay out.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    // Each W call in this method is closed by one matching p(false) on every path;
                    // an unmatched pair would shift every later slot read through L.
                    composer.W(1886466303);
                    // Takes the .n color from composer.k(L.V_2.a) only when there is no active
                    // session and the active count is 0; an active session or a non-zero count
                    // selects h0.q_2.f.
                    long containerColor = AppStorage.getActiveSession() == null && AppStorage.getActiveCount() == 0 ? ((L.T_2) composer.k(L.V_2.a)).n : h0.q_2.f;
                    composer.p(false);
                    W.d_2 topBar = LibraryLambdas.topBar;
                    // Footer and body receive the same MutableState objects, so a value written
                    // through one of them is read by the other on its next pass.
                    W.d_2 footerLambda = W.i_2.d(452838685, new SheetLambda(this.store, this.showSheet, (androidx.compose.runtime.MutableState) closeValue, this.visibleState, (androidx.compose.runtime.MutableState) trackValue, (androidx.compose.runtime.MutableState) moreValue), composer);
                    W.d_2 mainContent = W.i_2.d(2010565779, new LibraryContent((androidx.compose.runtime.MutableState) trackValue, this.store, this.visibleState, (e4.a_2) this.onPlay, this.context, (androidx.compose.runtime.MutableState) moreValue, (androidx.compose.runtime.MutableState) closeValue), composer);
                    L.r1_2.a(null, topBar, footerLambda, null, null, 0, containerColor, 0L, null, mainContent, composer, 805306800);
                    // The panel is composed only while showSheet holds true and store is non-null;
                    // a null store hides it even when showSheet is true.
                    if ((Boolean) showing.getValue() && config != null) {
                        composer.W(1886673408);
                        // The dismiss callback is rebuilt only when showSheet reports a change
                        // through g; otherwise the stored ResetStateAction is reused.
                        boolean changed = composer.g(showing);
                        Object rememberedValue = composer.L();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ResetStateAction(showing, 24);
                            composer.h0(rememberedValue);
                        }
                        Function0 onDismiss = (Function0) rememberedValue;
                        composer.p(false);
                        composer.W(1886675108);
                        // Uses | so both g calls always run; the StateUpdateCallback is rebuilt
                        // when either showSheet or visibleState changed.
                        boolean changedBoth = composer.g(showing) | composer.g(visible);
                        Object rememberedCallback = composer.L();
                        if (changedBoth || rememberedCallback == empty) {
                            rememberedCallback = new StateUpdateCallback(2, showing, visible);
                            composer.h0(rememberedCallback);
                        }
                        Function1 onMinimize = (Function1) rememberedCallback;
                        composer.p(false);
                        AlbumScreens.ShowPlayerPanel(config, onDismiss, onMinimize, composer, 0);
                    }
                }
                return unit;
            }
            default: {
                O.o_2 composer = (O.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.R();
                } else {
                    androidx.compose.ui.Modifier companion = a0.o_2.a;
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.l(companion, 0.0f, 16, 1);
                    w.s_2 columnPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
                    // The column node is set up in a fixed order. First the key hash and locals
                    // are read and the modifier materialized. Then a0 is called, and the node is
                    // created with l(constructor) when O_3 is true or reused through k0. Last come
                    // the policy, locals, key hash and modifier.
                    int columnKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, columnModifier);
                    z0.j_2.h.getClass();
                    z0.z_2 constructor = z0.i_2.b;
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    z0.h setMeasurePolicy = z0.i_2.e;
                    O.b_2.v(composer, setMeasurePolicy, columnPolicy);
                    z0.h setLocals = z0.i_2.d;
                    O.b_2.v(composer, setLocals, columnLocals);
                    z0.h setKeyHash = z0.i_2.f;
                    // The key hash is written only when O_3 is true or the value at the current
                    // slot differs, so an unchanged reuse skips the write.
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(columnKeyHash))) {
                        Outlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    z0.h setModifier = z0.i_2.c;
                    O.b_2.v(composer, setModifier, columnMaterialized);
                    // The row repeats the column's setup steps with its own policy, locals and key
                    // hash, and shares the same constructor and setters.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(companion, 20, 0.0f, 2);
                    a0.i_2 vertical = a0.c_2.s;
                    w.T_2 rowPolicy = w.S_2.a(w.j_2.a, vertical, composer, 48);
                    int rowKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, rowModifier);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, setMeasurePolicy, rowPolicy);
                    O.b_2.v(composer, setLocals, rowLocals);
                    if (composer.O_3 || !Intrinsics.areEqual(composer.L(), Integer.valueOf(rowKeyHash))) {
                        Outlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    O.b_2.v(composer, setModifier, rowMaterialized);
                    Track track = (Track) trackValue;
                    AlbumScreens.showLabelOrPlaceholder(TrackMapper.artworkUrl(track, "t120x120"), 52, 0.0f, composer, 48, 4);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(companion, 12));
                    if (1.0f <= 0.0f) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    // LayoutWeightElement with weight 1.0 and fill true gives the title all row
                    // width left after the artwork and the 12 spacer.
                    J.h0_2.c(new LayoutWeightElement(1.0f, true), W.i_2.d(509459913, new ScreenContentLambda(8, track), composer), composer, 48);
                    // Closes only the row, so the settings items that follow become children of
                    // the column, which stays open until the last p(true).
                    composer.p(true);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(companion, 10));
                    L.k1_2.c(null, 0.0f, 0L, composer, 0, 7);
                    // The first item is always shown; its callback pairs onPlay with onClose
                    // through PairedAction mode 0 and is rebuilt when either function changes.
                    String headerText = A1.j_2.V(2131362464, composer);
                    composer.W(-1787233298);
                    Function0 onPlay = this.onPlay;
                    boolean changedPlay = composer.g(onPlay);
                    Function0 onClose = (Function0) closeValue;
                    boolean changedFirst = changedPlay | composer.g(onClose);
                    Object rememberedFirst = composer.L();
                    if (changedFirst || rememberedFirst == empty) {
                        rememberedFirst = new PairedAction(onPlay, onClose, 0);
                        composer.h0(rememberedFirst);
                    }
                    Function0 onFirstClick = (Function0) rememberedFirst;
                    composer.p(false);
                    PlayerDialogs.SettingsItem(2130968624, headerText, 0L, onFirstClick, composer, 0, 4);
                    // This group is opened before the store check, so the p(false) after the block
                    // closes it whether or not the item is shown.
                    composer.W(-1787230188);
                    String profileLink = null;
                    Context context = this.context;
                    String urn = track.urn;
                    if (config != null) {
                        z1.G_2 mediaItem = config.a();
                        // Hidden when the store's current item has a equal to urn. A null current
                        // item compares null with urn, so the item shows for any non-null urn.
                        if (!Intrinsics.areEqual(mediaItem != null ? mediaItem.a : null, urn)) {
                            String itemText = A1.j_2.V(2131362465, composer);
                            composer.W(-1787224746);
                            // The TrackPlayerAction is rebuilt when any of onPlay, config, track
                            // or context reports a change.
                            boolean changedItem = composer.g(onPlay) | composer.i(config) | composer.i(track) | composer.i(context);
                            Object rememberedItem = composer.L();
                            if (changedItem || rememberedItem == empty) {
                                rememberedItem = new TrackPlayerAction(onPlay, config, track, context);
                                composer.h0(rememberedItem);
                            }
                            Function0 onItemClick = (Function0) rememberedItem;
                            composer.p(false);
                            PlayerDialogs.SettingsItem(2130968627, itemText, 0L, onItemClick, composer, 0, 4);
                        }
                    }
                    composer.p(false);
                    composer.W(-1787210994);
                    // This item needs a non-null store and AppStorage.isLoggedIn() returning
                    // false. Its TrackPlayerAction takes context before config, the reverse of the
                    // one built above.
                    if (!AppStorage.isLoggedIn() && config != null) {
                        String itemText = A1.j_2.V(2131362466, composer);
                        composer.W(-1787206978);
                        boolean changedItem = composer.g(onPlay) | composer.i(context) | composer.i(config) | composer.i(track);
                        Object rememberedItem = composer.L();
                        if (changedItem || rememberedItem == empty) {
                            rememberedItem = new TrackPlayerAction(onPlay, context, config, track);
                            composer.h0(rememberedItem);
                        }
                        Function0 onItemClick = (Function0) rememberedItem;
                        composer.p(false);
                        PlayerDialogs.SettingsItem(2130968618, itemText, 0L, onItemClick, composer, 0, 4);
                    }
                    composer.p(false);
                    String sheetText = A1.j_2.V(2131361799, composer);
                    composer.W(-1787189348);
                    // No keys are checked, so the StateAction over showSheet is built only when
                    // the slot holds the sentinel and reused on every later pass.
                    Object rememberedSheet = composer.L();
                    if (rememberedSheet == empty) {
                        rememberedSheet = new StateAction(showing, 5);
                        composer.h0(rememberedSheet);
                    }
                    Function0 onSheetClick = (Function0) rememberedSheet;
                    composer.p(false);
                    PlayerDialogs.SettingsItem(2130968625, sheetText, 0L, onSheetClick, composer, 3072, 4);
                    // Membership of urn in TrackUrnStore picks both the icon and the text, so they
                    // always switch together; the callback keys only on onPlay and track, not on
                    // membership.
                    boolean contained = TrackUrnStore.containsUrn(urn);
                    int containedIcon = contained ? 2130968605 : 2130968604;
                    String containedText = A1.j_2.V(contained ? 2131362252 : 2131362249, composer);
                    composer.W(-1787182002);
                    boolean changedContained = composer.g(onPlay) | composer.i(track);
                    Object rememberedContained = composer.L();
                    if (changedContained || rememberedContained == empty) {
                        rememberedContained = new TrackAction(onPlay, track, 0);
                        composer.h0(rememberedContained);
                    }
                    Function0 onContainedClick = (Function0) rememberedContained;
                    composer.p(false);
                    PlayerDialogs.SettingsItem(containedIcon, containedText, 0L, onContainedClick, composer, 0, 4);
                    // Three cases. Not cached and logged out shows the ActionRunner item. Cached
                    // shows the TrackAction mode 1 item whatever the login state. Not cached while
                    // logged in shows nothing but still opens and closes its own keyed group. For
                    // example a cached urn with a logged-in user takes the second case.
                    TrackCache trackCache = TrackCache.instance;
                    if (!TrackCache.isCached(urn) && !AppStorage.isLoggedIn()) {
                        composer.W(432105985);
                        String optionText = A1.j_2.V(2131361914, composer);
                        composer.W(-1787173701);
                        boolean changedOption = composer.g(onPlay) | composer.i(context) | composer.i(track);
                        Object rememberedOption = composer.L();
                        if (changedOption || rememberedOption == empty) {
                            rememberedOption = new ActionRunner(onPlay, context, track, 9);
                            composer.h0(rememberedOption);
                        }
                        Function0 onOptionClick = (Function0) rememberedOption;
                        composer.p(false);
                        PlayerDialogs.SettingsItem(2130968598, optionText, 0L, onOptionClick, composer, 0, 4);
                        composer.p(false);
                    } else if (TrackCache.isCached(urn)) {
                        composer.W(432364246);
                        String optionText = A1.j_2.V(2131361922, composer);
                        composer.W(-1787165246);
                        boolean changedOption = composer.g(onPlay) | composer.i(track);
                        Object rememberedOption = composer.L();
                        if (changedOption || rememberedOption == empty) {
                            rememberedOption = new TrackAction(onPlay, track, 1);
                            composer.h0(rememberedOption);
                        }
                        Function0 onOptionClick = (Function0) rememberedOption;
                        composer.p(false);
                        PlayerDialogs.SettingsItem(2130968639, optionText, 0L, onOptionClick, composer, 0, 4);
                        composer.p(false);
                    } else {
                        composer.W(432581432);
                        composer.p(false);
                    }
                    composer.W(-1787159487);
                    // Shown only for a non-null link; the TextContextAction keeps the link string
                    // itself, so it is rebuilt whenever the link value changes.
                    String link = track.link;
                    if (link != null) {
                        String optionText = A1.j_2.V(2131361924, composer);
                        composer.W(1218562677);
                        boolean changedOption = composer.g(onPlay) | composer.g(link) | composer.i(context);
                        Object rememberedOption = composer.L();
                        if (changedOption || rememberedOption == empty) {
                            rememberedOption = new TextContextAction(onPlay, link, context);
                            composer.h0(rememberedOption);
                        }
                        Function0 onOptionClick = (Function0) rememberedOption;
                        composer.p(false);
                        PlayerDialogs.SettingsItem(2130968632, optionText, 0L, onOptionClick, composer, 0, 4);
                    }
                    composer.p(false);
                    composer.W(-1787142885);
                    // Artist and profile items appear only when AppStorage.isLoggedIn() is false;
                    // otherwise neither getArtist nor the user is read.
                    if (!AppStorage.isLoggedIn()) {
                        EnrichmentArtist artist = track.getArtist();
                        composer.W(-1787141353);
                        if (artist != null) {
                            // The artist's name is the single format argument for this text, and
                            // the callback is rebuilt when onPlay or the artist changes.
                            String optionText = A1.j_2.W(2131361904, new Object[]{artist.name}, composer);
                            composer.W(1218581241);
                            boolean changedOption = composer.g(onPlay) | composer.g(artist);
                            Object rememberedOption = composer.L();
                            if (changedOption || rememberedOption == empty) {
                                rememberedOption = new ArtistActionRunner(21, onPlay, artist);
                                composer.h0(rememberedOption);
                            }
                            Function0 onOptionClick = (Function0) rememberedOption;
                            composer.p(false);
                            PlayerDialogs.SettingsItem(2130968617, optionText, 0L, onOptionClick, composer, 0, 4);
                        }
                        composer.p(false);
                        TrackUser user = track.user;
                        if (user != null) {
                            String userLink = user.profileLink;
                            // A blank link counts as absent: a profile link of "  " leaves
                            // profileLink null, so the profile item below is hidden.
                            if (userLink != null && !StringsKt.isBlank(userLink)) {
                                profileLink = userLink;
                            }
                        }
                        if (profileLink != null) {
                            String optionText = A1.j_2.V(2131362261, composer);
                            composer.W(1218590514);
                            boolean changedOption = composer.g(onPlay) | composer.g(profileLink);
                            Object rememberedOption = composer.L();
                            if (changedOption || rememberedOption == empty) {
                                rememberedOption = new ArtistActionRunner(22, onPlay, profileLink);
                                composer.h0(rememberedOption);
                            }
                            Function0 onOptionClick = (Function0) rememberedOption;
                            composer.p(false);
                            PlayerDialogs.SettingsItem(2130968641, optionText, 0L, onOptionClick, composer, 0, 4);
                        }
                    }
                    composer.p(false);
                    composer.W(-1787123876);
                    // The block item needs a non-null playlist source, a logged-out state and at
                    // least one blocked artist for this track; its StateAction over visibleState
                    // is built only once, when the slot is empty.
                    if (AppStorage.getPlaylistSource() != null && !AppStorage.isLoggedIn()) {
                        BlockListApi blockListApi = BlockListApi.instance;
                        if (!BlockListApi.getBlockedArtists(track).isEmpty()) {
                            String optionText = A1.j_2.V(2131361842, composer);
                            composer.W(-1787118403);
                            Object rememberedOption = composer.L();
                            if (rememberedOption == empty) {
                                rememberedOption = new StateAction(visible, 4);
                                composer.h0(rememberedOption);
                            }
                            Function0 onOptionClick = (Function0) rememberedOption;
                            composer.p(false);
                            PlayerDialogs.SettingsItem(2130968587, optionText, 0L, onOptionClick, composer, 3072, 4);
                        }
                    }
                    composer.p(false);
                    composer.W(-1787116697);
                    // A null onMore hides the last item. When present, the item takes the .w color
                    // from composer.k(L.V_2.a) and passes 0 instead of 4 as the final argument,
                    // unlike the other items.
                    Function0 extraAction = (Function0) moreValue;
                    if (extraAction != null) {
                        String optionText = A1.j_2.V(2131362288, composer);
                        long secondaryColor = ((L.T_2) composer.k(L.V_2.a)).w;
                        composer.W(-1787111844);
                        boolean changedOption = composer.g(onPlay) | composer.g(extraAction);
                        Object rememberedOption = composer.L();
                        if (changedOption || rememberedOption == empty) {
                            rememberedOption = new PairedAction(onPlay, extraAction, 1);
                            composer.h0(rememberedOption);
                        }
                        Function0 onExtraClick = (Function0) rememberedOption;
                        composer.p(false);
                        PlayerDialogs.SettingsItem(2130968639, optionText, secondaryColor, onExtraClick, composer, 0, 0);
                    }
                    composer.p(false);
                    // Closes the column opened at the start of this branch, after the last item's
                    // group was closed by the p(false) above.
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
