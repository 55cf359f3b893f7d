/*
 * Holds two shared content wrappers built once in the static initializer. Each pairs a fixed key
 * with one SingletonContent instance and passes false as the third argument.
 */
package app.player;

public abstract class ComposableSingletons2 {
    public static final W.d_2 firstLambda;
    public static final W.d_2 secondLambda;

    static {
        SingletonContent composableContent = SingletonContent.first;
        firstLambda = new W.d_2(
                -1448005059, composableContent, false
        );

        SingletonContent composableContent2 = SingletonContent.second;
        secondLambda = new W.d_2(
                -397051960, composableContent2, false
        );
    }
}
