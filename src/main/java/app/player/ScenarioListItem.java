/*
 * Renders one row of a lazy device list for a car scenario. The row shows the paired device's
 * name, then either its address or the label of another scenario that already maps it, next to a
 * toggle that reflects whether the device's address is a key in selectionState's map. A device
 * mapped by a different scenario makes the row unavailable: available=false goes to the click
 * wrapper and the toggle, and 0.5 instead of 1.0 goes to the outer wrapper. Click and toggle
 * handlers are ActionInvoker and ExpandAction objects kept in the composer.
 */
package app.player;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.albevel.android.CarScenario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScenarioListItem extends f4.k_2 implements e4.g_2 {
    public final ArrayList devices;
    public final List scenarios;
    public final androidx.compose.runtime.MutableState selectionState;
    public final CarScenario scenario;
    public final String assignedFormat;
    public final String defaultLabel;

    public ScenarioListItem(ArrayList devices, List scenarios, androidx.compose.runtime.MutableState selectionState, CarScenario scenario,
            String assignedFormat, String defaultLabel) {
        super(4);
        this.devices = devices;
        this.scenarios = scenarios;
        this.selectionState = selectionState;
        this.scenario = scenario;
        this.assignedFormat = assignedFormat;
        this.defaultLabel = defaultLabel;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        O.o_2 composer = (O.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // dirty starts from changed. When the bits in 6 are clear it gains 4 or 2 from
        // composer.g(itemScope), and when the bits in 0x30 are clear it gains 32 or 16 from
        // composer.e(index). For example, changed 0 with both checks false gives 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        // The body runs when composer.O agrees, given dirty & 1 and whether dirty & 0x93 differs
        // from 146; for dirty 18, 18 & 0x93 = 18, so the second argument is true.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            PairedDevice device = (PairedDevice) devices.get(index);
            composer.W(-717617486);
            androidx.compose.runtime.ProvidableCompositionLocal localState = FilterChipUi.localState;
            androidx.compose.runtime.MutableState selectionState = this.selectionState;
            boolean selected = ((Map) selectionState.getValue()).containsKey(device.address);
            List scenarios = this.scenarios;
            Iterator iterator = scenarios.iterator();
            Object found;
            CarScenario candidate;
            String subtitle;
            // looks for another scenario that already maps this device
            do {
                // The search stops at the first scenario whose id differs from this scenario's and
                // whose mappingsByMac has the device address. With scenarios [this scenario, B
                // mapping the address], the first is skipped for its equal id and B is found.
                // subtitle is set to the address on every pass, so it holds the address after the
                // loop.
                boolean hasNext = iterator.hasNext();
                subtitle = device.address;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
                candidate = (CarScenario) found;
            } while (kotlin.jvm.internal.Intrinsics.areEqual(candidate.id, scenario.id) || !candidate.mappingsByMac.containsKey(subtitle));
            CarScenario otherScenario = (CarScenario) found;
            boolean available;
            // A mapping of the device by this same scenario never makes the row unavailable.
            if (otherScenario == null) {
                available = true;
            } else {
                available = false;
            }
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.c_2.e(a0.o_2.a, 1.0F);
            composer.W(253961054);
            boolean clickInvalid = composer.h(available) | composer.h(selected) | composer.g(device);
            Object clickAction = composer.L();
            Object empty = O.k_2.a;
            // The handler read from composer.L() is reused unless a composer.h/g check on
            // available, selected or device reports true or the slot holds O.k_2.a. A new
            // ActionInvoker built from the current values and selectionState is then stored with
            // h0.
            if (clickInvalid || clickAction == empty) {
                clickAction = new ActionInvoker(available, selected, device, selectionState);
                composer.h0(clickAction);
            }
            e4.a_2 onClick = (e4.a_2) clickAction;
            composer.p(false);
            // available reaches the row twice: as the click wrapper's flag and as 1.0F or 0.5F for
            // the outermost wrapper.
            androidx.compose.ui.Modifier modifier = Q4.l_2.l(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(rowModifier, available,
                    null, onClick, 6), 12, 0.0F, 2), available ? 1.0F : 0.5F);
            a0.i_2 verticalAlignment = a0.c_2.s;
            w.T_2 rowPolicy = w.S_2.a(w.j_2.a, verticalAlignment, composer, 48);
            int rowHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.m();
            androidx.compose.ui.Modifier rowMaterialized = a0.a_2.c(composer, modifier);
            z0.j_2.h.getClass();
            z0.z_2 nodeFactory = z0.i_2.b;
            composer.a0();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            z0.h setPolicy = z0.i_2.e;
            O.b_2.v(composer, setPolicy, rowPolicy);
            z0.h setLocals = z0.i_2.d;
            O.b_2.v(composer, setLocals, rowLocals);
            z0.h setHash = z0.i_2.f;
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), rowHash)) {
                e1.a_2.k(rowHash, composer, rowHash, setHash);
            }
            z0.h setModifier = z0.i_2.c;
            O.b_2.v(composer, setModifier, rowMaterialized);
            composer.W(-1952776515);
            boolean checkInvalid = composer.h(available) | composer.h(selected) | composer.g(device);
            Object checkAction = composer.L();
            // The toggle handler is cached the same way, with ExpandAction and the same three
            // keys.
            if (checkInvalid || checkAction == empty) {
                checkAction = new ExpandAction(available, selected, device, selectionState);
                composer.h0(checkAction);
            }
            e4.c_2 onCheckedChange = (e4.c_2) checkAction;
            composer.p(false);
            L.D_2.a(selected, onCheckedChange, null, available, null, composer, 0, 52);
            if (!(1.0F > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // The column gets weight 1.0 through the LayoutWeightElement and repeats the row's
            // node setup with the same nodeFactory and setters.
            w.s_2 columnPolicy = w.r_2.a(w.j_2.c, a0.c_2.u, composer, 0);
            int columnHash = composer.P_3;
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.m();
            androidx.compose.ui.Modifier columnMaterialized = a0.a_2.c(composer, element);
            composer.a0();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            O.b_2.v(composer, setPolicy, columnPolicy);
            O.b_2.v(composer, setLocals, columnLocals);
            if (composer.O_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.L(), columnHash)) {
                e1.a_2.k(columnHash, composer, columnHash, setHash);
            }
            O.b_2.v(composer, setModifier, columnMaterialized);
            L.C2_2.b(device.name, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
            if (otherScenario != null) {
                // When another scenario owns the device, subtitle becomes assignedFormat filled
                // with that scenario's label from FilterChipUi.scenarioLabel; a format "In %s" and
                // a label "Home" give "In Home".
                Object[] formatArgs = Arrays.copyOf(new Object[]{FilterChipUi.scenarioLabel(defaultLabel, scenarios, otherScenario)}, 1);
                subtitle = String.format(assignedFormat, formatArgs);
            }
            androidx.compose.ui.text.TextStyle textStyle = ((L.H2_2) composer.k(L.I2_2.a)).l;
            L.C2_2.b(subtitle, null, ((L.T_2) composer.k(L.V_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0,
                    0, 65530);
            A0.H_2.t(composer, true, true, false);
        } else {
            composer.R();
        }
        return R3.z_2.a;
    }
}
