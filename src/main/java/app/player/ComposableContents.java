/*
 * Wraps each of the four ContentLambdas in a W.d_2, each with its own fixed integer and a false
 * flag. The wrappers are built once in the static initializer, so every reader shares the same
 * four instances.
 */
package app.player;

public abstract class ComposableContents {
    public static final W.d_2 lambda1;
    public static final W.d_2 lambda2;
    public static final W.d_2 lambda3;
    public static final W.d_2 lambda4;

    static {
        ContentLambdas block1 = ContentLambdas.lambda1;
        lambda1 = new W.d_2(-363155217, block1, false);
        ContentLambdas block2 = ContentLambdas.lambda2;
        lambda2 = new W.d_2(1888691904, block2, false);
        ContentLambdas block3 = ContentLambdas.lambda3;
        lambda3 = new W.d_2(580197645, block3, false);
        ContentLambdas block4 = ContentLambdas.lambda4;
        lambda4 = new W.d_2(1339592964, block4, false);
    }
}
