package lambdas;

import androidx.compose.runtime.Composer;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt under the name lambdas.ComposableLambdas (see W.i_2). */
public class ComposableLambdas {
    public static ComposableLambda composableLambda(int key, Object block, Composer c) {
        return W.i_2.d(key, block, c);
    }
}
