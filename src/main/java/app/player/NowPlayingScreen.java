/*
 * Builds a player screen each time h runs, from twenty-six values that the constructor stores in
 * public final fields. h walks one nested tree in a fixed order: an outer block shaped by an
 * OffsetProvider over progressState and a pointer handler, a gradient backdrop, a top row of
 * buttons, an optional cover box, then heading, badge and description texts. After those come an
 * action row that is present only when songId is non-null, a queue section and a bottom row of
 * buttons. Each callback object is read back through composer.L(), and a new one is built and
 * stored with composer.h0() only when the composer checks on its captured inputs return true.
 */
package app.player;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.albevel.android.SyncRepository;
import com.albevel.android.Track;
import com.albevel.android.TrackCache;

import java.util.List;

import playback.ConfigHolder;

/**
 * The single entry point is h. It receives the composer and a flags number as plain Objects and
 * returns R3.z_2.a on both of its paths; all other state is the fields below, which are final, so
 * h reads them but cannot write them.
 */
public final class NowPlayingScreen implements e4.e_2 {
    /**
     * Two cached objects capture this value: the OffsetProvider on the outermost modifier and the
     * PointerInputHandler on the inner block. A new progressState rebuilds both on the next run.
     */
    public final androidx.compose.animation.core.Animatable progressState;
    /**
     * Switches four things in h: the backdrop stops (fixed factors versus accentColor and
     * placeholderColor), both iconTint and txtColor, the weight of the spacer under the top row
     * (6.0 instead of 1.0), and whether the cover box is emitted at all.
     */
    public final boolean loading;
    /**
     * Drawn through R2.q_2.b in two places: over the backdrop when loading, and inside the cover
     * box when not loading. In the cover box a null title is replaced by a painter icon of size
     * 64.
     */
    public final String title;
    /**
     * In h, read only by the non-loading backdrop, as the color at position 0.0.
     */
    public final long accentColor;
    /**
     * In h, this color sits at both the 0.75 and 1.0 positions of the non-loading backdrop, so the
     * stops at either end of that last quarter carry the same color.
     */
    public final long placeholderColor;
    /**
     * This CoroutineScope is captured by PointerInputHandler, by both TrackVoteAction objects and
     * by the ActionRunner on the cached-track button. Each of those is rebuilt when
     * composer.i(artwork) returns true.
     */
    public final kotlinx.coroutines.CoroutineScope artwork;
    /**
     * Used twice: passed as is as the callback of the first top-row button, and captured by
     * PointerInputHandler together with artwork and progressState.
     */
    public final e4.a_2 onNavigate;
    /**
     * A null value makes isTrackValid false, which drops the ShareTrackAction, PlaylistActionTask
     * and dialog buttons and the whole action row. The value is also handed to the cache, sync,
     * badge and user lookups and to PlaylistActionTask and ActionRunner.
     */
    public final String songId;
    /**
     * Captured by PlaylistUpdater and passed to FlowOps.QueueSection. It is compared through
     * composer.f, the only input checked that way in h.
     */
    public final long durationMs;
    /**
     * Passed to FlowOps.QueueSection and to the RowLambda inside the 72-size button. No cached
     * object captures it, so each run reads it fresh.
     */
    public final boolean highlighted;
    /**
     * Most callback objects in h capture this value, and currentItem() is queried on it directly.
     * Every cache key that includes it rebuilds its callback when a new ConfigHolder arrives.
     */
    public final ConfigHolder playback;
    /**
     * Captured by the ShareTrackAction and PlaylistActionTask callbacks. ToggleActionRunnable
     * instead receives the Context read from the composer's LocalContext, so the two can be
     * different objects.
     */
    public final Context context;
    /**
     * Part of the PlaylistActionTask cache key, along with songId, playback and context.
     */
    public final androidx.compose.runtime.MutableState favoriteState;
    /**
     * Shown as the heading text. When composer.g(heading) returns true, h replaces headerVisible
     * with a new false state, so the state behind headerWrap starts over for each new heading.
     */
    public final String heading;
    public final boolean showExplicit;
    /**
     * Only decides whether the description is tappable and goes into CaptionAction. The text drawn
     * under the heading is description, not this field.
     */
    public final String caption;
    /**
     * Captured by CaptionAction together with caption; h never calls it directly.
     */
    public final e4.c_2 onCaptionClick;
    public final String description;
    public final String artistName;
    public final String albumName;
    /**
     * Captured by StateSetterAction(likeState, 6). That button is emitted only while
     * NetworkUtils.isOffline() is false, and its cache check compares the read only against
     * O.k_2.a.
     */
    public final androidx.compose.runtime.MutableState likeState;
    /**
     * Captured by StateSetterAction(repeatState, 7). Its cache check compares the read only
     * against O.k_2.a.
     */
    public final androidx.compose.runtime.MutableState repeatState;
    /**
     * Captured by StateSetterAction(shuffleState, 8). Its cache check compares the read only
     * against O.k_2.a.
     */
    public final androidx.compose.runtime.MutableState shuffleState;
    /**
     * Each run reads its value and casts it to List<?> before it goes to QueueSection. A value
     * that is not a List fails there with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState queueItems;
    /**
     * Captured by ToggleActionRunnable and passed to StatusLabel together with waving.
     */
    public final boolean showCover;
    /**
     * Captured by SetIntAction and passed to LabelContent. The value 1 also adds a small "1" text
     * after that button in the same block.
     */
    public final int selectedTab;

    /**
     * Copies every argument into the field of the same name without checks. Null references and
     * any long or int values are accepted and only matter once h uses them.
     */
    public NowPlayingScreen(androidx.compose.animation.core.Animatable progressState,
                            boolean loading,
                            String title,
                            long accentColor,
                            long placeholderColor,
                            kotlinx.coroutines.CoroutineScope artwork,
                            e4.a_2 onNavigate,
                            String songId,
                            long durationMs,
                            boolean highlighted,
                            ConfigHolder playback,
                            Context context,
                            androidx.compose.runtime.MutableState favoriteState,
                            String heading,
                            boolean showExplicit,
                            String caption,
                            e4.c_2 onCaptionClick,
                            String description,
                            String artistName,
                            String albumName,
                            androidx.compose.runtime.MutableState likeState,
                            androidx.compose.runtime.MutableState repeatState,
                            androidx.compose.runtime.MutableState shuffleState,
                            androidx.compose.runtime.MutableState queueItems,
                            boolean showCover,
                            int selectedTab) {
        this.progressState = progressState;
        this.loading = loading;
        this.title = title;
        this.accentColor = accentColor;
        this.placeholderColor = placeholderColor;
        this.artwork = artwork;
        this.onNavigate = onNavigate;
        this.songId = songId;
        this.durationMs = durationMs;
        this.highlighted = highlighted;
        this.playback = playback;
        this.context = context;
        this.favoriteState = favoriteState;
        this.heading = heading;
        this.showExplicit = showExplicit;
        this.caption = caption;
        this.onCaptionClick = onCaptionClick;
        this.description = description;
        this.artistName = artistName;
        this.albumName = albumName;
        this.likeState = likeState;
        this.repeatState = repeatState;
        this.shuffleState = shuffleState;
        this.queueItems = queueItems;
        this.showCover = showCover;
        this.selectedTab = selectedTab;
    }

    /**
     * Each cached value below follows one pattern: a W key, a read through composer.L(), a rebuild
     * and h0 store when the composer checks return true or the read equals O.k_2.a, then s(). New
     * cached objects should follow the same pattern so that each W keeps its matching s() on every
     * branch.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        // Both casts throw ClassCastException if the caller passes a composer of another type or a
        // flags value that is not a Number. intValue() keeps only the low 32 bits of a wider
        // Number.
        O.o_2 composer = (O.o_2) composerArg;
        int flags = ((Number) changedArg).intValue();

        // Only the low two bits of flags are tested. For example, 6 (binary 110, low bits 10)
        // takes the short path when composer.B() is true, calling composer.R() and building
        // nothing, while 7 (low bits 11) or 4 (low bits 00) always builds the tree.
        if ((flags & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            // root is the starting modifier of the outermost block; the OffsetProvider is attached
            // to it before that block opens.
            androidx.compose.ui.Modifier root = androidx.compose.foundation.layout.c_2.d();

            composer.W(700094405);
            // OffsetProvider(6, progressState) is rebuilt when composer.i(progressState) returns
            // true or the read equals O.k_2.a. It is then stored back with h0, so later runs get
            // the same instance from composer.L().
            boolean progressChanged = composer.i(progressState);
            Object progress = composer.L();
            if (progressChanged || progress == O.k_2.a) {
                progress = new motion.OffsetProvider(6, progressState);
                composer.h0(progress);
            }
            e4.c_2 drawCallback = (e4.c_2) progress;
            composer.s();

            // drawCallback is applied to root through layout a_2.h, and the result becomes the
            // modifier of the outermost block opened below.
            androidx.compose.ui.Modifier progressMod = androidx.compose.foundation.layout.a_2.h(root, drawCallback);

            a0.j_2 vAlign = a0.c_2.i;
            // vAlign also feeds the rowMeasure2 block around the dialog and the resetCol block at
            // the end, so changing it affects all three blocks.
            x0.J_2 rowMeasure = w.o_2.d(vAlign, false);
            int rowCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.x();
            androidx.compose.ui.Modifier rowMod = a0.a_2.c(composer, progressMod);
            z0.z_2 rowApplier = z0.i_2.a();
            // This a0() opens the outermost block and is balanced by the last composer.r() of the
            // method. The other eleven a0()/r() pairs nest inside it in strict order.
            composer.a0();
            // composer.A() chooses between passing rowApplier to composer.l and calling
            // composer.k0(). All twelve blocks in h make the same choice.
            if (composer.A()) {
                composer.l(rowApplier);
            } else {
                composer.k0();
            }

            // The three v calls store rowMeasure, rowLocals and rowMod under the z0.i_2 keys c(),
            // e() and d(). The compound-state step falls between the second and third, the same
            // order used by the other blocks that call v for c() and e().
            O.b_2.v(composer, z0.i_2.c(), rowMeasure);
            O.b_2.v(composer, z0.i_2.e(), rowLocals);
            z0.h rowCompose = z0.i_2.b();
            // e1.a_2.k runs when composer.A() is true or when the value read by composer.L() is
            // not equal to rowCompoundState from O.b_2.o. Otherwise that step is skipped.
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowCompoundState)) {
                e1.a_2.k(rowCompoundState, composer, rowCompoundState, rowCompose);
            }
            O.b_2.v(composer, z0.i_2.d(), rowMod);

            // The loading and non-loading backdrops pass different keys to W. Only the loading
            // branch draws the title at this level.
            if (loading) {
                composer.W(1857301205);
                androidx.compose.ui.Modifier titleMod = androidx.compose.foundation.layout.c_2.d();
                composer.W(-1048458295);
                Object lambdaRef = composer.L();
                if (lambdaRef == O.k_2.a) {
                    // MultiLambda2(24) captures no field, so it is created only when the read
                    // equals O.k_2.a and is reused afterwards.
                    lambdaRef = new MultiLambda2(24);
                    composer.h0(lambdaRef);
                }
                e4.c_2 alphaBlk = (e4.c_2) lambdaRef;
                composer.s();
                androidx.compose.ui.Modifier awareMod = androidx.compose.ui.graphics.a_2.a(titleMod, alphaBlk);
                // The loading title is drawn before the gradient, with awareMod carrying the
                // MultiLambda2(24) callback through graphics a_2.a.
                R2.q_2.b(title, awareMod, null, composer, 1573296, 4024);
                androidx.compose.ui.Modifier shimmerBack = androidx.compose.foundation.layout.c_2.d();
                // Three stops each pair a position with a color derived from h0.q_2.b: 0.0 with
                // factor 0.35, 0.5 with 0.45 and 1.0 with 0.8, so the factor rises toward the end
                // of the range.
                R3.i_2[] pairs = new R3.i_2[]{
                        R3.a_2.f(0.0f,
                                h0.q_2.a(
                                        h0.q_2.c(0.35f, h0.q_2.b)
                                )),
                        R3.a_2.f(0.5f,
                                h0.q_2.a(
                                        h0.q_2.c(0.45f, h0.q_2.b)
                                )),
                        R3.a_2.f(1.0f,
                                h0.q_2.a(
                                        h0.q_2.c(0.8f, h0.q_2.b)
                                ))
                };
                androidx.compose.ui.Modifier shimmerMod = androidx.compose.foundation.a_2.a(shimmerBack, V4.k_2.v(pairs));
                w.o_2.a(shimmerMod, composer, 6);
                composer.s();
            } else {
                composer.W(1858188425);
                androidx.compose.ui.Modifier accentBack = androidx.compose.foundation.layout.c_2.d();
                // Non-loading stops put accentColor at 0.0, then placeholderColor at 0.75 and
                // again at 1.0. Between 0.75 and 1.0, both neighbouring stops therefore hold
                // placeholderColor.
                R3.i_2[] stops = new R3.i_2[]{
                        R3.a_2.f(0.0f,
                                h0.q_2.a(accentColor)
                        ),
                        R3.a_2.f(0.75f,
                                h0.q_2.a(placeholderColor)
                        ),
                        R3.a_2.f(1.0f,
                                h0.q_2.a(placeholderColor))
                };
                androidx.compose.ui.Modifier accentMod = androidx.compose.foundation.a_2.a(accentBack, V4.k_2.v(stops));
                w.o_2.a(accentMod, composer, 0);
                composer.s();
            }

            androidx.compose.ui.Modifier rowMod2 = androidx.compose.foundation.layout.c_2.d();
            androidx.compose.ui.Modifier conv = w.c_2.e(rowMod2);
            composer.W(-1048415929);
            // The single | operators make all three composer calls run even when the first returns
            // true. The number of composer calls therefore does not depend on which input changed.
            boolean tapChanged = composer.i(artwork) | composer.i(progressState) | composer.g(onNavigate);
            Object tapRef = composer.L();
            if (tapChanged || tapRef == O.k_2.a) {
                // PointerInputHandler captures artwork, progressState and onNavigate with 1 as its
                // last argument. A true check on any of the three replaces it.
                tapRef = new PointerInputHandler(artwork, progressState, onNavigate, 1);
                composer.h0(tapRef);
            }
            PointerInputEventHandler pointerCb = (PointerInputEventHandler) tapRef;
            composer.s();
            // R3.z_2.a goes in as the second argument, next to the handler; it is the same value h
            // returns at the end.
            androidx.compose.ui.Modifier drawMod = t0.B_2.a(conv, R3.z_2.a, pointerCb);
            androidx.compose.ui.Modifier sizedMod = androidx.compose.foundation.layout.a_2.l(drawMod, 24, 0.0f, 2);
            w.d_2 horizAlign = w.j_2.c;
            a0.h cellAlign = a0.c_2.u;
            // This block, opened with sizedMod, holds everything down to the 1.4 weighted spacer
            // near the end. horizAlign and cellAlign are reused by the block that holds the
            // heading texts.
            w.s_2 boxEmit = w.r_2.a(horizAlign, cellAlign, composer, 0);
            int cellCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.x();
            androidx.compose.ui.Modifier cellApplied = a0.a_2.c(composer, sizedMod);
            z0.z_2 cellApply = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(cellApply);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, z0.i_2.c(), boxEmit);
            O.b_2.v(composer, z0.i_2.e(), boxLocals);
            z0.h cellMu = z0.i_2.b();
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), cellCompoundState)) {
                e1.a_2.k(cellCompoundState, composer, cellCompoundState, cellMu);
            }
            O.b_2.v(composer, z0.i_2.d(), cellApplied);

            composer.W(174974892);
            // While loading, iconTint is the fixed h0.q_2.c color; otherwise it is field o of the
            // theme read through L.V_2.a. The same theme field later tints the 72-size button.
            long iconTint;
            if (loading) {
                iconTint = h0.q_2.c;
            } else {
                L.T_2 theme = (L.T_2) composer.k(L.V_2.a);
                iconTint = theme.o;
            }
            composer.s();

            composer.W(174978328);
            // While loading, txtColor is h0.q_2.c(0.75f, h0.q_2.c); otherwise it is theme.b().
            // Both colors are computed before any child block, so they stay fixed for the rest of
            // the run.
            long txtColor;
            if (loading) {
                txtColor = h0.q_2.c(0.75f, h0.q_2.c);
            } else {
                L.T_2 theme = (L.T_2) composer.k(L.V_2.a);
                txtColor = theme.b();
            }
            composer.s();

            // isTrackValid is the only null check on songId. It gates the ShareTrackAction,
            // PlaylistActionTask and dialog buttons here and the whole action row further down.
            boolean isTrackValid = (songId != null);

            androidx.compose.ui.Modifier mainMod = androidx.compose.foundation.layout.c_2.f(a0.o_2.a);
            // padding, 12, is reused in several places: the top offset of this column, the shape
            // around the cover box, the size of the note indicator, the gap above the queue and
            // the gaps between the bottom buttons.
            float padding = 12;
            androidx.compose.ui.Modifier offsetMod = androidx.compose.foundation.layout.a_2.m(
                    mainMod,
                    0.0f, padding, 0.0f, 0.0f, 13
            );

            a0.i_2 endAlign = a0.c_2.s;
            w.b_2 startAlign = w.j_2.a;
            // This column holds the top buttons. Its trailing 48 matches the other columns built
            // from startAlign and endAlign.
            w.T_2 colMeasure = w.S_2.a(startAlign, endAlign, composer, 48);
            int colCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap colLocals = composer.x();
            androidx.compose.ui.Modifier colWrap = a0.a_2.c(composer, offsetMod);
            z0.z_2 colApply = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(colApply);
            } else {
                composer.k0();
            }
            z0.h colMu = A0.H_2.p(
                    composer,
                    colMeasure,
                    composer,
                    colLocals
            );
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), colCompoundState)) {
                e1.a_2.k(colCompoundState, composer, colCompoundState, colMu);
            }
            O.b_2.v(composer, z0.i_2.d(), colWrap);

            w.U_2 rowScopeHack = w.U_2.a;

            // The first button uses onNavigate directly, with ContentSlot(0, iconTint) as its
            // content; no cached wrapper is made for it.
            L.k1_2.d(
                    onNavigate,
                    null,
                    false,
                    null,
                    W.i_2.d(1357541437, new ContentSlot(0, iconTint), composer),
                    composer,
                    196608, 30
            );

            // w.U_2.b gives this spacer weight 1.0. It separates the first button from the buttons
            // that depend on isTrackValid.
            w.c_2.a(composer, w.U_2.b(rowScopeHack, a0.o_2.a, 1.0f));

            composer.W(450039262);
            if (isTrackValid) {
                composer.W(450038612);
                // ShareTrackAction(playback, context, 1) is rebuilt when either check returns
                // true. The action row later builds a second ShareTrackAction with 2 from the same
                // two inputs and stores it separately.
                boolean shareChanged = composer.i(playback) | composer.i(context);
                Object shareRef = composer.L();
                if (shareChanged || shareRef == O.k_2.a) {
                    shareRef = new ShareTrackAction(playback, context, 1);
                    composer.h0(shareRef);
                }
                e4.a_2 cb = (e4.a_2) shareRef;
                composer.s();
                L.k1_2.d(
                        cb,
                        null,
                        false,

                        null,
                        W.i_2.d(903759832, new ContentSlot(1, iconTint), composer),
                        composer,
                        196608, 30
                );
                // canFav is read from TextUtils2.isBusy() on each run. It is the only computed
                // third argument among these button calls and comes with a last argument of 26
                // instead of 30, so keep the two together when editing.
                boolean canFav = !TextUtils2.isBusy();

                composer.W(450079949);
                // The PlaylistActionTask key covers favoriteState, songId, playback and context.
                // diff, diff2 and diff3 build the OR step by step, always with |, so all four
                // composer calls run.
                boolean diff = composer.g(favoriteState) | composer.g(songId);
                boolean diff2 = diff | composer.i(playback);
                boolean diff3 = diff2 | composer.i(context);
                Object favObj = composer.L();
                if (diff3 || favObj == O.k_2.a) {
                    favObj = new PlaylistActionTask(
                            playback,
                            context,
                            favoriteState,
                            songId,
                            4
                    );
                    composer.h0(favObj);
                }
                e4.a_2 favAction = (e4.a_2) favObj;
                composer.s();
                L.k1_2.d(
                        favAction,
                        null,
                        canFav,

                        null,
                        W.i_2.d(-1411391089, new ContentSlot(2, iconTint), composer),
                        composer,
                        196608, 26
                );

                // This nested block, with the plain a0.o_2.a modifier, groups the dialog button
                // and the dialog. It is balanced by the r() right after the dialog group.
                x0.J_2 rowMeasure2 = w.o_2.d(vAlign, false);
                int rowCompoundState2 = O.b_2.o(composer);
                androidx.compose.runtime.CompositionLocalMap rowLocals2 = composer.x();
                androidx.compose.ui.Modifier rowWrap2 = a0.a_2.c(composer, a0.o_2.a);
                z0.z_2 rowApply2 = z0.i_2.a();
                composer.a0();
                if (composer.A()) {
                    composer.l(rowApply2);
                } else {
                    composer.k0();
                }
                O.b_2.v(composer, z0.i_2.c(), rowMeasure2);
                O.b_2.v(composer, z0.i_2.e(), rowLocals2);
                z0.h rowMu2 = z0.i_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowCompoundState2)) {
                    e1.a_2.k(rowCompoundState2, composer, rowCompoundState2, rowMu2);
                }
                O.b_2.v(composer, z0.i_2.d(), rowWrap2);

                composer.W(1986568454);
                // dialogVisible is created as a false state only when the read equals O.k_2.a. No
                // input is checked, so a change in any field does not rebuild it.
                Object dialogFlag = composer.L();
                if (dialogFlag == O.k_2.a) {
                    dialogFlag = O.b_2.r(Boolean.FALSE);
                    composer.h0(dialogFlag);
                }
                androidx.compose.runtime.MutableState dialogVisible = (androidx.compose.runtime.MutableState) dialogFlag;
                // openRef is read through A0.H_2.c(1986571255, composer) rather than composer.L().
                // StateSetterAction(dialogVisible, 4) is built from it, and the s() after the cast
                // follows it.
                Object openRef = A0.H_2.c(1986571255, composer);
                if (openRef == O.k_2.a) {
                    openRef = new StateSetterAction(
                            dialogVisible,
                            4
                    );
                    composer.h0(openRef);
                }
                e4.a_2 openDialog = (e4.a_2) openRef;
                composer.s();
                L.k1_2.d(
                        openDialog,
                        null,
                        false,

                        null,
                        W.i_2.d(1923546270, new ContentSlot(3, iconTint), composer),
                        composer,
                        196614, 30
                );

                // currentItem() is read on each run and not cached. A null item leaves track null
                // and skips the dialog, while the button built on dialogVisible is still emitted.
                z1.G_2 media = playback.currentItem();
                Track track = null;
                if (media != null) {
                    track = TrackMapper.toTrack(media);
                }

                composer.W(1986579983);
                if (track != null) {
                    // The dialog receives the current boolean of dialogVisible, plus
                    // StateSetterAction(dialogVisible, 5), which is built only when the read
                    // equals O.k_2.a.
                    boolean dialogShown = (Boolean) dialogVisible.getValue();
                    composer.W(-29206889);
                    Object menuCb = composer.L();
                    if (menuCb == O.k_2.a) {
                        menuCb = new StateSetterAction(
                                dialogVisible,
                                5
                        );
                        composer.h0(menuCb);
                    }
                    e4.a_2 menu = (e4.a_2) menuCb;
                    composer.s();
                    FlowOps.showTrackDialog(
                            dialogShown,
                            track,
                            menu,
                            composer,
                            384
                    );
                }
                composer.s();
                // Balances the a0() of the block around the dialog button.
                composer.r();
            }

            composer.s();
            // This r() balances the top-button column; the s() just before it closes the W group
            // opened ahead of the isTrackValid test.
            composer.r();

            // weightVal is 1.0, or 6.0 while loading. With loading the cover box below is skipped,
            // so this spacer is the only item between the top column and the heading column.
            float weightVal = 1.0f;
            if (loading) {
                weightVal = 6.0f;
            }
            androidx.compose.ui.Modifier weightMod = w.t_2.a(a0.o_2.a, weightVal);
            w.c_2.a(composer, weightMod);

            composer.W(175121757);
            androidx.compose.foundation.layout.b_2 copyR = androidx.compose.foundation.layout.b_2.a;
            // The cover box and the 28-size gap after it are emitted only when not loading.
            if (!loading) {
                // cover box
                androidx.compose.ui.Modifier colMod2 = androidx.compose.foundation.layout.c_2.f(a0.o_2.a);
                androidx.compose.ui.Modifier weighted = androidx.compose.foundation.layout.a_2.d(colMod2, 1.0f, false);
                // The weighted modifier is shaped with E.e_2.a(padding), a value of 12, and then
                // given errColor.d() as its background.
                androidx.compose.ui.Modifier clipEdges = a.a_2.k(weighted, E.e_2.a(padding));

                androidx.compose.runtime.ProvidableCompositionLocal err = L.V_2.a;
                L.T_2 errColor = (L.T_2) composer.k(err);
                androidx.compose.ui.Modifier backer = androidx.compose.foundation.a_2.c(clipEdges, errColor.d());

                x0.J_2 boxMeasure2 = w.o_2.d(a0.c_2.m, false);
                int boxCompoundState2 = O.b_2.o(composer);
                androidx.compose.runtime.CompositionLocalMap boxLocals2 = composer.x();
                androidx.compose.ui.Modifier boxApply2 = a0.a_2.c(composer, backer);
                z0.z_2 boxPresent2 = z0.i_2.a();
                composer.a0();
                if (composer.A()) {
                    composer.l(boxPresent2);
                } else {
                    composer.k0();
                }
                O.b_2.v(composer, z0.i_2.c(), boxMeasure2);
                O.b_2.v(composer, z0.i_2.e(), boxLocals2);
                z0.h boxCall2 = z0.i_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), boxCompoundState2)) {
                    e1.a_2.k(boxCompoundState2, composer, boxCompoundState2, boxCall2);
                }
                O.b_2.v(composer, z0.i_2.d(), boxApply2);

                // A non-null title is drawn, placed with copyR.b(). A null title falls back to the
                // painter resource loaded with r0.c_2.m0, sized 64 and tinted with the theme's b()
                // color.
                if (title != null) {
                    composer.W(1070445800);
                    R2.q_2.b(
                            title,
                            copyR.b(),
                            null,
                            composer,
                            1572912,
                            4024
                    );
                    composer.s();
                } else {
                    composer.W(1070821830);
                    androidx.compose.ui.graphics.painter.Painter notePic = r0.c_2.m0(2130968620, composer, 0);
                    L.T_2 picTint = (L.T_2) composer.k(err);
                    long tintVal = picTint.b();
                    androidx.compose.ui.Modifier iconMod2 = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 64);
                    L.l0_2.a(notePic, null, iconMod2, tintVal, composer, 432, 0);
                    composer.s();
                }
                composer.r();
                androidx.compose.ui.Modifier gap = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, 28);
                w.c_2.a(composer, gap);
            }
            composer.s();

            // This column wraps the heading block and the optional metadata row, and is balanced
            // after them. It shares startAlign and endAlign with the top column.
            w.T_2 wrapCol = w.S_2.a(startAlign, endAlign, composer, 48);
            int wrapCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap wrapLocals = composer.x();
            androidx.compose.ui.Modifier fillBox = a0.a_2.c(composer, a0.o_2.a);
            z0.z_2 wrapApply = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(wrapApply);
            } else {
                composer.k0();
            }
            z0.h wrapMu = A0.H_2.p(composer, wrapCol, composer, wrapLocals);
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), wrapCompoundState)) {
                e1.a_2.k(wrapCompoundState, composer, wrapCompoundState, wrapMu);
            }
            O.b_2.v(composer, z0.i_2.d(), fillBox);

            androidx.compose.ui.Modifier spaceBox = a0.o_2.a;
            // expMod gives the heading block weight 1.0 through the same rowScopeHack used for the
            // top spacer.
            androidx.compose.ui.Modifier expMod = w.U_2.b(
                    rowScopeHack,
                    spaceBox,
                    1.0f
            );
            w.s_2 singleMeasure = w.r_2.a(horizAlign, cellAlign, composer, 0);
            int singleCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap singleLocals = composer.x();
            androidx.compose.ui.Modifier singleApply = a0.a_2.c(composer, expMod);
            z0.z_2 singlePresent = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(singlePresent);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, z0.i_2.c(), singleMeasure);
            O.b_2.v(composer, z0.i_2.e(), singleLocals);
            z0.h singleCall = z0.i_2.b();
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), singleCompoundState)) {
                e1.a_2.k(singleCompoundState, composer, singleCompoundState, singleCall);
            }
            O.b_2.v(composer, z0.i_2.d(), singleApply);

            composer.W(1986644269);
            String titleDefault = heading;
            // headerVisible is rebuilt as a fresh false state when composer.g(heading) returns
            // true or the read equals O.k_2.a. Otherwise the stored state, and any value written
            // into it, is kept.
            boolean headingChanged = composer.g(titleDefault);
            Object headerRef = composer.L();
            if (headingChanged || headerRef == O.k_2.a) {
                headerRef = O.b_2.r(Boolean.FALSE);
                composer.h0(headerRef);
            }
            androidx.compose.runtime.MutableState headerVisible = (androidx.compose.runtime.MutableState) headerRef;
            composer.s();

            androidx.compose.runtime.ProvidableCompositionLocal textLocal = L.I2_2.a;
            L.H2_2 miniType = (L.H2_2) composer.k(textLocal);
            androidx.compose.ui.text.TextStyle mediumFont = miniType.f;
            androidx.compose.ui.text.font.FontWeight boldWeight = O0.k_2.j;
            // fontWeight comes from h4.a_2.y() on each run and is the weight the heading uses.
            // mediumFont is field f of the text theme read through L.I2_2.a.
            androidx.compose.ui.text.font.FontWeight fontWeight = h4.a_2.y();
            androidx.compose.ui.Modifier headerWrap;
            composer.W(1986665249);
            // When headerVisible holds true, the heading modifier chains MultiLambda2(25) through
            // graphics a_2.a, MultiLambda2(26) through draw a_2.c, then foundation a_2.d. When it
            // holds false, the modifier is the bare a0.o_2.a. Neither lambda captures a field, and
            // each is created once.
            if ((Boolean) headerVisible.getValue()) {
                composer.W(1986668059);
                Object clickWrap = composer.L();
                if (clickWrap == O.k_2.a) {
                    clickWrap = new MultiLambda2(25);
                    composer.h0(clickWrap);
                }
                e4.c_2 tapAlpha = (e4.c_2) clickWrap;
                composer.s();
                androidx.compose.ui.Modifier alphaMod = androidx.compose.ui.graphics.a_2.a(a0.o_2.a, tapAlpha);

                composer.W(1986672430);
                Object drawBlock = composer.L();
                if (drawBlock == O.k_2.a) {
                    drawBlock = new MultiLambda2(26);
                    composer.h0(drawBlock);
                }
                e4.c_2 bulletIcon = (e4.c_2) drawBlock;
                composer.s();
                androidx.compose.ui.Modifier bulletMod = androidx.compose.ui.draw.a_2.c(alphaMod, bulletIcon);
                headerWrap = androidx.compose.foundation.a_2.d(bulletMod);
            } else {
                headerWrap = a0.o_2.a;
            }
            composer.s();

            composer.W(1986660738);
            boolean visibleChanged = composer.g(headerVisible);
            Object layoutRef = composer.L();
            if (visibleChanged || layoutRef == O.k_2.a) {
                // StateSetter2(headerVisible, 18) is passed to the heading text as its callback
                // argument. Because headerVisible is replaced after a heading change, rebuilding
                // on composer.g(headerVisible) keeps the callback tied to the current state.
                layoutRef = new StateSetter2(headerVisible, 18);
                composer.h0(layoutRef);
            }
            e4.c_2 textBlock = (e4.c_2) layoutRef;
            composer.s();

            // The heading is drawn in iconTint rather than txtColor, so while loading it takes the
            // fixed loading color.
            L.C2_2.b(
                    titleDefault,
                    headerWrap,
                    iconTint,
                    0L,
                    fontWeight,
                    null,
                    0L,
                    null,
                    0L,
                    1,
                    false,
                    1,
                    0,
                    textBlock,
                    mediumFont,
                    composer,
                    196608,
                    3504,
                    18392
            );

            composer.W(1986702937);
            // Each of the three optional items after the heading adds its own 6-size gap before
            // its content, so an item that is hidden leaves no gap behind.
            if (showExplicit) {
                androidx.compose.ui.Modifier pad = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, 6);
                w.c_2.a(composer, pad);
                FlowOps.ExplicitBadge(
                        0,
                        composer
                );
            }
            composer.s();

            composer.W(1986708665);
            // songId reaches YoutubeTrackUtils.isYoutubeTrack even when it is null, because this
            // test sits outside the isTrackValid gate.
            if (YoutubeTrackUtils.isYoutubeTrack(songId)) {
                androidx.compose.ui.Modifier small = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, 6);
                w.c_2.a(composer, small);
                PlayerDialogs.InfoCard(null, composer, 0);
            }
            composer.s();

            composer.W(1986716113);
            // When CurrentUser.isCurrentUser(songId) is true, a nested column opens. It holds an
            // L.g1_2.a indicator of size padding (12) with 1.5f in txtColor, a 6 gap, then the
            // string resource text in the c() style.
            if (CurrentUser.isCurrentUser(songId)) {
                float noteGap = 6;
                androidx.compose.ui.Modifier s6 = a0.o_2.a;
                androidx.compose.ui.Modifier gap = androidx.compose.foundation.layout.c_2.g(s6, noteGap);
                w.c_2.a(composer, gap);

                w.T_2 noteMeasure = w.S_2.a(startAlign, endAlign, composer, 48);
                int noteCompoundState = O.b_2.o(composer);
                androidx.compose.runtime.CompositionLocalMap noteLocals = composer.x();
                androidx.compose.ui.Modifier noteApply = a0.a_2.c(composer, s6);
                z0.z_2 notePresent = z0.i_2.a();
                composer.a0();
                if (composer.A()) {
                    composer.l(notePresent);
                } else {
                    composer.k0();
                }
                z0.h noteMu = A0.H_2.p(
                        composer,
                        noteMeasure,
                        composer,
                        noteLocals
                );
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), noteCompoundState)) {
                    e1.a_2.k(noteCompoundState, composer, noteCompoundState, noteMu);
                }
                O.b_2.v(composer, z0.i_2.d(), noteApply);

                androidx.compose.ui.Modifier mNote = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, padding);
                L.g1_2.a(mNote, txtColor, 1.5f, 0L, 0, composer, 390, 24);

                androidx.compose.ui.Modifier qNote = androidx.compose.foundation.layout.c_2.q(a0.o_2.a, noteGap);
                w.c_2.a(composer, qNote);

                String noteText = A1.j_2.V(2131362421, composer);
                androidx.compose.ui.text.TextStyle noteTypo = ((L.H2_2) composer.k(textLocal)).c();
                L.C2_2.b(
                        noteText,
                        null,
                        txtColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        noteTypo,
                        composer,
                        0,
                        0,
                        65530
                );
                // Balances the a0() of the nested column opened for the CurrentUser case.
                composer.r();
            }
            composer.s();

            // captionGap, 4, sets the gap above the description, the spacing of the metadata row,
            // and two of the paddings of the "1" text at the end.
            float captionGap = 4.0f;
            androidx.compose.ui.Modifier gapMod = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, captionGap);
            w.c_2.a(composer, gapMod);

            composer.W(1986755263);
            androidx.compose.ui.Modifier subMod;
            // With a non-null caption, the description gets foundation a_2.g wrapped around
            // CaptionAction(onCaptionClick, caption, 2), the same call the 72-size button uses for
            // its callback. With a null caption the description keeps the plain a0.o_2.a.
            if (caption != null) {
                composer.W(1986757695);
                boolean captionChanged = composer.g(onCaptionClick) | composer.g(caption);
                Object callback = composer.L();
                if (captionChanged || callback == O.k_2.a) {
                    callback = new CaptionAction(
                            onCaptionClick,
                            caption,
                            2
                    );
                    composer.h0(callback);
                }
                e4.a_2 subCb = (e4.a_2) callback;
                composer.s();
                subMod = androidx.compose.foundation.a_2.g(
                        a0.o_2.a,
                        false,
                        null,
                        subCb,
                        7
                );
            } else {
                subMod = a0.o_2.a;
            }
            composer.s();

            // The text drawn is description, in txtColor. Where the heading passes 1 and 1, this
            // call passes 2 and 1.
            L.C2_2.b(
                    description,
                    subMod,
                    txtColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    120824
            );
            // Balances the a0() of the weighted heading block.
            composer.r();

            composer.W(450324281);
            // The metadata row appears only while NetworkUtils.metadataVisible holds true. It is
            // read on each run and is not gated by songId.
            if ((Boolean) NetworkUtils.metadataVisible.getValue()) {
                androidx.compose.ui.Modifier szNet = androidx.compose.foundation.layout.c_2.q(a0.o_2.a, 8);
                w.c_2.a(composer, szNet);

                a0.h linkAlign = a0.c_2.w;
                // w.j_2.g(captionGap) sets a spacing of 4 between the artist and album labels.
                w.s_2 linkMeasure = w.r_2.a(
                        w.j_2.g(captionGap),
                        linkAlign,
                        composer,
                        54
                );
                int linkCompoundState = O.b_2.o(composer);
                androidx.compose.runtime.CompositionLocalMap linkLocals = composer.x();
                androidx.compose.ui.Modifier linkApply = a0.a_2.c(
                        composer,
                        a0.o_2.a
                );
                z0.z_2 linkPresent = z0.i_2.a();
                composer.a0();
                if (composer.A()) {
                    composer.l(linkPresent);
                } else {
                    composer.k0();
                }
                O.b_2.v(composer, z0.i_2.c(), linkMeasure);
                O.b_2.v(composer, z0.i_2.e(), linkLocals);
                z0.h linkMu = z0.i_2.b();
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), linkCompoundState)) {
                    e1.a_2.k(linkCompoundState, composer, linkCompoundState, linkMu);
                }
                O.b_2.v(composer, z0.i_2.d(), linkApply);

                // artistName is passed even when it is null, while the second label is emitted
                // only for a non-null albumName.
                FlowOps.MetadataLabel(
                        artistName,
                        iconTint,
                        composer,
                        0
                );
                composer.W(1986775846);
                String v5 = albumName;
                if (v5 != null) {
                    FlowOps.MetadataLabel(v5, iconTint, composer, 0);
                }
                composer.s();
                composer.r();
            }
            composer.s();
            // Balances the a0() of the column opened with fillBox.
            composer.r();

            composer.W(175309513);
            // Inside this row, the two TrackVoteAction buttons are always present and the cache
            // slot shows one of three things. The likeState button depends on
            // NetworkUtils.isOffline() returning false, while the repeatState and shuffleState
            // buttons always appear.
            if (isTrackValid) {
                androidx.compose.ui.Modifier szButt = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, 8);
                w.c_2.a(composer, szButt);

                w.T_2 btnMeasure = w.S_2.a(startAlign, endAlign, composer, 48);
                int btnCompoundState = O.b_2.o(composer);
                androidx.compose.runtime.CompositionLocalMap btnLocals = composer.x();
                androidx.compose.ui.Modifier btnApply = a0.a_2.c(
                        composer,
                        a0.o_2.a
                );
                z0.z_2 btnPresent = z0.i_2.a();
                composer.a0();
                if (composer.A()) {
                    composer.l(btnPresent);
                } else {
                    composer.k0();
                }
                z0.h btnMu = A0.H_2.p(
                        composer,
                        btnMeasure,
                        composer,
                        btnLocals
                );
                if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), btnCompoundState)) {
                    e1.a_2.k(btnCompoundState, composer, btnCompoundState, btnMu);
                }
                O.b_2.v(composer, z0.i_2.d(), btnApply);

                // cached and synced are read fresh on each pass and go into LabelText objects
                // constructed on every call, outside the cached pattern. They are therefore not
                // held back by the TrackVoteAction objects.
                boolean cached = TrackUrnStore.containsUrn(songId);
                boolean synced = SyncRepository.isSynced(songId);

                composer.W(450352544);
                // Both TrackVoteAction objects capture playback and artwork and differ only in
                // their last argument, 0 or 1. They are stored separately, so each is rebuilt on
                // its own check.
                boolean routeChanged = composer.i(playback) | composer.i(artwork);
                Object routeRef = composer.L();
                if (routeChanged || routeRef == O.k_2.a) {
                    routeRef = new TrackVoteAction(
                            playback,
                            artwork,
                            0
                    );
                    composer.h0(routeRef);
                }
                e4.a_2 routeCb = (e4.a_2) routeRef;
                composer.s();
                L.k1_2.d(
                        routeCb,
                        null,
                        false,
                        null,
                        W.i_2.d(381229327, new LabelText(
                                0,
                                txtColor,
                                cached
                        ), composer),
                        composer,
                        196608, 30
                );

                composer.W(450375136);
                boolean syncChanged = composer.i(playback) | composer.i(artwork);
                Object syncRef = composer.L();
                if (syncChanged || syncRef == O.k_2.a) {
                    syncRef = new TrackVoteAction(
                            playback,
                            artwork,
                            1
                    );
                    composer.h0(syncRef);
                }
                e4.a_2 syncCb = (e4.a_2) syncRef;
                composer.s();
                L.k1_2.d(
                        syncCb,
                        null,
                        false,
                        null,
                        W.i_2.d(314253574, new LabelText(
                                1,
                                txtColor,
                                synced
                        ), composer),
                        composer,
                        196608, 30
                );

                // The cache slot checks TrackCache.loadingIds() first. An id in that set shows a
                // 22-size indicator with stroke 2 and no button, even if TrackCache.isCached would
                // also return true. Only otherwise does isCached choose between the ActionRunner
                // button and the ShareTrackAction button built with 2.
                boolean loadingTrack = TrackCache.loadingIds().contains(songId);
                if (loadingTrack) {
                    composer.W(450401302);
                    androidx.compose.ui.Modifier loadMod = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 22);
                    float stroke = 2;
                    androidx.compose.ui.Modifier fixedMod = androidx.compose.foundation.layout.a_2.j(loadMod, stroke);
                    L.g1_2.a(fixedMod, 0L, stroke, 0L, 0, composer, 390, 26);
                    composer.s();
                } else {
                    boolean cachedOrCaching = TrackCache.isCached(songId);
                    if (cachedOrCaching) {
                        composer.W(450407680);
                        composer.W(450407958);
                        boolean cloudChanged = composer.i(artwork) | composer.g(songId);
                        Object cloudRef = composer.L();
                        if (cloudChanged || cloudRef == O.k_2.a) {
                            // ActionRunner(10, artwork, songId) uses the fixed
                            // PanelComposableLambdas.HeaderSlot as its content, so no ContentSlot
                            // is built for this button.
                            cloudRef = new decoding.ActionRunner(
                                    10,
                                    artwork,
                                    songId
                            );
                            composer.h0(cloudRef);
                        }
                        e4.a_2 cloudCb = (e4.a_2) cloudRef;
                        composer.s();
                        L.k1_2.d(
                                cloudCb,
                                null,
                                false,
                                null,
                                PanelComposableLambdas.HeaderSlot,
                                composer,
                                196608, 30
                        );
                        composer.s();
                    } else {
                        composer.W(450424508);
                        composer.W(450424805);
                        boolean dlChanged = composer.i(playback) | composer.i(context);
                        Object dlRef = composer.L();
                        if (dlChanged || dlRef == O.k_2.a) {
                            dlRef = new ShareTrackAction(
                                    playback,
                                    context,
                                    2
                            );
                            composer.h0(dlRef);
                        }
                        e4.a_2 dlCb = (e4.a_2) dlRef;
                        composer.s();
                        L.k1_2.d(
                                dlCb,
                                null,
                                false,
                                null,
                                W.i_2.d(661930832, new ContentSlot(
                                        6,
                                        txtColor
                                ), composer),
                                composer,
                                196608, 30
                        );
                        composer.s();
                    }
                }

                // This 1.0 weighted spacer separates the cache-status buttons before it from the
                // StateSetterAction buttons after it.
                androidx.compose.ui.Modifier weightSpacer = w.U_2.b(rowScopeHack, a0.o_2.a, 1.0f);
                w.c_2.a(composer, weightSpacer);

                composer.W(450448075);
                // NetworkUtils.isOffline() is checked on each run. While it returns true, the
                // likeState button and its stored action are skipped entirely.
                if (!NetworkUtils.isOffline()) {
                    composer.W(450450170);
                    Object deleteCb = composer.L();
                    if (deleteCb == O.k_2.a) {
                        deleteCb = new StateSetterAction(
                                likeState,
                                6
                        );
                        composer.h0(deleteCb);
                    }
                    e4.a_2 delete = (e4.a_2) deleteCb;
                    composer.s();
                    L.k1_2.d(
                            delete,
                            null,
                            false,
                            null,
                            W.i_2.d(-1695064022, new ContentSlot(
                                    7,
                                    txtColor
                            ), composer),
                            composer,
                            196614,
                            30
                    );
                }

                // repeatCb is read through A0.H_2.c(450459802, composer) and built from
                // repeatState only when the read equals O.k_2.a; no field is part of the check.
                Object repeatCb = A0.H_2.c(450459802, composer);
                if (repeatCb == O.k_2.a) {
                    androidx.compose.runtime.MutableState loopFlag = repeatState;
                    repeatCb = new StateSetterAction(
                            loopFlag,
                            7
                    );
                    composer.h0(repeatCb);
                }
                e4.a_2 loopCb = (e4.a_2) repeatCb;
                composer.s();
                L.k1_2.d(
                        loopCb,
                        null,
                        false,
                        null,
                        W.i_2.d(1100604231, new ContentSlot(
                                4,
                                txtColor
                        ), composer),
                        composer,
                        196614, 30
                );

                // shuffleCb follows the same rule as repeatCb: it is built from shuffleState only
                // when the read equals O.k_2.a.
                composer.W(450476790);
                Object shuffleCb = composer.L();
                if (shuffleCb == O.k_2.a) {
                    androidx.compose.runtime.MutableState mixFlag = shuffleState;
                    shuffleCb = new StateSetterAction(
                            mixFlag,
                            8
                    );
                    composer.h0(shuffleCb);
                }
                e4.a_2 mixCb = (e4.a_2) shuffleCb;
                composer.s();
                L.k1_2.d(
                        mixCb,
                        null,
                        false,
                        null,
                        W.i_2.d(1886954888, new ContentSlot(
                                5,
                                txtColor
                        ), composer),
                        composer,
                        196614, 30
                );

                // Balances the a0() of the action-row column.
                composer.r();

            }
            composer.s();

            androidx.compose.ui.Modifier gapQueue = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, padding);
            w.c_2.a(composer, gapQueue);

            // queueList is read from queueItems on each run. The cast checks only for a List, not
            // the element type, so QueueSection gets whatever list the state holds.
            List<?> queueList = (List<?>) queueItems.getValue();

            composer.W(175466116);
            // PlaylistUpdater captures durationMs and playback and is rebuilt when
            // composer.f(durationMs) or composer.i(playback) returns true.
            boolean seekChanged = composer.f(durationMs) | composer.i(playback);
            Object seekRef = composer.L();
            if (seekChanged || seekRef == O.k_2.a) {
                seekRef = new PlaylistUpdater(
                        durationMs,
                        playback
                );
                composer.h0(seekRef);
            }
            e4.c_2 adv = (e4.c_2) seekRef;
            composer.s();

            // QueueSection receives the list, durationMs, highlighted, txtColor and the
            // PlaylistUpdater, with 0 as its final argument.
            FlowOps.QueueSection(queueList, durationMs, highlighted, txtColor, adv, composer, 0);

            androidx.compose.ui.Modifier midGap = androidx.compose.foundation.layout.c_2.g(a0.o_2.a, 8);
            w.c_2.a(composer, midGap);

            androidx.compose.ui.Modifier otherBox = androidx.compose.foundation.layout.c_2.f(a0.o_2.a);
            // This column uses w.j_2.e with 54, where the other columns use startAlign with 48. It
            // holds the bottom buttons and the last block.
            w.T_2 otherCol = w.S_2.a(w.j_2.e, endAlign, composer, 54);
            int otherCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap otherLocals = composer.x();
            androidx.compose.ui.Modifier otherApply = a0.a_2.c(composer, otherBox);
            z0.z_2 otherPresent = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(otherPresent);
            } else {
                composer.k0();
            }
            z0.h otherMu = A0.H_2.p(
                    composer,
                    otherCol,
                    composer,
                    otherLocals
            );
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), otherCompoundState)) {
                e1.a_2.k(otherCompoundState, composer, otherCompoundState, otherMu);
            }
            O.b_2.v(composer, z0.i_2.d(), otherApply);

            Object defaults = PlaybackDefaults.INSTANCE;
            String wave = WaveSeed.current();
            WaveFeedback feedback = WaveFeedback.INSTANCE;
            // waving is computed on each run by passing WaveSeed.current() to
            // WaveFeedback.isSeedTrack; it is not cached.
            boolean waving = WaveFeedback.isSeedTrack(wave);

            // liveCtx comes from LocalContext through composer.k, not from the context field, and
            // it is the Context that ToggleActionRunnable captures.
            Context liveCtx = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.W(450520636);
            // ToggleActionRunnable is rebuilt when the check on waving, liveCtx, playback or
            // showCover returns true. previewChanged and previewChanged2 combine these with |, so
            // all four composer calls run.
            boolean previewChanged = composer.h(waving) | composer.i(liveCtx) | composer.i(playback);
            boolean previewChanged2 = previewChanged | composer.h(showCover);
            Object previewRef = composer.L();
            if (previewChanged2 || previewRef == O.k_2.a) {
                previewRef = new ToggleActionRunnable(
                        waving,
                        liveCtx,
                        playback,
                        showCover
                );
                composer.h0(previewRef);
            }
            e4.a_2 previewCb = (e4.a_2) previewRef;
            composer.s();
            // StatusLabel gets txtColor, showCover and waving and is built anew on each run, so
            // its content follows the latest values even when the cached callback is reused.
            L.k1_2.d(
                    previewCb,
                    null,
                    false,
                    null,
                    W.i_2.d(540202869, new StatusLabel(
                            txtColor,
                            showCover,
                            waving
                    ), composer),
                    composer,
                    196608, 30
            );

            androidx.compose.ui.Modifier smallGap = androidx.compose.foundation.layout.c_2.q(a0.o_2.a, padding);
            w.c_2.a(composer, smallGap);

            composer.W(450550052);
            boolean prevChanged = composer.i(playback);
            Object prevRef = composer.L();
            if (prevChanged || prevRef == O.k_2.a) {
                // The three PlaybackActionRunner callbacks capture playback with 1, 2 and 3, for
                // the 56, 72 and 56 size buttons in that order. Each is stored separately and
                // rebuilt when composer.i(playback) returns true.
                prevRef = new PlaybackActionRunner(
                        playback,
                        1
                );
                composer.h0(prevRef);
            }
            e4.a_2 prevCb = (e4.a_2) prevRef;
            composer.s();

            // buttonSize, 56, sizes the buttons on either side of the 72-size one. The calls that
            // pass a modifier as second argument use 196656 and 28 instead of 196608 and 30.
            float buttonSize = 56;
            androidx.compose.ui.Modifier btnWrap = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, buttonSize);
            L.k1_2.d(
                    prevCb,
                    btnWrap,
                    false,
                    null,
                    W.i_2.d(864622636, new ContentSlot(
                            8,
                            iconTint
                    ), composer),
                    composer,
                    196656, 28
            );

            androidx.compose.ui.Modifier playGap = androidx.compose.foundation.layout.c_2.q(a0.o_2.a, padding);
            w.c_2.a(composer, playGap);

            androidx.compose.foundation.shape.RoundedCornerShape playShape = E.e_2.a;

            androidx.compose.runtime.ProvidableCompositionLocal themeLocal = L.V_2.a;
            L.T_2 playTheme = (L.T_2) composer.k(themeLocal);
            // playTint reuses theme field o, the value iconTint takes when not loading. Here it is
            // read even while loading.
            long playTint = playTheme.o;

            androidx.compose.ui.Modifier playMod = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 72);

            composer.W(450569132);
            boolean playChanged = composer.i(playback);
            Object playRef = composer.L();
            if (playChanged || playRef == O.k_2.a) {
                playRef = new PlaybackActionRunner(
                        playback,
                        2
                );
                composer.h0(playRef);
            }
            e4.a_2 playCb = (e4.a_2) playRef;
            composer.s();
            // The 72-size modifier gets foundation a_2.g with PlaybackActionRunner(playback, 2)
            // before it is passed to L.Y1_2.a with playShape and playTint.
            playMod = androidx.compose.foundation.a_2.g(
                    playMod,
                    false,
                    null,
                    playCb,
                    7
            );

            // RowLambda(12, highlighted) is the only place outside QueueSection where highlighted
            // is used.
            L.Y1_2.a(
                    playMod,
                    playShape,
                    playTint,
                    0L,
                    0.0f,
                    0.0f,
                    W.i_2.d(398686643, new RowLambda(
                            12,
                            highlighted
                    ), composer),
                    composer,
                    12582912, 120
            );

            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(a0.o_2.a, padding));

            composer.W(450593696);
            boolean nextChanged = composer.i(playback);
            Object nextRef = composer.L();
            if (nextChanged || nextRef == O.k_2.a) {
                nextRef = new PlaybackActionRunner(
                        playback,
                        3
                );
                composer.h0(nextRef);
            }
            e4.a_2 nextCb = (e4.a_2) nextRef;
            composer.s();

            androidx.compose.ui.Modifier nextBtn = androidx.compose.foundation.layout.c_2.m(a0.o_2.a, buttonSize);
            L.k1_2.d(
                    nextCb,
                    nextBtn,
                    false,
                    null,
                    W.i_2.d(2087225261, new ContentSlot(
                            9,
                            iconTint
                    ), composer),
                    composer,
                    196656, 28
            );

            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(a0.o_2.a, padding));

            // The last block uses vAlign and a plain modifier. It holds the SetIntAction button
            // and, when selectedTab is 1, the "1" text placed with copyR.a(a0.c_2.k).
            x0.J_2 resetCol = w.o_2.d(vAlign, false);
            int resetCompoundState = O.b_2.o(composer);
            androidx.compose.runtime.CompositionLocalMap resetLocals = composer.x();
            androidx.compose.ui.Modifier resetApply = a0.a_2.c(
                    composer,
                    a0.o_2.a
            );
            z0.z_2 resetPresent = z0.i_2.a();
            composer.a0();
            if (composer.A()) {
                composer.l(resetPresent);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, z0.i_2.c(), resetCol);
            O.b_2.v(composer, z0.i_2.e(), resetLocals);
            z0.h resetMu = z0.i_2.b();
            if (composer.A() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), resetCompoundState)) {
                e1.a_2.k(resetCompoundState, composer, resetCompoundState, resetMu);
            }
            O.b_2.v(composer, z0.i_2.d(), resetApply);

            composer.W(1987044990);
            // SetIntAction captures playback and selectedTab and is rebuilt when
            // composer.i(playback) or composer.e(selectedTab) returns true. LabelContent also
            // takes selectedTab, fresh on each run.
            boolean tabChanged = composer.i(playback) | composer.e(selectedTab);
            Object tabRef = composer.L();
            if (tabChanged || tabRef == O.k_2.a) {
                tabRef = new SetIntAction(
                        playback,
                        selectedTab
                );
                composer.h0(tabRef);
            }
            e4.a_2 indexCb = (e4.a_2) tabRef;
            composer.s();
            L.k1_2.d(
                    indexCb,
                    null,
                    false,
                    null,
                    W.i_2.d(-41438661, new LabelContent(
                            selectedTab,
                            txtColor
                    ), composer),
                    composer,
                    196608, 30
            );

            // badge shown over the button while the first tab is selected
            composer.W(1987072559);
            // This is an exact match: selectedTab 1 adds the text, while 0, 2 or any other value
            // adds nothing. No gap is added in either case.
            if (selectedTab == 1) {
                L.T_2 theme = (L.T_2) composer.k(themeLocal);
                long tint = theme.c();

                L.H2_2 typoCtx = (L.H2_2) composer.k(textLocal);
                androidx.compose.ui.text.TextStyle tinyFont = typoCtx.c();

                androidx.compose.ui.Modifier indexFill = copyR.a(a0.c_2.k);
                // captionGap fills the second and third float positions of layout a_2.m, with 0.0
                // in the first and fourth and 9 as the trailing argument.
                androidx.compose.ui.Modifier indexMod = androidx.compose.foundation.layout.a_2.m(indexFill, 0.0f, captionGap, captionGap, 0.0f, 9);
                L.C2_2.b(
                        "1",
                        indexMod,
                        tint,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        tinyFont,
                        composer,
                        6,
                        0,
                        65528
                );
            }
            composer.s();

            // These four r() calls close, in order, the last block, the bottom-button column, and
            // (after the 1.4 spacer) the block opened with sizedMod and then the outermost block.
            // Moving the spacer past the third r() would place it in the outermost block instead.
            composer.r();
            composer.r();
            // This 1.4 weighted spacer sits in the same block as the earlier spacer of weight 1.0
            // or 6.0.
            w.c_2.a(composer, w.t_2.a(a0.o_2.a, 1.4f));
            composer.r();
            composer.r();
        }

        // Both the short path and the full build return R3.z_2.a.
        return R3.z_2.a;
    }
}
