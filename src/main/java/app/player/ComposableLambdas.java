/*
 * Holds four shared ComposableLambdaImpl instances. Each pairs a fixed integer key with a body
 * from ComposableBodies and passes false, and every caller shares the same static instance.
 */
package app.player;

import W.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl lambdaPrimary = new ComposableLambdaImpl(676053361, ComposableBodies.primary, false);
    public static final ComposableLambdaImpl lambdaSecondary = new ComposableLambdaImpl(1026936303, ComposableBodies.secondary, false);
    public static final ComposableLambdaImpl lambdaTertiary = new ComposableLambdaImpl(1989590570, ComposableBodies.tertiary, false);
    public static final ComposableLambdaImpl lambdaQuaternary = new ComposableLambdaImpl(2043418583, ComposableBodies.quaternary, false);
}
