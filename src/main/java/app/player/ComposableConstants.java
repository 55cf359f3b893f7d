/*
 * Holds two W.d_2 values created once at class load, one wrapping ComposableSingletons.primary and
 * one wrapping ComposableSingletons.secondary, each with its own fixed int and false.
 */
package app.player;

public abstract class ComposableConstants {
    public static final W.d_2 first;
    public static final W.d_2 second;

    static {
        ComposableSingletons primaryContent = ComposableSingletons.primary;
        first = new W.d_2(2067956600, primaryContent, false);
        ComposableSingletons secondaryContent = ComposableSingletons.secondary;
        second = new W.d_2(1460116703, secondaryContent, false);
    }
}
