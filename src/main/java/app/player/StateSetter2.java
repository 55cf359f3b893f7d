/*
 * Routes one incoming value into a single MutableState, with kind choosing among 29 numbered
 * branches and a default. Most branches store the value as given; others pass strings through
 * n4.m_2.K0 or M0 first, clamp a width, reset to zero, count calls, or rebuild the current
 * CarScenario through CarScenario.a. Case 3 also pushes its result to AppPreferences and saves it
 * in SharedPreferences. Every branch returns the same unit value.
 */
package app.player;

import android.content.SharedPreferences;
import android.net.Uri;

import com.albevel.android.CarScenario;
import com.albevel.android.Playlist;

public final class StateSetter2 implements e4.c_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState scope;

    public StateSetter2(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.scope = state;
    }

    @Override
    public final Object a(Object obj) {
        kotlin.Unit unit = R3.z_2.a;
        androidx.compose.runtime.MutableState state = this.scope;
        // kind is fixed at construction, so one instance always takes the same branch; any value
        // outside 0 to 28, negatives included, falls to default.
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null Uri leaves the state as it was; cases 26 and 27 follow the same rule.
                if (uri != null) {
                    state.setValue(uri);
                }
                return unit;
            }
            case 1: {
                String it = (String) obj;
                // checkNotNullParameter rejects a null string before the state is touched, as in
                // the other branches that call it.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.runtime.ProvidableCompositionLocal provider = EqDialogs.dialogProvider;
                state.setValue(it);
                return unit;
            }
            case 2: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The state receives n4.m_2.K0(it, 32) rather than it; cases 23, 28 and default
                // use K0 too, with 40, 200 and 100.
                String truncated = n4.m_2.K0(it, 32);
                androidx.compose.runtime.ProvidableCompositionLocal provider = EqDialogs.dialogProvider;
                state.setValue(truncated);
                return unit;
            }
            case 3: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The state first gets M0(it) as a String; that stored value is then read back,
                // passed through M0 again and written to AppPreferences.clientIdState.
                state.setValue(n4.m_2.M0(it).toString());
                SharedPreferences sharedPreferences = AppPreferences.sp;
                String value = (String) state.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                String string = n4.m_2.M0(value).toString();
                AppPreferences.clientIdState.setValue(string);
                SharedPreferences sharedPreferences2 = AppPreferences.sp;
                // If AppPreferences.sp was never assigned this throws, but only after both
                // MutableStates have already changed, so the states update even though nothing is
                // saved.
                if (sharedPreferences2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                // The value saved under sp_client_id is AppPreferences.getClientId(), read after
                // clientIdState changed; apply() writes it without waiting for the disk.
                sharedPreferences2.edit().putString("sp_client_id", AppPreferences.getClientId()).apply();
                return unit;
            }
            case 4: {
                Boolean flag = (Boolean) obj;
                // Cases 4, 5, 7 and 8 store the Boolean exactly as received, with no null check.
                state.setValue(flag);
                return unit;
            }
            case 5: {
                Boolean flag = (Boolean) obj;
                state.setValue(flag);
                return unit;
            }
            case 6: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Unlike case 9, the stored text is M0(it) turned into a String, not it itself.
                state.setValue(n4.m_2.M0(it).toString());
                return unit;
            }
            case 7: {
                Boolean flag = (Boolean) obj;
                state.setValue(flag);
                return unit;
            }
            case 8: {
                Boolean flag = (Boolean) obj;
                state.setValue(flag);
                return unit;
            }
            case 9: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(it);
                return unit;
            }
            case 10: {
                GenreShare g = (GenreShare) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(g, "g");
                // A fresh GenreSelection is built from the share's key and label on each call, so
                // the state never holds the GenreShare itself.
                state.setValue(new GenreSelection(g.key, g.label));
                return unit;
            }
            case 11: {
                coil.compose.AsyncImagePainter.State loadState = (coil.compose.AsyncImagePainter.State) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadState, "state");
                // Only the Coil Error state stores true; empty, loading and success states all
                // store false, so a later successful load resets it.
                state.setValue(Boolean.valueOf(loadState instanceof coil.compose.AsyncImagePainter.State.Error));
                return unit;
            }
            case 12: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.foundation.text.KeyboardOptions defaults = PlaylistUi.defaults;
                // Cases 12 to 16 store the argument unchanged once it passes the null check.
                state.setValue(it);
                return unit;
            }
            case 13: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.foundation.text.KeyboardOptions defaults = PlaylistUi.defaults;
                state.setValue(it);
                return unit;
            }
            case 14: {
                Playlist it = (Playlist) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.foundation.text.KeyboardOptions defaults = PlaylistUi.defaults;
                state.setValue(it);
                return unit;
            }
            case 15: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.foundation.text.KeyboardOptions defaults = PlaylistUi.defaults;
                state.setValue(it);
                return unit;
            }
            case 16: {
                Playlist it = (Playlist) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.foundation.text.KeyboardOptions defaults = PlaylistUi.defaults;
                state.setValue(it);
                return unit;
            }
            case 17: {
                K0.I_2 it = new K0.I_2((androidx.compose.ui.text.TextLayoutResult) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The flag only moves one way here: while false it takes it.d(), once true later
                // layouts leave it true; case 18 behaves the same. A null current value fails on
                // unboxing.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.valueOf(it.d()));
                }
                return unit;
            }
            case 18: {
                K0.I_2 it = new K0.I_2((androidx.compose.ui.text.TextLayoutResult) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (!((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.valueOf(it.d()));
                }
                return unit;
            }
            case 19: {
                // width taken from the upper 32 bits of the packed size, at least 1
                float width = (int) (new W0.l_2(obj).a >> 32);
                // For example an upper half of 0 stores 1.0F and 320 stores 320.0F, as a boxed
                // Float.
                state.setValue(width < 1.0F ? 1.0F : width);
                return unit;
            }
            case 20: {
                g0.b_2 event = new g0.b_2(obj);
                // Any event resets the state to 0.0f; the event's content does not affect the
                // value.
                state.setValue(Float.valueOf(0.0f));
                return unit;
            }
            case 21: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The current CarScenario is read and passed to CarScenario.a together with it and
                // the number 127; cases 23 to 25 use the same call with a different argument slot
                // and number each.
                state.setValue(CarScenario.a((CarScenario) state.getValue(), null, null, null, null, false, false, it, 127));
                return unit;
            }
            case 22: {
                ((Boolean) obj).getClass();
                state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                return unit;
            }
            case 23: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                androidx.compose.runtime.ProvidableCompositionLocal chipLocal = FilterChipUi.chipLocal;
                // Here the text goes through K0 with 40 before reaching CarScenario.a.
                state.setValue(CarScenario.a((CarScenario) state.getValue(), n4.m_2.K0(it, 40), null, null, null, false, false, null, 253));
                return unit;
            }
            case 24: {
                boolean checked = ((Boolean) obj).booleanValue();
                androidx.compose.runtime.ProvidableCompositionLocal chipLocal = FilterChipUi.chipLocal;
                // checked goes in the fifth slot after the scenario with 223; case 25 uses the
                // sixth slot with 191.
                state.setValue(CarScenario.a((CarScenario) state.getValue(), null, null, null, null, checked, false, null, 223));
                return unit;
            }
            case 25: {
                boolean checked = ((Boolean) obj).booleanValue();
                androidx.compose.runtime.ProvidableCompositionLocal chipLocal = FilterChipUi.chipLocal;
                state.setValue(CarScenario.a((CarScenario) state.getValue(), null, null, null, null, false, checked, null, 191));
                return unit;
            }
            case 26: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    state.setValue(uri);
                }
                return unit;
            }
            case 27: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    state.setValue(uri);
                }
                return unit;
            }
            case 28: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(n4.m_2.K0(it, 200));
                return unit;
            }
            default: {
                String it = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Default covers every kind not listed above and applies K0 with 100.
                state.setValue(n4.m_2.K0(it, 100));
                return unit;
            }
        }
    }
}
