package composition;

import androidx.compose.runtime.CompositionLocalMap;

/** Stand-in for androidx.compose.runtime.Composer under the name composition.UiComposer: the O.o_2 wrapper. */
public class UiComposer extends runtime.Composer {
    public UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean changedInt(int v) { return changed(v); }
    public boolean shouldExecute(int flags, boolean parametersChanged) { return O(flags, parametersChanged); }
    public void endGroup(boolean isNode) { p(isNode); }
    public CompositionLocalMap currentLocalMap() { return getCurrentCompositionLocalMap(); }
}
