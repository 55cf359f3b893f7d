/*
 * Supplies the body of one lazy-list item, picking one of three layouts from variant and reading
 * its inputs from the untyped first, second and third fields. Variant 0 shows an optional artist
 * button and then one button per web profile. Variant 1 shows an album header: a label, a title, a
 * joined subtitle, an optional artist button and a wide action button. Variant 2, or any other
 * value, hands a track list to AlbumScreens.trackListSection. Each click handler is read back from
 * composer.L() and replaced only when its inputs change or the read returns the O.k_2.a marker.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.albevel.android.AlbumArtist;
import com.albevel.android.CatalogAlbum;
import com.albevel.android.EnrichmentArtist;
import com.albevel.android.Track;
import com.albevel.android.WebProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import actions.EntityClickAction;
import decoding.ActionRunner;

public final class AlbumListContent implements e4.f_2 {
    /**
     * Chooses the branch in g: 0, 1, or any other value for the track-list branch; first, second
     * and third are cast to different types in each branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass field types that match variant. For 1 that means an ArrayList of
     * tracks, an e4.e_2 and a non-null CatalogAlbum; a mismatch fails with ClassCastException
     * inside g.
     */
    public AlbumListContent(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant to 2 and stores the action in first and the list in second, which is the order
     * the default branch casts them.
     */
    public AlbumListContent(List list, e4.e_2 onAction, androidx.compose.runtime.MutableState state) {
        this.variant = 2;
        this.second = list;
        this.first = onAction;
        this.third = state;
    }

    /**
     * Each branch first checks that the item scope is non-null under the name "$this$item", and
     * every branch returns the Unit held in R3.z_2.a.
     */
    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier modifier = a0.o_2.a;
        kotlin.Unit unit = R3.z_2.a;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        // When a value read from composer.L() equals this marker, a new handler is built even if
        // no input check returns true.
        Object emptyMarker = O.k_2.a;
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                O.o_2 composer = (O.o_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Composes unless the flags masked with 17 equal exactly 16 and composer.B()
                // returns true. For example, flags 18 gives 16 and may skip, while flags 17 gives
                // 17 and always composes.
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    androidx.compose.ui.Modifier columnModifier = Q4.l_2.U(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), Q4.l_2.S(composer), false);
                    // Despite its name, this comes from the same w.S_2.a factory as rowPolicy in
                    // variant 1, here with w.j_2.g(8) and a0.c_2.r.
                    w.T_2 columnPolicy = w.S_2.a(w.j_2.g(8), a0.c_2.r, composer, 6);
                    int keyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.m();
                    androidx.compose.ui.Modifier materialized = a0.a_2.c(composer, columnModifier);
                    z0.j_2.h.getClass();
                    z0.z_2 factory = z0.i_2.b;
                    // Every node in this class follows this order: branch on composer.O_3 between
                    // l(factory) and k0(), then set the policy, locals, key hash and modifier. The
                    // key hash is written only when O_3 is set or the stored value differs. The
                    // closing p(true) pairs with this a0().
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(factory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, z0.i_2.e, columnPolicy);
                    O.b_2.v(composer, z0.i_2.d, localMap);
                    z0.h setKeyHash = z0.i_2.f;
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(keyHash))) {
                        e1.a_2.k(keyHash, composer, keyHash, setKeyHash);
                    }
                    O.b_2.v(composer, z0.i_2.c, materialized);
                    // Each W here is matched by a later p(false). This outer group opens whether
                    // or not artist is null, so the p(false) after the if must stay unconditional.
                    composer.W(382332274);
                    EnrichmentArtist artist = (EnrichmentArtist) first;
                    if (artist != null) {
                        composer.W(382336089);
                        boolean artistChanged = composer.g(artist);
                        Object onArtistClick = composer.L();
                        // EntityClickAction with code 3 is rebuilt when composer.g(artist) returns
                        // true or the marker is read back; otherwise the stored instance is
                        // reused.
                        if (artistChanged || onArtistClick == emptyMarker) {
                            onArtistClick = new EntityClickAction(3, artist);
                            composer.h0(onArtistClick);
                        }
                        e4.a_2 artistAction = (e4.a_2) onArtistClick;
                        composer.p(false);
                        L.S_2.a(artistAction, LinkMenuContent.artistText, null, false, LinkMenuContent.artistIcon, null, null, null, null, composer, 24624, 2028);
                    }
                    composer.p(false);
                    composer.W(382347456);
                    // Adds one button per web profile, and an empty list adds none. The cast to
                    // List is not checked per element, so a wrong element type fails only when the
                    // loop reads it.
                    for (WebProfile webProfile : (List<WebProfile>) second) {
                        composer.W(972974902);
                        Context context = (Context) third;
                        // Using | instead of || makes composer.i(context) and
                        // composer.g(webProfile) both run on every pass. ActionRunner code 1 is
                        // rebuilt when either returns true.
                        boolean profileChanged = composer.i(context) | composer.g(webProfile);
                        Object onProfileClick = composer.L();
                        if (profileChanged || onProfileClick == emptyMarker) {
                            onProfileClick = new ActionRunner(1, context, webProfile);
                            composer.h0(onProfileClick);
                        }
                        e4.a_2 profileAction = (e4.a_2) onProfileClick;
                        composer.p(false);
                        L.S_2.a(profileAction, W.i_2.d(-979089965, new ScreenContentLambda(0, webProfile), composer), null, false, null, null, null, null, null, composer, 48, 2044);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                O.o_2 composer = (O.o_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    // This one value feeds both the row modifier and the final c_2.g call, so
                    // changing it moves both.
                    float spacing = 8;
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 0.0f, spacing, 1);
                    a0.i_2 verticalAlignment = a0.c_2.s;
                    w.T_2 rowPolicy = w.S_2.a(w.j_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.m();
                    androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, rowModifier);
                    z0.j_2.h.getClass();
                    z0.z_2 factory = z0.i_2.b;
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(factory);
                    } else {
                        composer.k0();
                    }
                    z0.h setPolicy = z0.i_2.e;
                    O.b_2.v(composer, setPolicy, rowPolicy);
                    z0.h setLocals = z0.i_2.d;
                    O.b_2.v(composer, setLocals, rowLocals);
                    z0.h setKeyHash = z0.i_2.f;
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(rowKeyHash))) {
                        e1.a_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    z0.h setModifier = z0.i_2.c;
                    O.b_2.v(composer, setModifier, rowMaterialized);
                    CatalogAlbum catalogAlbum = (CatalogAlbum) third;
                    // catalogAlbum is dereferenced first here, so a null third field fails at this
                    // line. The label comes from field e with arguments 120 and 10.
                    AlbumScreens.showLabelOrPlaceholder(catalogAlbum.e, 120, 10, composer, 432, 0);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(modifier, 14));
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill true lets this column take the row space left after the
                    // label and the element before it.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0f, true);
                    w.s_2 columnPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
                    int columnKeyHash = composer.P_3;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
                    androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, weightElement);
                    composer.a0();
                    if (composer.O_3) {
                        composer.l(factory);
                    } else {
                        composer.k0();
                    }
                    O.b_2.v(composer, setPolicy, columnPolicy);
                    O.b_2.v(composer, setLocals, columnLocals);
                    if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), Integer.valueOf(columnKeyHash))) {
                        e1.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    O.b_2.v(composer, setModifier, columnMaterialized);
                    androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = L.I2_2.a;
                    androidx.compose.ui.text.TextStyle titleStyle = ((L.H2_2) composer.k(typographyLocal)).g;
                    androidx.compose.ui.text.font.FontWeight fontWeight = O0.k_2.n;
                    L.C2_2.b(catalogAlbum.b, null, 0L, 0L, fontWeight, null, 0L, null, 0L, 0, false, 3, 0, null, titleStyle, composer, 196608, 3072, 57310);
                    // The subtitle array always has three slots: the release-type string, the year
                    // text, and the count string formatted with tracks.size(). For example, a null
                    // catalogAlbum.d leaves yearText null, but the array still holds three entries
                    // before S3.n_2.f0 and the " · " join.
                    String releaseType = A1.j_2.V(AlbumScreens.releaseTypeToStringRes(catalogAlbum.c), composer);
                    Integer year = catalogAlbum.d;
                    String yearText = year != null ? year.toString() : null;
                    ArrayList tracks = (ArrayList) first;
                    String trackCount = A1.j_2.W(2131362468, new Object[]{tracks.size()}, composer);
                    L.C2_2.b(S3.m_2.B0(S3.n_2.f0(new String[]{releaseType, yearText, trackCount}), " · ", null, null, null, 62), null, ((L.T_2) composer.k(L.V_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) composer.k(typographyLocal)).l, composer, 0, 0, 65530);
                    composer.W(-252465463);
                    AlbumArtist albumArtist = catalogAlbum.f;
                    if (albumArtist != null) {
                        composer.W(620861774);
                        boolean artistChanged = composer.g(albumArtist);
                        Object onArtistClick = composer.L();
                        if (artistChanged || onArtistClick == emptyMarker) {
                            onArtistClick = new EntityClickAction(4, albumArtist);
                            composer.h0(onArtistClick);
                        }
                        e4.a_2 artistAction = (e4.a_2) onArtistClick;
                        composer.p(false);
                        L.k1_2.f(artistAction, null, false, null, null, null, W.i_2.d(1322913845, new ArtistContentLambda(0, albumArtist), composer), composer, 805306368, 510);
                    }
                    A0.H_2.t(composer, false, true, true);
                    RadioManager radioManager = RadioManager.INSTANCE;
                    // The button is enabled when at least one track can be played
                    boolean anyPlayable = false;
                    // An empty track list never enters the loop, so anyPlayable stays false. The
                    // loop stops at the first track that RadioManager.canPlay accepts.
                    if (!tracks.isEmpty()) {
                        Iterator iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            if (RadioManager.canPlay((Track) iterator.next())) {
                                anyPlayable = true;
                                break;
                            }
                        }
                    }
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f);
                    composer.W(732708631);
                    // ActionRunner code 2 captures the same tracks list that decided anyPlayable,
                    // plus the caller's action. It is rebuilt when either check returns true; |
                    // runs both checks.
                    boolean tracksChanged = composer.i(tracks);
                    e4.e_2 onAction = (e4.e_2) second;
                    boolean actionChanged = tracksChanged | composer.g(onAction);
                    Object onButtonClick = composer.L();
                    if (actionChanged || onButtonClick == emptyMarker) {
                        onButtonClick = new ActionRunner(2, tracks, onAction);
                        composer.h0(onButtonClick);
                    }
                    e4.a_2 buttonAction = (e4.a_2) onButtonClick;
                    composer.p(false);
                    L.k1_2.b(buttonAction, buttonModifier, anyPlayable, null, null, null, null, null, AlbumHeaderContent.actionButtonContent, composer, 805306416, 504);
                    w.c_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, spacing));
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                O.o_2 composer = (O.o_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    // The setter wraps third with code 10. It has no change check on third, so it
                    // is built only when composer.L() returns the marker.
                    composer.W(-1267080337);
                    Object onSelect = composer.L();
                    if (onSelect == emptyMarker) {
                        onSelect = new StateSetter2((androidx.compose.runtime.MutableState) third, 10);
                        composer.h0(onSelect);
                    }
                    e4.c_2 setter = (e4.c_2) onSelect;
                    composer.p(false);
                    composer.W(-1267076910);
                    // ActionRunner code 6 pairs this list with the action from first and is
                    // rebuilt when either check returns true.
                    List list = (List) second;
                    boolean listChanged = composer.i(list);
                    e4.e_2 onAction = (e4.e_2) first;
                    boolean actionChanged = listChanged | composer.g(onAction);
                    Object onClick = composer.L();
                    if (actionChanged || onClick == emptyMarker) {
                        onClick = new ActionRunner(6, list, onAction);
                        composer.h0(onClick);
                    }
                    e4.a_2 clickAction = (e4.a_2) onClick;
                    composer.p(false);
                    AlbumScreens.trackListSection(48, composer, clickAction, setter, list);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
