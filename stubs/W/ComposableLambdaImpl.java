package W;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the name W.ComposableLambdaImpl (see W.d_2). */
public class ComposableLambdaImpl extends d_2 {
    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
