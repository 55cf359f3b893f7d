/*
 * One Function2 class serves four composable call sites, selected by kind. The four Object fields
 * are cast back to the types that kind's target expects, then forwarded with the adjusted
 * changedBits. Which field holds what depends on the constructor used.
 */
package app.player;

import composable.ComposableLambdaImpl;
import config.ConfigHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Function2;
import graphics.ColorSpec;
import items.ItemContent;
import items.ItemSpec;
import runtime.ComposeRuntime;
import runtime.Composer;
import androidx.compose.ui.Modifier;
import ui.Spacing;

public final class ComposeLambda implements Function2 {
    /**
     * 0 = stat row, 1 = info card, 2 = lyrics sheet; any other value, including the 3 set by the
     * first constructor, renders item content.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedBits;

    /**
     * Always kind 3, handled by the default branch.
     */
    public ComposeLambda(Modifier modifier, ItemSpec itemSpec, Spacing spacing, ColorSpec colorSpec, int changedBits) {
        this.kind = 3;
        this.first = modifier;
        this.second = itemSpec;
        this.third = spacing;
        this.fourth = colorSpec;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1; note the field order: fourth holds the Function0 and first the content lambda.
     */
    public ComposeLambda(Function0 function0, ComposableLambdaImpl composableLambdaImpl, String title, String subtitle, int changedBits) {
        this.kind = 1;
        this.fourth = function0;
        this.first = composableLambdaImpl;
        this.second = title;
        this.third = subtitle;
        this.changedBits = changedBits;
    }

    /**
     * Caller-chosen kind for cases 0 and 2. For 0, fourth must be an Integer and first a Modifier;
     * for 2, fourth must be a ConfigHolder and first a Function0. A mismatch fails with
     * ClassCastException in invoke.
     */
    public ComposeLambda(String title, String subtitle, Object fourth, Object first, int changedBits, int kind) {
        this.kind = kind;
        this.second = title;
        this.third = subtitle;
        this.fourth = fourth;
        this.first = first;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The second argument is only cast, so a null or non-Integer value throws before
        // rendering.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    // ORs in bit 0 before updateChangedFlags, e.g. changedBits 6 becomes 7; the
                    // same step is repeated in every branch.
                    AlbumScreens.showStatRow((String) this.second, (String) this.third, (Integer) this.fourth, (Modifier) this.first, composer, ComposeRuntime.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    InfoCards.InfoCard((Function0) this.fourth, (ComposableLambdaImpl) this.first, (String) this.second, (String) this.third, composer, ComposeRuntime.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o2).intValue();
                    PlayerDialogs.LyricsSheet((String) this.second, (String) this.third, (ConfigHolder) this.fourth, (Function0) this.first, composer, ComposeRuntime.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    ItemContent.Render((Modifier) this.first, (ItemSpec) this.second, (Spacing) this.third, (ColorSpec) this.fourth, composer, ComposeRuntime.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
