/*
 * Action that hands work to the given scope when b() runs. Variant 0 passes a new RefreshCounter
 * and any other variant a CounterToaster, each built with the stored context and mutable state, to
 * q4.B_2.u. b() returns Unit as soon as that call returns.
 */
package app.player;

import android.content.Context;

public final class CoroutineLauncher implements e4.a_2 {
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final androidx.compose.runtime.MutableState listener;

    /**
     * variant is the last constructor argument even though it is the first field, so callers must
     * pass it after the state.
     */
    public CoroutineLauncher(kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState listener, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.MutableState mutableState = this.listener;
                Context context = this.context;
                RefreshCounter refreshCounter = new RefreshCounter(context, mutableState, null);
                // A new RefreshCounter is created on every call, so two clicks produce two
                // separate instances.
                q4.B_2.u(this.scope, null, refreshCounter, 3);
                return R3.z_2.a;
            }
            default: {
                androidx.compose.runtime.MutableState mutableState2 = this.listener;
                Context context2 = this.context;
                CounterToaster counterToaster = new CounterToaster(context2, mutableState2, null);
                q4.B_2.u(this.scope, null, counterToaster, 3);
                return R3.z_2.a;
            }
        }
    }
}
