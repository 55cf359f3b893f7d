/*
 * Backs three actions on car scenarios, picked by which constructor built the object. Kind 0 sets
 * a state to true and starts a LoadListCoroutine; kind 1 sets it to false and starts an
 * ActionRunner2. Kind 2 handles the scenario held in scenarioState in one of two ways. If
 * CarScenarios.find does not match it, kind 2 merges it into CarScenarios.getAll() by id, writes
 * the list back, logs it and runs a callback. If find does match it, kind 2 only writes a
 * formatted status text into statusState. The fields are shared by all kinds and change type per
 * kind, so each branch casts them back.
 */
package app.player;

import android.content.Context;

import com.albevel.android.CarScenario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScenarioSaveAction implements e4.Function0 {
    public final int kind;
    public final Object scope;
    public final androidx.compose.runtime.MutableState scenarioState;
    public final Object context;
    public final Object name;
    public final androidx.compose.runtime.MutableState statusState;
    public final Object template;

    /**
     * Kind 1: context and scope are typed as given, name holds the Function1 given to
     * ActionRunner2, and template holds the extra state.
     */
    public ScenarioSaveAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, Context context, e4.Function1 function1, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.scenarioState = mutableState;
        this.context = context;
        this.name = function1;
        this.statusState = mutableState2;
        this.template = mutableState3;
    }

    /**
     * Kind 2: scope holds the completion callback, name the text used when the scenario has no
     * devices, template the outer format string, context the format string for an unnamed
     * scenario, and scenarioState the CarScenario.
     */
    public ScenarioSaveAction(e4.Function0 function0, String str, String str2, androidx.compose.runtime.MutableState mutableState, String str3, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 2;
        this.scope = function0;
        this.name = str;
        this.template = str2;
        this.scenarioState = mutableState;
        this.context = str3;
        this.statusState = mutableState2;
    }

    /**
     * Kind 0: name is a string and template the Function2, both passed to LoadListCoroutine.
     */
    public ScenarioSaveAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, String str, e4.Function2 function2, Context context, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.scenarioState = mutableState;
        this.name = str;
        this.template = function2;
        this.context = context;
        this.statusState = mutableState2;
    }

    @Override
    public final Object invoke() {
        final androidx.compose.runtime.MutableState scenarioState = this.scenarioState;
        final kotlin.Unit unitA = kotlin.Unit.INSTANCE;
        final Object obj = this.template;
        final Object obj2 = this.context;
        final Object obj3 = this.name;
        final Object obj4 = this.scope;
        switch (this.kind) {
            case 0:
                // Set before the coroutine is handed over, so the state already reads true before
                // that work begins.
                scenarioState.setValue(Boolean.TRUE);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) obj4, null, new LoadListCoroutine((String) obj3, (e4.Function2) obj, (Context) obj2, this.statusState, scenarioState, null), 3);
                return unitA;
            case 1:
                scenarioState.setValue(Boolean.FALSE);
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) obj4, null, new ActionRunner2((Context) obj2, (e4.Function1) obj3, this.statusState, (androidx.compose.runtime.MutableState) obj, null), 3);
                return unitA;
            default:
                E4.p_2 format = com.albevel.android.CarScenarios.format;
                androidx.compose.runtime.ProvidableCompositionLocal local = FilterChipUi.local;
                // A null result sends the scenario down the save path; a match leads to the status
                // text instead.
                CarScenario scenarioC = com.albevel.android.CarScenarios.find((CarScenario) scenarioState.getValue());
                if (scenarioC == null) {
                    final CarScenario scenarioC2 = (CarScenario) scenarioState.getValue();
                    // Throws if scenarioState holds null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scenarioC2, "s");
                    // Looks the scenario up a second time. If this call finds it, neither path
                    // runs, because scenarioC is still null below, and invoke returns without
                    // saving or setting a status.
                    if (com.albevel.android.CarScenarios.find(scenarioC2) == null) {
                        final List listE = com.albevel.android.CarScenarios.getAll();
                        final boolean empty = listE.isEmpty();
                        final String str4 = scenarioC2.id;
                        boolean found = false;
                        // An empty list skips the search, so found stays false and the scenario
                        // goes to the else branch.
                        if (!empty) {
                            final Iterator it2 = listE.iterator();
                            while (it2.hasNext()) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((CarScenario) it2.next()).id, str4)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        ArrayList arrayList;
                        // When the id exists, every entry with that id is replaced in place and
                        // list order is kept. For example, ids a, b, c with current b give a,
                        // current, c.
                        if (found) {
                            int size = S3.o_2.k0(listE, 10);
                            arrayList = new ArrayList(size);
                            for (CarScenario scenario : (List<CarScenario>) listE) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(scenario.id, str4)) {
                                    scenario = scenarioC2;
                                }
                                arrayList.add(scenario);
                            }
                        } else {
                            // unknown scenario: append it
                            arrayList = S3.m_2.H0(listE, scenarioC2);
                        }
                        // The whole list is written back, not just the changed entry. The callback
                        // held in scope runs after the log line, and only on this save path.
                        com.albevel.android.CarScenarios.saveAll(arrayList);
                        Y.t_2 logger = DebugLog.logEntries;
                        String strK0 = scenarioC2.name;
                        Map devices = scenarioC2.devices;
                        // Uses the id instead of the name when t0 holds for the name, and passes
                        // the result through K0 with 24. It reports "any device" for an empty
                        // device map and the count otherwise, for example "2 devices".
                        DebugLog.log("car", "scenario saved: " + n4.StringsKt.K0(n4.StringsKt.t0(strK0) ? str4 : strK0, 24) + " (" + (devices.isEmpty() ? "any device" : devices.size() + " devices") + ")");
                        ((e4.Function0) obj4).invoke();
                        return unitA;
                    }
                }
                if (scenarioC != null) {
                    String str2;
                    // The device map is read from the edited value in scenarioState, while the
                    // name below comes from scenarioC, the match that CarScenarios.find returned.
                    if (!((CarScenario) scenarioState.getValue()).devices.isEmpty()) {
                        Iterator it = com.albevel.android.CarScenarios.getAll().iterator();
                        int i5 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                // A missing id leaves -1, so the number below becomes 0.
                                i5 = -1;
                                break;
                            }
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((CarScenario) it.next()).id, scenarioC.id)) {
                                break;
                            }
                            i5++;
                        }
                        // Makes the position one-based: a match at index 2 gives 3, which fills
                        // the context format string when the stored name passes t0.
                        int i7 = i5 + 1;
                        String str3 = scenarioC.name;
                        if (n4.StringsKt.t0(str3)) {
                            final Object[] objArrCopyOf = Arrays.copyOf(new Object[]{Integer.valueOf(i7)}, 1);
                            str3 = String.format((String) obj2, objArrCopyOf);
                        }
                        final Object[] objArrCopyOf2 = Arrays.copyOf(new Object[]{str3}, 1);
                        // The name, given or generated, is then placed into the template format
                        // string.
                        str2 = String.format((String) obj, objArrCopyOf2);
                    } else {
                        // With no devices, the status is the plain name text, unformatted.
                        str2 = (String) obj3;
                    }
                    this.statusState.setValue(str2);
                }
                return unitA;
        }
    }
}
