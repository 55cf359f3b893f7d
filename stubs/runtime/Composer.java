package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** Stand-in for androidx.compose.runtime.Composer under the name runtime.Composer: the O.o_2 wrapper. */
public class Composer extends O.Composer {
    /**
     * Copied only in sync(); Compose's Composer reads these live.
     */
    public boolean inserting;
    public int compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    protected void sync() {
        super.sync();
        inserting = O_3;
        compoundKeyHash = P_3;
    }

    public boolean changedLong(long v) { return changed(v); }
    public void end(boolean isNode) { p(isNode); }
    public CompositionLocalMap getCurrentLocalMap() { return getCurrentCompositionLocalMap(); }
}
