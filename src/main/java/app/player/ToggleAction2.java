/*
 * Click handler with two variants chosen by kind. Kind 0 launches UserSyncTask with a String
 * payload, and any other kind launches ArtistLoader2 with a CatalogArtist payload. When
 * shouldLaunch is false, both variants just set state to true instead of launching.
 */
package app.player;

import com.albevel.android.CatalogArtist;

import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleAction2 implements Function0 {
    public final int kind;
    public final boolean shouldLaunch;
    public final CoroutineScope scope;
    /**
     * Its type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object payload;
    public final MutableState state;

    public ToggleAction2(boolean shouldLaunch, CoroutineScope coroutineScope2, Object obj, MutableState mutableState, int kind) {
        this.kind = kind;
        this.shouldLaunch = shouldLaunch;
        this.scope = coroutineScope2;
        this.payload = obj;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (shouldLaunch) {
                    // launch returns immediately; the handler does not wait for the task.
                    CoroutineBuilders.launch(scope, null, new UserSyncTask((String) payload, null), 3);
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                if (shouldLaunch) {
                    CoroutineBuilders.launch(scope, null, new ArtistLoader2((CatalogArtist) payload, null), 3);
                } else {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
