/*
 * Stores the arguments of one FilterChipUi.ItemRow call: the selection and enabled flags, three
 * texts, the click callback, the change mask and the defaults mask. When invoked with a composer,
 * it calls ItemRow again with those same values.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    public final boolean selected;
    public final String subtitle;
    public final String detail;
    public final int changed;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final int defaults;
    /**
     * Both constants alias HolderBodies.unused and are not read anywhere in this class.
     */
    public static final Object CONTENT_NEG1368108685 = HolderBodies.unused;
    public static final Object CONTENT_NEG1660942934 = HolderBodies.unused;

    public ItemContent(boolean selected, String title, String subtitle, String detail, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.selected = selected;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed and discarded. The stored mask, with its lowest
        // bit set, goes through O.b_2.y, while defaults is passed unchanged; a stored 0 is sent as
        // 1.
        FilterChipUi.ItemRow(this.selected, this.title, this.subtitle, this.detail, this.enabled, this.onClick, composer, O.b_2.y(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
