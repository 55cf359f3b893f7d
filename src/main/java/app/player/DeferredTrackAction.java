/*
 * Defers a call to one of two FlowOps composables until the composer invokes it, capturing the
 * arguments up front. The constructor that is used fixes kind: the Track overload sets 0 and later
 * calls FlowOps.TrackRow, while the String overload sets 1 and calls FlowOps.showDetailRow. The
 * shared Object fields hold whichever argument types that overload took, and invoke casts them
 * back according to kind.
 */
package app.player;

import com.albevel.android.Track;
import e4.Function0;
import e4.Function2;
import androidx.compose.ui.Modifier;
import O.Composer;
import O.ComposeRuntime;
import W.ComposableLambdaImpl;
import kotlin.Unit;

public final class DeferredTrackAction implements Function2 {
    /**
     * kind decides both how the shared fields are cast and which composable runs; any value other
     * than 0 takes the detail-row branch.
     */
    public final int kind;
    public final Object action;
    public final Object content;
    public final boolean isLast;
    public final Object extra;
    public final Object trailing;
    /**
     * Forwarded unchanged to whichever composable runs.
     */
    public final int defaults;

    public DeferredTrackAction(Track action, Function0 content, boolean isLast, ComposableLambdaImpl extra, Function0 trailing, int changed, int defaults) {
        this.kind = 0;
        this.action = action;
        this.content = content;
        this.isLast = isLast;
        this.extra = extra;
        this.trailing = trailing;
        this.defaults = defaults;
    }

    /**
     * Argument order differs from the field layout: the third string is stored in trailing and the
     * Modifier in extra.
     */
    public DeferredTrackAction(String action, String content, String trailing, boolean isLast, Modifier extra, int changed, int defaults) {
        this.kind = 1;
        this.action = action;
        this.content = content;
        this.trailing = trailing;
        this.isLast = isLast;
        this.extra = extra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Changed flags come from the constant 1 here, and from 3073 in the other branch,
                // passed through ComposeRuntime.updateChangedFlags.
                int changedFlags = ComposeRuntime.updateChangedFlags(1);
                FlowOps.TrackRow((Track) this.action, (Function0) this.content, this.isLast, (ComposableLambdaImpl) this.extra, (Function0) this.trailing, composer, changedFlags, this.defaults);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposeRuntime.updateChangedFlags(3073);
                FlowOps.showDetailRow((String) this.action, (String) this.content, (String) this.trailing, this.isLast, (Modifier) this.extra, composer2, changedFlags2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
