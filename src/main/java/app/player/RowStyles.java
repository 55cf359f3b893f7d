/*
 * Exposes one static W.d_2 value constructed with RowContentLambdas.rowBody and false.
 */
package app.player;

public abstract class RowStyles {

    public static final W.d_2 rowContent = new W.d_2(-755212781, RowContentLambdas.rowBody, false);
}
