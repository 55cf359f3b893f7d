/*
 * Builds a fixed table of 36 W.d_2 values once, when the class is initialized. Each value wraps
 * one font, color or shape token from FontTokens, ColorTokens or ShapeTokens, together with an int
 * and false. The static block is the only writer and every field is final, so callers read these
 * values directly.
 */
package app.player;

/**
 * Being abstract, the class cannot be instantiated directly, so its static fields are the only way
 * to reach it.
 */
public abstract class DesignTokens {
    /**
     * Field letters do not follow token letters: designTokenA wraps FontTokens.tokenW while
     * designTokenO wraps FontTokens.tokenA. Find the source token in the static block rather than
     * guessing it from the name.
     */
    public static final W.d_2 designTokenA;
    public static final W.d_2 designTokenB;
    public static final W.d_2 designTokenC;
    public static final W.d_2 designTokenD;
    public static final W.d_2 designTokenE;
    public static final W.d_2 designTokenF;
    public static final W.d_2 designTokenG;
    public static final W.d_2 designTokenH;
    public static final W.d_2 designTokenI;
    public static final W.d_2 designTokenJ;
    public static final W.d_2 designTokenK;
    public static final W.d_2 designTokenL;
    public static final W.d_2 designTokenM;
    public static final W.d_2 designTokenN;
    public static final W.d_2 designTokenO;
    public static final W.d_2 designTokenP;
    public static final W.d_2 designTokenQ;
    public static final W.d_2 designTokenR;
    public static final W.d_2 designTokenS;
    public static final W.d_2 designTokenT;
    public static final W.d_2 designTokenU;
    public static final W.d_2 designTokenV;
    public static final W.d_2 designTokenW;
    public static final W.d_2 designTokenX;
    public static final W.d_2 designTokenY;
    public static final W.d_2 designTokenZ;
    public static final W.d_2 designTokenAa;
    public static final W.d_2 designTokenAb;
    public static final W.d_2 designTokenAc;
    public static final W.d_2 designTokenAd;
    public static final W.d_2 designTokenAe;
    public static final W.d_2 designTokenAf;
    public static final W.d_2 designTokenAg;
    public static final W.d_2 designTokenAh;
    public static final W.d_2 designTokenAi;
    public static final W.d_2 designTokenAj;

    static {
        // Every entry has the same shape: an int, one token and false. A new token needs a new
        // final field and an assignment here, because Java rejects a static blank final that is
        // never assigned. Font tokens fill seventeen fields: A, B, J, M, N and O through Z.
        designTokenA = new W.d_2(62819304, FontTokens.tokenW, false);
        designTokenB = new W.d_2(497319953, FontTokens.tokenF, false);
        // Color tokens fill eleven fields: designTokenC, D, E, H, I, K, L and Ad through Ag.
        designTokenC = new W.d_2(1686083714, ColorTokens.tokenC, false);
        designTokenD = new W.d_2(1307931683, ColorTokens.tokenH, false);
        designTokenE = new W.d_2(1059989734, ColorTokens.tokenI, false);
        // Shape tokens fill eight fields: designTokenF and G from ShapeTokens.tokenP and tokenQ,
        // plus Aa to Ac and Ah to Aj.
        designTokenF = new W.d_2(389226197, ShapeTokens.tokenP, false);
        designTokenG = new W.d_2(-1201826598, ShapeTokens.tokenQ, false);
        designTokenH = new W.d_2(-719786811, ColorTokens.tokenJ, false);
        designTokenI = new W.d_2(-184697017, ColorTokens.tokenK, false);
        designTokenJ = new W.d_2(879548940, FontTokens.tokenX, false);
        designTokenK = new W.d_2(-312759324, ColorTokens.tokenA, false);
        designTokenL = new W.d_2(222330470, ColorTokens.tokenB, false);
        designTokenM = new W.d_2(1554121324, FontTokens.tokenY, false);
        designTokenN = new W.d_2(1207129754, FontTokens.tokenZ, false);
        designTokenO = new W.d_2(-267390723, FontTokens.tokenA, false);
        designTokenP = new W.d_2(837119936, FontTokens.tokenB, false);
        designTokenQ = new W.d_2(269832856, FontTokens.tokenC, false);
        designTokenR = new W.d_2(-975603301, FontTokens.tokenD, false);
        designTokenS = new W.d_2(-364015244, FontTokens.tokenE, false);
        designTokenT = new W.d_2(213805943, FontTokens.tokenG, false);
        designTokenU = new W.d_2(-1895432267, FontTokens.tokenH, false);
        designTokenV = new W.d_2(-1317611080, FontTokens.tokenI, false);
        designTokenW = new W.d_2(1445939193, FontTokens.tokenJ, false);
        designTokenX = new W.d_2(-663299017, FontTokens.tokenK, false);
        designTokenY = new W.d_2(-85477830, FontTokens.tokenL, false);
        designTokenZ = new W.d_2(2100251256, FontTokens.tokenM, false);
        // ShapeTokens.tokenJ to tokenO feed Aa to Ac and Ah to Aj, with the color entries Ad to Ag
        // between them, so field order does not group tokens by kind.
        designTokenAa = new W.d_2(-1616894853, ShapeTokens.tokenJ, false);
        designTokenAb = new W.d_2(-1743454652, ShapeTokens.tokenK, false);
        designTokenAc = new W.d_2(-325098597, ShapeTokens.tokenL, false);
        designTokenAd = new W.d_2(-1508585143, ColorTokens.tokenD, false);
        designTokenAe = new W.d_2(-414871428, ColorTokens.tokenE, false);
        designTokenAf = new W.d_2(1866604200, ColorTokens.tokenF, false);
        designTokenAg = new W.d_2(-1334649381, ColorTokens.tokenG, false);
        designTokenAh = new W.d_2(957687099, ShapeTokens.tokenM, false);
        designTokenAi = new W.d_2(-620352134, ShapeTokens.tokenN, false);
        designTokenAj = new W.d_2(1524379965, ShapeTokens.tokenO, false);
    }
}
