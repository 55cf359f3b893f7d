/*
 * Shared composable-lambda instances, each wrapping a LambdaBodies entry with its own fixed
 * integer key and a false flag. They are built once when the class loads, so callers reuse them
 * instead of creating a wrapper per use.
 */
package app.player;

public abstract class ComposableLambdas4 {
    public static final W.d_2 HeaderLambda = new W.d_2(-597030530, LambdaBodies.header, false);
    public static final W.d_2 ItemLambda = new W.d_2(977673147, LambdaBodies.item, false);
    public static final W.d_2 FooterLambda = new W.d_2(843090458, LambdaBodies.footer, false);
    public static final W.d_2 EmptyLambda = new W.d_2(234619777, LambdaBodies.empty, false);
    public static final W.d_2 LoadingLambda = new W.d_2(708507769, LambdaBodies.loading, false);
    public static final W.d_2 ErrorLambda = new W.d_2(675392562, LambdaBodies.error, false);
    public static final W.d_2 DividerLambda = new W.d_2(-2015940130, LambdaBodies.divider, false);
    /**
     * Reuses the instance already defined in HolderBodies rather than wrapping a new body.
     */
    public static final W.d_2 sessionItem = HolderBodies.sessionItem;
}
