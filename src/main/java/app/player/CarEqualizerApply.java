/*
 * Coroutine body that switches the equalizer to the one named by a CarScenario's equalizerKey.
 * Before switching, it stores the current settings under car_eq_backup, but only when no backup
 * exists yet. h builds a fresh instance through i with the given continuation and runs l on it,
 * which does all work without suspending. An empty key does nothing. A non-empty key needs
 * AppStorage.sp to be initialised, or the uninitialised-property exception is thrown.
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.CarScenario;
import com.albevel.android.EqUserPreset;
import com.albevel.android.EqualizerPresets;

import java.util.Iterator;

public final class CarEqualizerApply extends X3.i_2 implements e4.e_2 {
    public final CarScenario scenario;

    public CarEqualizerApply(CarScenario scenario, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scenario = scenario;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CarEqualizerApply task = (CarEqualizerApply) i((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = R3.z_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CarEqualizerApply(this.scenario, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        E4.p_2 presets = EqualizerPresets.presets;
        String str = this.scenario.equalizerKey;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "key");

        if (!str.equals("")) {
            SharedPreferences prefs = AppStorage.sp;
            Object obj2 = null;
            if (prefs == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            // save the current equalizer settings once before overriding them
            if (prefs.getString("car_eq_backup", null) == null) {
                // The backup joins the enabled flag, the preset number and the band string with
                // '|'. For example, an enabled equalizer on preset 3 gives '1|3|' followed by the
                // bands.
                String strJoin = S3.m_2.B0(S3.n_2.e0(new String[]{AppStorage.isEqualizerEnabled() ? "1" : "0", String.valueOf(AppStorage.getEqualizerPreset()), AppStorage.getEqualizerBands()}), "|", null, null, null, 62);
                SharedPreferences prefs2 = AppStorage.sp;
                if (prefs2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                SharedPreferences.Editor editorEdit = prefs2.edit();
                // A null join result removes the key instead of storing null.
                if (strJoin == null) {
                    editorEdit.remove("car_eq_backup");
                } else {
                    editorEdit.putString("car_eq_backup", strJoin);
                }
                editorEdit.apply();
            }
            // apply the scenario's equalizer
            if (str.equals("off")) {
                // 'off' reapplies the stored preset and bands with false as the third argument.
                AppStorage.applyEqualizer(AppStorage.getEqualizerPreset(), AppStorage.getEqualizerBands(), false);
            } else if (n4.t_2.g0(str, "sys:", false)) {
                // The text after 'sys:' is turned into a preset number. When that yields null
                // nothing is applied, and otherwise the current bands are kept.
                Number presetIndex = n4.t_2.h0(n4.m_2.z0(str, "sys:"));
                if (presetIndex != null) {
                    AppStorage.applyEqualizer(presetIndex.intValue(), AppStorage.getEqualizerBands(), true);
                }
            } else if (n4.t_2.g0(str, "user:", false)) {
                // The first user preset whose id matches the text after 'user:' wins. With no
                // match obj2 stays null and nothing is applied.
                Iterator it = EqualizerPresets.userPresets().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((EqUserPreset) next).id, n4.m_2.z0(str, "user:"))) {
                        obj2 = next;
                        break;
                    }
                }
                EqUserPreset eqUserPreset = (EqUserPreset) obj2;
                if (eqUserPreset != null) {
                    E4.p_2 presets2 = EqualizerPresets.presets;
                    SharedPreferences prefs3 = AppStorage.sp;
                    // -1 is passed as the preset index together with the user preset's own bands.
                    AppStorage.applyEqualizer(-1, eqUserPreset.bands, true);
                }
            }
            Y.t_2 logEntries = DebugLog.logEntries;
            // Every non-empty key is logged under the 'car' tag, even when no preset matched.
            DebugLog.log("car", "equalizer: ".concat(str));
        }
        return R3.z_2.a;
    }
}
