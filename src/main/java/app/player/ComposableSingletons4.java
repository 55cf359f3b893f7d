/*
 * Holds shared composable lambdas created once, when the class is first loaded, so every use
 * refers to the same instances.
 */
package app.player;

import W.ComposableLambdaImpl;

public abstract class ComposableSingletons4 {
    public static final ComposableLambdaImpl lambdaOne;
    public static final ComposableLambdaImpl lambdaTwo;
    /**
     * Both footer fields point at the same HolderBodies.footer object.
     */
    public static final W.d_2 playlistsFooter = HolderBodies.footer;
    public static final W.d_2 artistsFooter = HolderBodies.footer;

    static {
        ComposableLambda composableLambda = ComposableLambda.ONE;
        lambdaOne = new ComposableLambdaImpl(-381494121, composableLambda, false);
        ComposableLambda composableLambda2 = ComposableLambda.TWO;
        lambdaTwo = new ComposableLambdaImpl(-327666108, composableLambda2, false);
    }
}
