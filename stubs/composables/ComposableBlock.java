package composables;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name composables.ComposableBlock (see W.d_2). */
public class ComposableBlock extends W.d_2 {
    public ComposableBlock(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
