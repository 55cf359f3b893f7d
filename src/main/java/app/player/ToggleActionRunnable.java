/*
 * Click action for a shuffle toggle. When blocked, it passes context and a string resource id to
 * A0.H_2.u and changes nothing. Otherwise it sets the shuffle flag in config to the opposite of
 * current.
 */
package app.player;

import android.content.Context;

public final class ToggleActionRunnable implements e4.Function0 {
    public final boolean blocked;
    public final Context context;
    public final G2.ConfigHolder config;
    public final boolean current;

    public ToggleActionRunnable(boolean blocked, Context context, G2.ConfigHolder config, boolean current) {
        this.blocked = blocked;
        this.context = context;
        this.config = config;
        this.current = current;
    }

    @Override // e4.Function0
    public final Object invoke() {
        if (this.blocked) {
            Context context = this.context;
            A0.H_2.u(context, 2131362344, context, 0);
        } else {
            Object instance = ShuffleByArtist.INSTANCE;
            // current is fixed at construction, so repeated clicks on one instance set the same
            // value.
            ShuffleByArtist.setShuffle(this.config, !this.current);
        }
        return kotlin.Unit.INSTANCE;
    }
}
