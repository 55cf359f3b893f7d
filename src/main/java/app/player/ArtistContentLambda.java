/*
 * Supplies six Compose content lambdas behind one Function3, picked by kind. They are driven by an
 * album artist's name, an artist statistics block from a LoadResult, a catalog artist's bio, a
 * plain string, a playback queue's size, and a per-track menu. Each call receives a receiver scope
 * (or a Track for the last kind), the Composer and an int of change flags, and returns Unit. The
 * first five kinds share one flag-based skip test. The statistics block also emits its rows
 * directly through the composer, repeating one node setup sequence per row.
 */
package app.player;

import com.albevel.android.AlbumArtist;
import com.albevel.android.CatalogArtist;
import com.albevel.android.Track;

import decoding.ActionRunner;

import e4.Function0;
import e4.Function1;
import e4.Function3;

import kotlin.jvm.internal.Intrinsics;

import O.Composer;
import O.ComposeRuntime;
import androidx.compose.runtime.CompositionLocalMap;
import O.ComposerEmpty;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

public final class ArtistContentLambda implements Function3 {
    // the data the lambda closes over
    public final Object data;
    /**
     * Selects the branch in invoke, and data must match it: AlbumArtist for 0, LoadResult for 1,
     * CatalogArtist for 2, String for 3, PlaybackStatus for 4, and a Function1 for any other
     * value; otherwise the cast throws ClassCastException.
     */
    public final int kind;

    public ArtistContentLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
            AlbumArtist entry = (AlbumArtist) this.data;
            androidx.compose.foundation.layout.RowScope ArtistContent = (androidx.compose.foundation.layout.RowScope) p1;
            Composer composer = (Composer) p2;
            int pTop = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(ArtistContent, "$this$TextButton");
            // Mask 17 tests bits 0 and 4 together. Only a value with bit 4 set and bit 0 clear
            // (e.g. 16 or 48) lets composer.B() choose the R() path instead of the content; 0 or
            // 17 always goes to the content.
            if ((pTop & 17) == 16 && composer.B()) {
                composer.R();
            } else {
                L.C2_2.b(entry.name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
            }
            return Unit.INSTANCE;
            }
            case 1: {
            LoadResult p = (LoadResult) this.data;
            LazyItemScope $this$item = (LazyItemScope) p1;
            Composer $composer = (Composer) p2;
            int $changed = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            if (($changed & 17) == 16 && $composer.B()) {
                $composer.R();
            } else {
                androidx.compose.ui.Modifier baseModifier = a0.o_2.a;
                w.c_2.a($composer, androidx.compose.foundation.layout.c_2.g(baseModifier, 10));
                L.C2_2.b(A1.j_2.V(2131362374, $composer), null, ((L.T_2) $composer.k(L.V_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) $composer.k(L.I2_2.a)).n, $composer, 0, 0, 65530);
                w.c_2.a($composer, androidx.compose.foundation.layout.c_2.g(baseModifier, 6));
                w.T_2 measurePolicy = w.S_2.a(w.j_2.g(8.0f), a0.c_2.r, $composer, 6);
                // The composite key hash, local map and modifier are read before the node calls,
                // then written in a fixed order: measure policy, local map, key hash, modifier.
                int compositeKeyHash = $composer.P_3;
                CompositionLocalMap localMap = $composer.m();
                androidx.compose.ui.Modifier modifier = a0.a_2.c($composer, baseModifier);
                z0.j_2.h.getClass();
                z0.z_2 nodeFactory = z0.i_2.b;

                // Each row runs a0(), then l(nodeFactory) when O_3 is true or k0() otherwise; all
                // three rows reuse this nodeFactory and setCompositeKeyHash.
                $composer.a0();
                if ($composer.O_3) {
                    $composer.l(nodeFactory);
                } else {
                    $composer.k0();
                }
                ComposeRuntime.v($composer, z0.i_2.e, measurePolicy);
                ComposeRuntime.v($composer, z0.i_2.d, localMap);
                z0.h setCompositeKeyHash = z0.i_2.f;
                // The key hash is written only when O_3 is true or the value from L() differs from
                // it, so an unchanged hash is not rewritten.
                if ($composer.O_3 || !Intrinsics.areEqual($composer.L(), Integer.valueOf(compositeKeyHash))) {
                    e1.a_2.k(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
                }
                ComposeRuntime.v($composer, z0.i_2.c, modifier);
                w.U_2 rowScope = w.U_2.a;
                // When loading is true, the plays count joins the track count in the first row;
                // the track count is shown either way.
                $composer.W(-783200511);
                if (p.loading) {
                    FlowOps.showStatRow(FlowOps.formatCount(p.plays), A1.j_2.V(2131362379, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                }
                // W(-783200511) is followed by this p(false) whichever way the loading test went.
                $composer.p(false);
                FlowOps.showStatRow(String.valueOf(p.tracks.size()), A1.j_2.V(2131362399, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                $composer.p(true);
                $composer.W(1036674773);
                // When loading is false, only the section title follows. When true, two more rows
                // come first: likes with reposts, then followers with an optional rank.
                if (!p.loading) {
                    $composer.p(false);
                    FlowOps.SectionTitle(A1.j_2.V(2131362382, $composer), $composer, 0);
                } else {
                    w.c_2.a($composer, androidx.compose.foundation.layout.c_2.g(baseModifier, 8.0f));
                            
                    w.T_2 measurePolicy2 = w.S_2.a(w.j_2.g(8.0f), a0.c_2.r, $composer, 6);
                    int compositeKeyHash2 = $composer.P_3;
                    CompositionLocalMap localMap2 = $composer.m();
                    androidx.compose.ui.Modifier modifier3 = a0.a_2.c($composer, baseModifier);
                    $composer.a0();
                    if ($composer.O_3) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.k0();
                    }
                    ComposeRuntime.v($composer, z0.i_2.e, measurePolicy2);
                    ComposeRuntime.v($composer, z0.i_2.d, localMap2);
                    if ($composer.O_3 || !Intrinsics.areEqual($composer.L(), (java.lang.Object) Integer.valueOf(compositeKeyHash2))) {
                        e1.a_2.k(compositeKeyHash2, $composer, compositeKeyHash2, setCompositeKeyHash);
                    }
                    ComposeRuntime.v($composer, z0.i_2.c, modifier3);
                    FlowOps.showStatRow(FlowOps.formatCount(p.likes), A1.j_2.V(2131362378, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                    FlowOps.showStatRow(FlowOps.formatCount(p.reposts), A1.j_2.V(2131362381, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                    $composer.p(true);
                    w.c_2.a($composer, androidx.compose.foundation.layout.c_2.g(baseModifier, 8.0f));
                    
                    w.T_2 measurePolicy3 = w.S_2.a(w.j_2.g(8.0f), a0.c_2.r, $composer, 6);
                    int compositeKeyHash3 = $composer.P_3;
                    CompositionLocalMap localMap3 = $composer.m();
                    androidx.compose.ui.Modifier modifier4 = a0.a_2.c($composer, baseModifier);
                    $composer.a0();
                    if ($composer.O_3) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.k0();
                    }
                    ComposeRuntime.v($composer, z0.i_2.e, measurePolicy3);
                    ComposeRuntime.v($composer, z0.i_2.d, localMap3);
                    if ($composer.O_3 || !Intrinsics.areEqual($composer.L(), (java.lang.Object) Integer.valueOf(compositeKeyHash3))) {
                        e1.a_2.k(compositeKeyHash3, $composer, compositeKeyHash3, setCompositeKeyHash);
                    }
                    ComposeRuntime.v($composer, z0.i_2.c, modifier4);
                    FlowOps.showStatRow(FlowOps.formatCount(p.followers), A1.j_2.V(2131362375, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                    $composer.W(-783169668);
                    // rank is nullable; when it is null the followers row has a single entry,
                    // otherwise rank is shown via formatCount(rank.intValue()).
                    Number rank = p.rank;
                    if (rank != null) {
                        FlowOps.showStatRow(FlowOps.formatCount(rank.intValue()), A1.j_2.V(2131362377, $composer), null, rowScope.a(baseModifier, 1.0f, true), $composer, 384);
                    }
                    // Every a0() in this item is later followed by a p(true), and every W call by
                    // one p(false); that is why p(false), p(true), p(false) run here before the
                    // title.
                    $composer.p(false);
                    $composer.p(true);
                    $composer.p(false);
                    FlowOps.SectionTitle(A1.j_2.V(2131362382, $composer), $composer, 0);
                }
            }
            return Unit.INSTANCE;
            }
            case 2: {
            CatalogArtist entry = (CatalogArtist) this.data;
            LazyItemScope ArtistContent = (LazyItemScope) p1;
            Composer composer = (Composer) p2;
            int pTop = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(ArtistContent, "$this$item");
            if ((pTop & 17) == 16 && composer.B()) {
                composer.R();
            } else {
                // A null bio is replaced with the empty string, so the call below always receives
                // a String.
                java.lang.String bio = entry.bio;
                if (bio == null) {
                    bio = "";
                }
                L.C2_2.b(bio, androidx.compose.foundation.layout.a_2.l(a0.o_2.a, 0.0f, 12, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((L.H2_2) composer.k(L.I2_2.a)).k, composer, 48, 0, 65532);
            }
            return Unit.INSTANCE;
            }
            case 3: {
            String entry = (String) this.data;
                androidx.compose.foundation.layout.RowScope ArtistContent = (androidx.compose.foundation.layout.RowScope) p1;
                Composer composer = (Composer) p2;
                int pTop = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(ArtistContent, "$this$Button");
                if ((pTop & 17) == 16 && composer.B()) {
                    composer.R();
                } else {
                    L.C2_2.b(entry, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
            PlaybackStatus entry = (PlaybackStatus) this.data;
            androidx.compose.foundation.layout.RowScope ArtistContent = (androidx.compose.foundation.layout.RowScope) p1;
            Composer composer = (Composer) p2;
            int pTop = ((Number) p3).intValue();
            Intrinsics.checkNotNullParameter(ArtistContent, "$this$TextButton");
            if ((pTop & 17) == 16 && composer.B()) {
                composer.R();
            } else {
                // The queue size is the only element of the argument array; an empty queue passes
                // 0.
                L.C2_2.b(A1.j_2.W(2131362079, new java.lang.Object[]{entry.queue.size()}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return Unit.INSTANCE;
            }
            // Any kind outside 0 to 4 lands here. p1 is a Track rather than a scope, and there is
            // no flag-based skip test.
            default: {
                Track track = (Track) p1;
                Composer composer = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(track, "track");
                composer.W(-465330851);
                Function1 playerActions = (Function1) this.data;
                // Bitwise | rather than || makes both composer.g and composer.i run on every pass,
                // even when the first returns true.
                boolean changedPlay = composer.g(playerActions) | composer.i(track);
                Object $this$changed = composer.L();
                // A new ActionRunner is built and stored with h0 only when g or i returned true or
                // L() gives ComposerEmpty.a; otherwise the stored one is reused as play.
                if (changedPlay || $this$changed == ComposerEmpty.a) {
                    $this$changed = new ActionRunner(5, playerActions, track);
                    composer.h0($this$changed);
                }
                Function0 play = (Function0) $this$changed;
                composer.p(false);
                // Only bits 1 to 3 of the incoming flags (mask 14) are forwarded; e.g. 22
                // (0b10110) becomes 6 (0b00110).
                FlowOps.trackMenu(track, play, composer, $changed & 14);
                return Unit.INSTANCE;
            }
        }

    }
}
