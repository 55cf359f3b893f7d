/*
 * Holds eleven W.d_2 wrappers, each created once at class load and pairing a fixed integer with
 * one body from ScreenBodies or ScreenParams, so every reference reuses the same instance.
 */
package app.player;

public abstract class ScreenLambdas {
    public static final W.d_2 lambda0 = new W.d_2(-1812299759, ScreenBodies.body0, false);
    public static final W.d_2 lambda1 = new W.d_2(-1120029609, ScreenBodies.body1, false);
    public static final W.d_2 lambda2 = new W.d_2(1486687823, ScreenBodies.body2, false);
    public static final W.d_2 lambda3 = new W.d_2(-1770642220, ScreenBodies.body3, false);
    public static final W.d_2 lambda4 = new W.d_2(-103708739, ScreenBodies.body4, false);
    public static final W.d_2 lambda5 = new W.d_2(609489180, ScreenBodies.body5, false);
    public static final W.d_2 lambda6 = new W.d_2(628549641, ScreenBodies.body6, false);
    public static final W.d_2 lambda7 = new W.d_2(2042057682, ScreenBodies.body7, false);
    /**
     * lambda8 and lambda9 wrap ScreenParams entries; every other field wraps a ScreenBodies entry,
     * and body8 goes to lambda10.
     */
    public static final W.d_2 lambda8 = new W.d_2(1044223396, ScreenParams.params0, false);
    public static final W.d_2 lambda9 = new W.d_2(-718602330, ScreenParams.params1, false);
    public static final W.d_2 lambda10 = new W.d_2(1317696811, ScreenBodies.body8, false);
}
