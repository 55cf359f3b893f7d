package state;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/** Stand-in for androidx.compose.runtime.SnapshotStateKt under the name state.ComposeRuntime: observe = snapshotFlow. */
public class ComposeRuntime {
    public static <T> Flow<T> observe(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
