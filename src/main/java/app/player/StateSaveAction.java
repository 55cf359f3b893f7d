/*
 * A save callback whose behaviour is chosen by kind. Kind 0 sends the state's string, passed
 * through M0 and then toString, to onSave. Kind 1 maps the state's list of Track to their urns and
 * sends that. Any other kind sends the state's Map as it is. Every branch calls onDone after
 * onSave, so if onSave throws, onDone does not run.
 */
package app.player;

import com.albevel.android.Track;
import e4.Function0;
import e4.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StateSaveAction implements Function0 {
    public final int kind;
    public final Function1 onSave;
    public final Function0 onDone;
    public final androidx.compose.runtime.MutableState state;

    public StateSaveAction(Function1 function1, Function0 function0, androidx.compose.runtime.MutableState mutableState, int i3) {
        this.kind = i3;
        this.onSave = function1;
        this.onDone = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.onDone;
        Function1 function1 = this.onSave;
        androidx.compose.runtime.State state = this.state;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey = EqDialogs.dialogProvider;
                function1.invoke(n4.m_2.M0((String) state.getValue()).toString());
                function0.invoke();
                return unit;
            case 1:
                Iterable iterable = (List) state.getValue();
                // Urns keep the order of the tracks in the list, and duplicates are kept.
                ArrayList arrayList = new ArrayList(S3.o_2.k0(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Track) it.next()).urn);
                }
                function1.invoke(arrayList);
                function0.invoke();
                return unit;
            // Every kind other than 0 and 1 lands here, so the state must then hold a Map or the
            // cast fails.
            default:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey2 = QueueActionsKt.actions;
                function1.invoke((Map) state.getValue());
                function0.invoke();
                return unit;
        }
    }
}
