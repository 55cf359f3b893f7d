/*
 * Holds one shared W.d_2 for each lambda from AlbumRowLambdas and SectionLambdas, each with its
 * own fixed integer key and false. All are created once at class load, so every use refers to the
 * same instance.
 */
package app.player;

public abstract class ComposeLambdaCache {
    public static final W.d_2 albumHeaderLambda = new W.d_2(511587213, AlbumRowLambdas.header, false);
    public static final W.d_2 trackRowLambda = new W.d_2(1782049786, AlbumRowLambdas.trackRow, false);
    public static final W.d_2 artistLambda = new W.d_2(1835968719, SectionLambdas.artist, false);
    public static final W.d_2 profileLambda = new W.d_2(-905798280, SectionLambdas.profile, false);
    public static final W.d_2 footerLambda = new W.d_2(-1530606636, SectionLambdas.footer, false);
    public static final W.d_2 placeholderLambda = new W.d_2(1801777227, SectionLambdas.placeholder, false);
    public static final W.d_2 emptyLambda = new W.d_2(-2074340547, SectionLambdas.empty, false);

}
