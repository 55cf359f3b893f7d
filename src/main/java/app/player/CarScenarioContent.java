/*
 * Stores the arguments of one FilterChipUi.CarScenarioSection call: the scenario, its item list,
 * the enabled flag, three callbacks and the change mask. When invoked with a composer, it calls
 * the section again with exactly those values.
 */
package app.player;

import com.albevel.android.CarScenario;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarScenarioContent implements Function2 {
    public final CarScenario scenario;
    public final List items;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    /**
     * Change bits from the original call; they are reused on every rerun instead of the value
     * passed to invoke.
     */
    public final int changed;

    public CarScenarioContent(CarScenario scenario, List items, boolean enabled, Function0 onDismiss, Function1 onSelect, Function0 onConfirm, int changed) {
        this.scenario = scenario;
        this.items = items;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.o_2 composer = (O.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed and then discarded. The stored mask, with its
        // lowest bit set by the OR with 1, goes through O.b_2.y. For example, a stored 6 becomes 7
        // before that call.
        FilterChipUi.CarScenarioSection(this.scenario, this.items, this.enabled, this.onDismiss, this.onSelect, this.onConfirm, composer, O.b_2.y(this.changed | 1));
        return Unit.INSTANCE;
    }
}
