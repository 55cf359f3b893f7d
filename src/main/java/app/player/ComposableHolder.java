/*
 * Exposes one static W.d_2 wrapping ContentLambdas.holderContent, created once when the class
 * loads.
 */
package app.player;

public abstract class ComposableHolder {
    public static final W.d_2 contentLambda = new W.d_2(-1531713594, ContentLambdas.holderContent, false);
}
