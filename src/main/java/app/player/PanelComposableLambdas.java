/*
 * Shared composable-lambda instances for panel slots, each wrapping a LambdaBodies entry with its
 * own fixed integer key and a false flag, built once at class load.
 */
package app.player;

public abstract class PanelComposableLambdas {
    public static final W.d_2 HeaderSlot = new W.d_2(-1065920080, LambdaBodies.panelHeader, false);
    public static final W.d_2 BodySlot = new W.d_2(-655101299, LambdaBodies.panelBody, false);
    public static final W.d_2 FooterSlot = new W.d_2(-1856575352, LambdaBodies.panelFooter, false);
    public static final W.d_2 ActionSlot = new W.d_2(-322878342, LambdaBodies.panelAction, false);
    public static final W.d_2 IconSlot = new W.d_2(727327822, LambdaBodies.panelIcon, false);
    public static final W.d_2 LabelSlot = new W.d_2(-307419413, LambdaBodies.panelLabel, false);
}
