/*
 * Renders one pager page for a track. The content is a column whose layer block depends on the
 * page's distance from the current page, holding the artwork or a fallback icon, the title, and a
 * row with the uploader name plus optional library and cloud markers. An integer state and a
 * Boolean state are remembered per track id and handed to TrackPointerHandler, which is attached
 * to the column. While the integer is above 0, PlayerDialogs.AnimatedBackground is drawn over the
 * artwork.
 */
package app.player;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.albevel.android.SyncRepository;
import com.albevel.android.Track;
import com.albevel.android.TrackUser;

import java.util.List;

public final class TrackPageContent implements e4.g_2 {
    public final List tracks;
    public final androidx.compose.foundation.pager.PagerState pagerState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String sourceId;
    public final G2.z_2 listState;
    public final e4.c_2 onTrackClick;

    public TrackPageContent(List list, androidx.compose.foundation.pager.PagerState pagerState, kotlinx.coroutines.CoroutineScope scope, String sourceId, G2.z_2 listState, e4.c_2 onTrackClick) {
        this.tracks = list;
        this.pagerState = pagerState;
        this.scope = scope;
        this.sourceId = sourceId;
        this.listState = listState;
        this.onTrackClick = onTrackClick;
    }

    /**
     * obj2 is the page index into tracks and must lie within the list, since get throws otherwise;
     * obj4 is read but unused.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.pager.PagerScope HorizontalPager = (androidx.compose.foundation.pager.PagerScope) obj;
        int state = ((Number) obj2).intValue();
        O.o_2 C2 = (O.o_2) obj3;
        ((Number) obj4).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(HorizontalPager, "$this$VerticalPager");
        Track track = (Track) this.tracks.get(state);
        androidx.compose.foundation.pager.PagerState pagerState = this.pagerState;
        // The raw distance is |offsetFraction + currentPage − page|, passed through r0.c_2.N with
        // bounds 0 and 1. For example, current page 2 with fraction 0.4 on page 3 gives |0.4 − 1|
        // = 0.6.
        float pageDelta = pagerState.getCurrentPage() - state;
        float offsetFraction = pagerState.getCurrentPageOffsetFraction();
        float pageOffset = r0.c_2.N(Math.abs(offsetFraction + pageDelta), 0.0f, 1.0f);
        String str = track.id;
        C2.W(-1039301308);
        // The integer state starts at 0 and is recreated whenever C2.g reports the track id as
        // changed.
        boolean idChanged = C2.g(str);
        Object obj5 = C2.L();
        if (idChanged || obj5 == O.k_2.a) {
            obj5 = O.b_2.r(0);
            C2.h0(obj5);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) obj5;
        C2.p(false);
        C2.W(-1039299000);
        String str2 = track.id;
        // The Boolean state starts false and is likewise recreated when the track id changes.
        boolean idChanged2 = C2.g(str2);
        Object obj7 = C2.L();
        if (idChanged2 || obj7 == O.k_2.a) {
            obj7 = O.b_2.r(Boolean.FALSE);
            C2.h0(obj7);
        }
        androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) obj7;
        C2.p(false);

        // Library and cloud membership are read on every pass and decide whether the two trailing
        // markers are drawn.
        boolean inLibrary = TrackUrnStore.containsUrn(str2);
        SyncRepository syncRepository = SyncRepository.INSTANCE;
        boolean inCloud = SyncRepository.contains(str2);
        androidx.compose.ui.Modifier modifier = a0.o_2.a;
        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.c_2.c;

        // the layer block is remembered per page offset
        C2.W(-1039290221);
        // A new ScaleLayerBlock is built only when pageOffset changes, so the layer lambda is
        // reused while the page offset stays the same.
        boolean offsetChanged = C2.d(pageOffset);
        Object layerBlock = C2.L();
        if (offsetChanged || layerBlock == O.k_2.a) {
            layerBlock = new ScaleLayerBlock(pageOffset, 1);
            C2.h0(layerBlock);
        }
        C2.p(false);
        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.graphics.a_2.a(fillMaxSize, (kotlin.jvm.functions.Function1) layerBlock);
        C2.W(-1039281330);
        // The pointer handler is rebuilt when any of the seven inputs reports a change, so it
        // closes over the current track, states, scope and callback.
        boolean changed = C2.i(this.scope) | C2.g(mutableState2) | C2.i(track) | C2.g(mutableState) | C2.g(this.sourceId) | C2.i(this.listState) | C2.g(this.onTrackClick);
        Object event = C2.L();
        if (changed || event == O.k_2.a) {
            event = new TrackPointerHandler(this.scope, track, mutableState2, mutableState, this.sourceId, this.listState, this.onTrackClick);
            C2.h0(event);
        }
        C2.p(false);
        // The track id is passed as the key together with the handler.
        androidx.compose.ui.Modifier pointerModifier = t0.B_2.a(columnModifier, str2, (PointerInputEventHandler) event);
        a0.h centerVertically = a0.c_2.v;
        w.s_2 centeredColumnPolicy = w.r_2.a(w.j_2.e, centerVertically, C2, 54);

        // Column node: the key hash and locals are captured first. l(nodeFactory) runs when C2.O_3
        // is true and k0() runs otherwise, then the policy, locals, key hash and modifier are set
        // in that order.
        int mainAxisSize = C2.P_3;
        androidx.compose.runtime.CompositionLocalMap scopeInstance2 = C2.m();
        androidx.compose.ui.Modifier scope22 = a0.a_2.c(C2, pointerModifier);
        z0.j_2.h.getClass();
        z0.z_2 nodeFactory = z0.i_2.b;
        C2.a0();
        boolean inline2 = C2.O_3;
        if (inline2) {
            C2.l(nodeFactory);
        } else {
            C2.k0();
        }

        z0.h buildInstance = z0.i_2.e;
        O.b_2.v(C2, buildInstance, centeredColumnPolicy);
        z0.h buildInstance3 = z0.i_2.d;
        O.b_2.v(C2, buildInstance3, scopeInstance2);
        z0.h buildInstance4 = z0.i_2.f;
        // The key hash is written only when C2.O_3 holds or the value stored in C2 differs from
        // it.
        if (C2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(C2.L(), mainAxisSize)) {
            e1.a_2.k(mainAxisSize, C2, mainAxisSize, buildInstance4);
        }

        z0.h buildInstance2 = z0.i_2.c;
        O.b_2.v(C2, buildInstance2, scope22);

        // rounded artwork box
        androidx.compose.ui.Modifier artModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 1.0f), 1.0f, false);
        float cornerRadius = 16;
        androidx.compose.ui.Modifier clippedModifier = a.a_2.k(artModifier, E.e_2.a(cornerRadius));
        androidx.compose.runtime.ProvidableCompositionLocal colorScheme = L.V_2.a;
        androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.b(clippedModifier, ((L.T_2) C2.k(colorScheme)).r, h0.E_2.a_3);
        x0.J_2 boxPolicy = w.o_2.d(a0.c_2.m, false);
        int boxKeyHash = C2.P_3;
        androidx.compose.runtime.CompositionLocalMap boxLocals = C2.m();
        androidx.compose.ui.Modifier boxModifier = a0.a_2.c(C2, backgroundModifier);
        C2.a0();
        if (C2.O_3) {
            C2.l(nodeFactory);
        } else {
            C2.k0();
        }
        O.b_2.v(C2, buildInstance, boxPolicy);
        O.b_2.v(C2, buildInstance3, boxLocals);
        if (C2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(C2.L(), boxKeyHash)) {
            e1.a_2.k(boxKeyHash, C2, boxKeyHash, buildInstance4);
        }
        O.b_2.v(C2, buildInstance2, boxModifier);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;

        // Tracks with an artworkUrl load the t500x500 artwork. Without one, an icon of size 96
        // tinted with the scheme's s colour is drawn instead.
        boolean thumbnail = (track.artworkUrl != null);

        if (thumbnail) {
            C2.W(-65964868);
            Object artResource = TrackMapper.artworkFor(track, "t500x500");
            androidx.compose.ui.Modifier imageModifier = boxScope.b();
            R2.q_2.b(artResource, imageModifier, null, C2, 0x180030, 4024);
            C2.p(false);
        } else {
            C2.W(-65629014);
            androidx.compose.ui.graphics.painter.Painter errorPainter = r0.c_2.m0(2130968620, C2, 0);
            long tint = ((L.T_2) C2.k(colorScheme)).s;
            androidx.compose.ui.Modifier iconSize = androidx.compose.foundation.layout.c_2.m(modifier, 96);
            L.l0_2.a(errorPainter, null, iconSize, tint, C2, 432, 0);
            C2.p(false);
        }
        C2.W(1106272271);
        // The background is drawn only while the integer state is above 0, and the Boolean state
        // is passed to it.
        if (((Number) mutableState.getValue()).intValue() > 0) {
            C2.S(((Number) mutableState.getValue()).intValue(), 1106273675, null, 0);
            PlayerDialogs.AnimatedBackground(6, C2, (Boolean) mutableState2.getValue());
            C2.p(false);
        }
        C2.p(false);
        C2.p(true);
        w.c_2.a(C2, androidx.compose.foundation.layout.c_2.g(modifier, 14));

        L.H2_2 typography = (L.H2_2) C2.k(L.I2_2.a);
        androidx.compose.ui.text.TextStyle mediumStyle = typography.g;

        androidx.compose.ui.text.font.FontWeight weight = O0.k_2.n;
        // The title uses typography field g with weight O0.k_2.n and is followed by a gap of 2
        // before the row.
        L.C2_2.b(track.title, null, 0L, 0L, weight, null, 0L, null, 0L, 2, false, 1, 0, null, mediumStyle, C2, 196608, 3120, 55262);
        w.c_2.a(C2, androidx.compose.foundation.layout.c_2.g(modifier, 2));
        a0.i_2 verticallyCentered = a0.c_2.s;
        w.T_2 rowPolicy = w.S_2.a(w.j_2.a, verticallyCentered, C2, 48);

        int centered = C2.P_3;
        androidx.compose.runtime.CompositionLocalMap scopeInstance4 = C2.m();
        androidx.compose.ui.Modifier modifier3 = a0.a_2.c(C2, modifier);
        C2.a0();
        if (C2.O_3) {
            C2.l(nodeFactory);
        } else {
            C2.k0();
        }

        O.b_2.v(C2, buildInstance, rowPolicy);
        O.b_2.v(C2, buildInstance3, scopeInstance4);
        if (C2.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(C2.L(), centered)) {
            e1.a_2.k(centered, C2, centered, buildInstance4);
        }

        O.b_2.v(C2, buildInstance2, modifier3);
        TrackUser trackUser = track.user;
        // A missing user or a null username shows an empty string.
        String user = trackUser != null ? trackUser.username : null;
        if (user == null) {
            user = "";
        }
        L.C2_2.b(user, null, ((L.T_2) C2.k(colorScheme)).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, C2, 0, 3120, 120826);

        C2.W(1106300310);
        // Each marker is drawn after a gap of 8 at size 16. The library marker is tinted with
        // scheme colour a and the cloud marker with w.
        if (inLibrary) {
            w.c_2.a(C2, androidx.compose.foundation.layout.c_2.q(modifier, 8));
            androidx.compose.ui.graphics.painter.Painter equalizerIcon = r0.c_2.m0(2130968605, C2, 0);
            long iconTint = ((L.T_2) C2.k(colorScheme)).a;
            androidx.compose.ui.Modifier size2 = androidx.compose.foundation.layout.c_2.m(modifier, 16);
            L.l0_2.a(equalizerIcon, null, size2, iconTint, C2, 432, 0);
        }
        C2.p(false);
        C2.W(1106313173);
        if (inCloud) {
            w.c_2.a(C2, androidx.compose.foundation.layout.c_2.q(modifier, 8));
            androidx.compose.ui.graphics.painter.Painter cloudIcon = r0.c_2.m0(2130968637, C2, 0);
            long cloudTint = ((L.T_2) C2.k(colorScheme)).w;
            androidx.compose.ui.Modifier size3 = androidx.compose.foundation.layout.c_2.m(modifier, 16);
            L.l0_2.a(cloudIcon, null, size3, cloudTint, C2, 432, 0);
        }
        A0.H_2.t(C2, false, true, true);
        return R3.z_2.a;
    }
}
