/*
 * Creates three composable lambda singletons once in the static initializer. Each gets a fixed
 * integer key and its content object from ColorTokens or TextStyles. It also exposes aliases to
 * shared bodies from HolderBodies.
 */
package app.player;

import composable.ComposableLambdaImpl;

public abstract class ComposableSingletons3 {
    public static final ComposableLambdaImpl composableFirst;
    public static final ComposableLambdaImpl composableSecond;
    public static final ComposableLambdaImpl composableThird;
    public static final W.d_2 footer = HolderBodies.footer;
    public static final W.d_2 emptyShownItem = HolderBodies.loadingItem;
    public static final W.d_2 emptyHiddenItem = HolderBodies.noTracksItem;
    /**
     * Same object as footer.
     */
    public static final W.d_2 footerItem = HolderBodies.footer;

    static {
        final ColorTokens colors = ColorTokens.firstContent;
        composableFirst = new ComposableLambdaImpl(1332770764, colors, false);
        final ColorTokens trackState = ColorTokens.secondContent;
        composableSecond = new ComposableLambdaImpl(297293845, trackState, false);
        final TextStyles trackModel = TextStyles.thirdContent;
        composableThird = new ComposableLambdaImpl(2053785130, trackModel, false);
    }
}
