/*
 * Holds app-wide Compose state for the track list and a loading flag, plus a shared
 * string-to-integer cache and a pending string set. refresh launches a TilePageLoader for the
 * given generation on App.scope, but only when no load is already flagged and NetworkUtils reports
 * it is not busy.
 */
package app.player;

import com.albevel.android.App;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class AppState {
    public static final androidx.compose.runtime.MutableState itemsState = O.b_2.r(S3.v_2.i);
    public static final androidx.compose.runtime.MutableState loadingState = O.b_2.r(Boolean.FALSE);
    public static final LinkedHashMap<String, Integer> cache = new LinkedHashMap();
    public static final LinkedHashSet<String> pending = new LinkedHashSet();
    public static int refreshCount;

    public static List<com.albevel.android.Track> getItems() { return (List) itemsState.getValue(); }
    public static void setLoading(boolean loading) { loadingState.setValue(loading); }

    public static void refresh(int generation) {
        // The flag is set before the launch, so a second call made while that flag is still true
        // returns here without starting another loader.
        if (((Boolean) loadingState.getValue()).booleanValue() || NetworkUtils.isBusy()) return;
        setLoading(true);
        App.Companion.getClass();
        q4.B_2.u(App.scope, v4.m_2.a, new TilePageLoader(generation, null), 2);
    }
}
