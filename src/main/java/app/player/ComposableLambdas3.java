/*
 * Holds eleven shared W.d_2 values, each built once in the static initializer from a fixed int key
 * and a content object taken from ComposableContent or ItemContent. Callers read the static final
 * fields directly, so every reader gets the same instance.
 */
package app.player;

public abstract class ComposableLambdas3 {
    public static final W.d_2 lambda_1619211470;
    public static final W.d_2 lambda_neg1057071323;
    public static final W.d_2 lambda_303017752;
    public static final W.d_2 lambda_neg318462658;
    public static final W.d_2 lambda_neg1354873823;
    public static final W.d_2 lambda_1151636611;
    public static final W.d_2 lambda_neg663398610;
    public static final W.d_2 lambda_neg1368108685;
    public static final W.d_2 lambda_neg1660942934;
    public static final W.d_2 lambda_neg312033065;
    public static final W.d_2 lambda_1851062282;

    static {
        // Each key matches the number in the field's name and is negative where the name has neg.
        // The third argument is false for all eleven.
        lambda_1619211470 = new W.d_2(1619211470, ComposableContent.CONTENT_1619211470, false);
        lambda_neg1057071323 = new W.d_2(-1057071323, ComposableContent.CONTENT_NEG1057071323, false);
        lambda_303017752 = new W.d_2(303017752, ComposableContent.CONTENT_303017752, false);
        lambda_neg318462658 = new W.d_2(-318462658, ComposableContent.CONTENT_NEG318462658, false);
        lambda_neg1354873823 = new W.d_2(-1354873823, ComposableContent.CONTENT_NEG1354873823, false);
        lambda_1151636611 = new W.d_2(1151636611, ComposableContent.CONTENT_1151636611, false);
        lambda_neg663398610 = new W.d_2(-663398610, ComposableContent.CONTENT_NEG663398610, false);
        // These two take their content from ItemContent, and the rest take it from
        // ComposableContent.
        lambda_neg1368108685 = new W.d_2(-1368108685, ItemContent.CONTENT_NEG1368108685, false);
        lambda_neg1660942934 = new W.d_2(-1660942934, ItemContent.CONTENT_NEG1660942934, false);
        lambda_neg312033065 = new W.d_2(-312033065, ComposableContent.CONTENT_NEG312033065, false);
        lambda_1851062282 = new W.d_2(1851062282, ComposableContent.CONTENT_1851062282, false);
    }
}
