/*
 * Holds shared content entries in static final fields so that every user reads the same instance
 * instead of building its own. Each W.d_2 field is created once in the static initializer from an
 * integer and a body taken from ScreenBodies, SectionBodies or ElementBodies, and every one of
 * these gets the flag false. The three fields with inline initializers copy references from
 * HolderBodies instead. All of the fields are static and final, so none of them can be reassigned
 * after the class is initialized.
 */
package app.player;

/**
 * Declared abstract, so it cannot be instantiated directly; primary and secondary hold an instance
 * supplied by HolderBodies.
 */
public abstract class ComposableSingletons {
    /**
     * Each field's name repeats the integer passed to its constructor, with Minus standing for a
     * minus sign, so lambdaMinus981628928 is built with -981628928. Keep the name and the integer
     * in step when adding an entry.
     */
    public static final W.d_2 lambda1325716083;
    public static final W.d_2 lambdaMinus981628928;
    public static final W.d_2 lambdaMinus132808087;
    public static final W.d_2 lambda128721107;
    public static final W.d_2 lambdaMinus365597760;
    public static final W.d_2 lambda268701249;
    public static final W.d_2 lambdaMinus936995693;
    public static final W.d_2 lambdaMinus812199535;
    public static final W.d_2 lambdaMinus1400952753;
    public static final W.d_2 lambda228416141;
    public static final W.d_2 lambda1966054117;
    public static final W.d_2 lambdaMinus1157468970;
    public static final W.d_2 lambda254319292;
    public static final W.d_2 lambda1903482957;
    public static final W.d_2 lambdaMinus670678332;
    public static final W.d_2 lambda694529537;
    public static final W.d_2 lambda1042583402;
    public static final W.d_2 lambda1175563251;
    public static final W.d_2 lambda2029945218;
    public static final W.d_2 lambdaMinus1086776946;
    public static final W.d_2 lambdaMinus578400525;
    public static final W.d_2 lambdaMinus2117323195;
    public static final W.d_2 lambda1372508263;
    public static final W.d_2 lambda289480268;
    public static final W.d_2 lambdaMinus703632061;
    public static final W.d_2 lambdaMinus648832800;
    public static final W.d_2 lambdaMinus1590097839;
    public static final W.d_2 lambdaMinus309652212;
    public static final W.d_2 lambda1240711564;
    public static final W.d_2 lambdaMinus315344971;
    public static final W.d_2 lambda1771444189;
    public static final W.d_2 lambdaMinus1458876239;
    public static final W.d_2 lambda1619749435;
    public static final W.d_2 lambdaMinus1836460192;
    public static final W.d_2 lambdaMinus290732002;
    public static final W.d_2 lambdaMinus333231857;
    /**
     * primary and secondary refer to the same HolderBodies.unusedSingleton object, so an identity
     * comparison between them is true.
     */
    public static final ComposableSingletons primary = HolderBodies.unusedSingleton;
    public static final ComposableSingletons secondary = HolderBodies.unusedSingleton;
    /**
     * headerItem is taken from HolderBodies.playlistsHeader and not built here. These three
     * initializers run before the static block because Java runs static initializers in textual
     * order.
     */
    public static final W.d_2 headerItem = HolderBodies.playlistsHeader;

    static {
        // Every entry here passes false as the third argument. PlaylistListBuilder builds its row
        // entries with true, so the flag is not the same for every W.d_2 in the program.
        lambda1325716083 = new W.d_2(1325716083, ScreenBodies.body1325716083, false);
        lambdaMinus981628928 = new W.d_2(-981628928, ScreenBodies.bodyMinus981628928, false);
        lambdaMinus132808087 = new W.d_2(-132808087, ScreenBodies.bodyMinus132808087, false);
        // From here the bodies come from SectionBodies. The source class changes between groups,
        // but each constructor call has the same shape.
        lambda128721107 = new W.d_2(128721107, SectionBodies.body128721107, false);
        lambdaMinus365597760 = new W.d_2(-365597760, SectionBodies.bodyMinus365597760, false);
        lambda268701249 = new W.d_2(268701249, SectionBodies.body268701249, false);
        lambdaMinus936995693 = new W.d_2(-936995693, SectionBodies.bodyMinus936995693, false);
        lambdaMinus812199535 = new W.d_2(-812199535, SectionBodies.bodyMinus812199535, false);
        lambdaMinus1400952753 = new W.d_2(-1400952753, SectionBodies.bodyMinus1400952753, false);
        // ElementBodies supplies most of the remaining entries, with a few ScreenBodies ones mixed
        // in. Order inside this block matters only if a body reads another field of this class
        // while it is being initialized, because a field not yet assigned would still be null.
        lambda228416141 = new W.d_2(228416141, ElementBodies.body228416141, false);
        lambda1966054117 = new W.d_2(1966054117, ElementBodies.body1966054117, false);
        lambdaMinus1157468970 = new W.d_2(-1157468970, ElementBodies.bodyMinus1157468970, false);
        lambda254319292 = new W.d_2(254319292, ElementBodies.body254319292, false);
        lambda1903482957 = new W.d_2(1903482957, ElementBodies.body1903482957, false);
        lambdaMinus670678332 = new W.d_2(-670678332, ElementBodies.bodyMinus670678332, false);
        lambda694529537 = new W.d_2(694529537, ScreenBodies.body694529537, false);
        lambda1042583402 = new W.d_2(1042583402, ScreenBodies.body1042583402, false);
        lambda1175563251 = new W.d_2(1175563251, ElementBodies.body1175563251, false);
        lambda2029945218 = new W.d_2(2029945218, ElementBodies.body2029945218, false);
        lambdaMinus1086776946 = new W.d_2(-1086776946, ElementBodies.bodyMinus1086776946, false);
        lambdaMinus578400525 = new W.d_2(-578400525, ElementBodies.bodyMinus578400525, false);
        lambdaMinus2117323195 = new W.d_2(-2117323195, ScreenBodies.bodyMinus2117323195, false);
        lambda1372508263 = new W.d_2(1372508263, ElementBodies.body1372508263, false);
        lambda289480268 = new W.d_2(289480268, ElementBodies.body289480268, false);
        lambdaMinus703632061 = new W.d_2(-703632061, ElementBodies.bodyMinus703632061, false);
        lambdaMinus648832800 = new W.d_2(-648832800, ElementBodies.bodyMinus648832800, false);
        lambdaMinus1590097839 = new W.d_2(-1590097839, ElementBodies.bodyMinus1590097839, false);
        lambdaMinus309652212 = new W.d_2(-309652212, ElementBodies.bodyMinus309652212, false);
        lambda1240711564 = new W.d_2(1240711564, ElementBodies.body1240711564, false);
        lambdaMinus315344971 = new W.d_2(-315344971, ElementBodies.bodyMinus315344971, false);
        lambda1771444189 = new W.d_2(1771444189, ScreenBodies.body1771444189, false);
        lambdaMinus1458876239 = new W.d_2(-1458876239, ElementBodies.bodyMinus1458876239, false);
        lambda1619749435 = new W.d_2(1619749435, ElementBodies.body1619749435, false);
        lambdaMinus1836460192 = new W.d_2(-1836460192, ElementBodies.bodyMinus1836460192, false);
        lambdaMinus290732002 = new W.d_2(-290732002, ElementBodies.bodyMinus290732002, false);
        // Last assignment. Java requires each of the 36 final fields declared above to be assigned
        // exactly once in this block.
        lambdaMinus333231857 = new W.d_2(-333231857, ElementBodies.bodyMinus333231857, false);
    }
}
