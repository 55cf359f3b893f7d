/*
 * Bundles many unrelated two-argument callbacks behind one Function2, with variant picking the
 * branch in invoke. Most variants treat the first argument as a composer, null-check the second as
 * an Integer, and call one content function with O.b_2.y(1) and that composer, ignoring the
 * caller's int. The rest are a comparator for G1.j_2 items, two branches that hand playback
 * updates to q4.B_2.u on App.scope, a playlist creator, and a save step for a Playlist. Several
 * variant pairs share code: 0 and 1, 8 and 9, 17 and 25, 18 and 19, 22 and 23, 26 and 27.
 */
package app.player;

import androidx.compose.runtime.saveable.SaverScope;

import com.albevel.android.App;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchLambda implements Function2 {
    public final int variant;

    public DispatchLambda(int i) {
        this.variant = i;
    }

    /**
     * The two-argument form takes the variant from its second argument and does not keep the
     * first.
     */
    public DispatchLambda(int i, int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only branch 15 assigns this, and it is the value that branch returns.
        Object saved;
        switch (this.variant) {
            case 0:
                O.o_2 $composer = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showCoverArt(O.b_2.y(1), $composer);
                return Unit.INSTANCE;
            case 1:
                O.o_2 $composer2 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showCoverArt(O.b_2.y(1), $composer2);
                return Unit.INSTANCE;
            case 2:
                O.o_2 $composer3 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlayerSectionKt.showSettingsPanel(O.b_2.y(1), $composer3);
                return Unit.INSTANCE;
            case 3:
                O.o_2 $composer4 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showPlaceholder(O.b_2.y(1), $composer4);
                return Unit.INSTANCE;
            case 4:
                // Ordered by the long key first, ties fall back to the item's own comparison
                G1.j_2 other = (G1.j_2) obj;
                G1.j_2 secondary = (G1.j_2) obj2;
                long j = other.n;
                long j2 = secondary.n;
                // For example, n values 3 and 8 give -1 without calling a, while equal n values
                // such as 5 and 5 return whatever other.a(secondary) reports.
                return j < j2 ? -1 : j > j2 ? 1 : other.a(secondary);
            case 5:
                O.o_2 $composer5 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlaybackActionsKt.showActionRow(O.b_2.y(1), $composer5);
                return Unit.INSTANCE;
            case 6:
                O.o_2 $composer6 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlaybackActionsKt.showActionMenu(O.b_2.y(1), $composer6);
                return Unit.INSTANCE;
            case 7:
                O.o_2 $composer7 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlaybackActionsKt.showActionSheet(O.b_2.y(1), $composer7);
                return Unit.INSTANCE;
            case 8:
                O.o_2 $composer8 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlaybackActionsKt.showActionBar(O.b_2.y(1), $composer8);
                return Unit.INSTANCE;
            case 9:
                O.o_2 $composer9 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                PlaybackActionsKt.showActionBar(O.b_2.y(1), $composer9);
                return Unit.INSTANCE;
            case 10:
                // The first argument is the value forwarded to PlaybackVolumeUpdater. The second
                // is only unboxed, so a null or non-Number there still throws before anything is
                // handed to q4.B_2.u.
                int intValue = ((Integer) obj).intValue();
                ((Number) obj2).intValue();
                q4.B_2.u(App.scope, v4.m_2.a, new PlaybackVolumeUpdater(intValue, null), 2);
                return Unit.INSTANCE;
            case 11:
                int intValue2 = ((Integer) obj).intValue();
                int intValue3 = ((Number) obj2).intValue();
                // The updater receives the second argument first and the first argument second, so
                // a call with (a, b) builds PlaybackParamsUpdater(b, a).
                q4.B_2.u(App.scope, v4.m_2.a, new PlaybackParamsUpdater(intValue3, intValue2, null), 2);
                return Unit.INSTANCE;
            case 12:
                String title = (String) obj;
                // A null title fails here with the name "title" in the exception, before
                // createPlaylist$default is reached. The Boolean second argument is forwarded as
                // that call's second parameter.
                Intrinsics.checkNotNullParameter(title, "title");
                LocalPlaylistManager.createPlaylist$default(title, ((Boolean) obj2).booleanValue(), null, 28);
                return Unit.INSTANCE;
            case 13:
                O.o_2 $composer10 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showStarBadge(O.b_2.y(1), $composer10);
                return Unit.INSTANCE;
            case 14:
                O.o_2 $composer11 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showStarBadgeSmall(O.b_2.y(1), $composer11);
                return Unit.INSTANCE;
            case 15:
                SaverScope $this$Saver = (SaverScope) obj;
                Playlist localPlaylistModel = (Playlist) obj2;
                // Only the saver scope is null-checked. A null Playlist is allowed and saves null
                // instead of a value.
                Intrinsics.checkNotNullParameter($this$Saver, "$this$Saver");
                if (localPlaylistModel != null) {
                    // The saved value is built from an array holding the id first and the title
                    // second.
                    saved = S3.n_2.b0(new String[]{localPlaylistModel.id, localPlaylistModel.title});
                } else {
                    saved = null;
                }
                return saved;
            case 16:
                O.o_2 $composer12 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                FlowOps.showProgressBar(O.b_2.y(1), $composer12);
                return Unit.INSTANCE;
            case 17:
                O.o_2 $composer13 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueHeader(O.b_2.y(1), $composer13);
                return Unit.INSTANCE;
            case 18:
                O.o_2 $composer14 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueBadge(O.b_2.y(1), $composer14);
                return Unit.INSTANCE;
            case 19:
                O.o_2 $composer15 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueBadge(O.b_2.y(1), $composer15);
                return Unit.INSTANCE;
            case 20:
                O.o_2 $composer16 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueEmpty(O.b_2.y(1), $composer16);
                return Unit.INSTANCE;
            case 21:
                O.o_2 $composer17 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueFooter(O.b_2.y(1), $composer17);
                return Unit.INSTANCE;
            case 22:
                O.o_2 $composer18 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueAction(O.b_2.y(1), $composer18);
                return Unit.INSTANCE;
            case 23:
                O.o_2 $composer19 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueAction(O.b_2.y(1), $composer19);
                return Unit.INSTANCE;
            case 24:
                O.o_2 $composer20 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueIcon(O.b_2.y(1), $composer20);
                return Unit.INSTANCE;
            case 25:
                O.o_2 $composer21 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                QueueActionsKt.showQueueHeader(O.b_2.y(1), $composer21);
                return Unit.INSTANCE;
            case 26:
                O.o_2 $composer22 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsActionsKt.EqualizerContent(O.b_2.y(1), $composer22);
                return Unit.INSTANCE;
            case 27:
                O.o_2 $composer23 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsActionsKt.EqualizerContent(O.b_2.y(1), $composer23);
                return Unit.INSTANCE;
            case 28:
                O.o_2 $composer24 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsActionsKt.StateContent(O.b_2.y(1), $composer24);
                return Unit.INSTANCE;
            default:
                O.o_2 $composer25 = (O.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsActionsKt.CloudFileDetails(O.b_2.y(1), $composer25);
                return Unit.INSTANCE;
        }
    }
}
