package W;

import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under the name W.i_2: d = rememberComposableLambda. */
public class i_2 {
    public static d_2 d(int key, Object block, Composer c) {
        Object lambda = c.rememberedValue();
        if (lambda == Composer.Companion.getEmpty()) {
            // Tracked is always true here, where the real function takes it as an argument.
            lambda = new d_2(key, block, true);
            c.updateRememberedValue(lambda);
        } else {
            ((d_2) lambda).update(block);
        }
        return (d_2) lambda;
    }
}
