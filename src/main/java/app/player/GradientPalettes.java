/*
 * Exposes a fixed list of four integers under both colors and palettes, which refer to the same
 * list object; the static block also builds four integer pairs through S3.n_2.e0.
 */
package app.player;

import java.util.List;

public abstract class GradientPalettes {
    public static final List colors = S3.n_2.e0(new Integer[]{-15462369, -16049622, -15786217, -14544878});

    static {
        R3.i_2[] pairs = new R3.i_2[4];
        pairs[0] = new R3.i_2(-15069389, -16047565);
        pairs[1] = new R3.i_2(-14020833, -15594714);
        pairs[2] = new R3.i_2(-16045530, -16117726);
        pairs[3] = new R3.i_2(-13952502, -14677218);
        // The list of pairs is built but not stored.
        S3.n_2.e0(pairs);
    }

    public static final List palettes = colors;
}
