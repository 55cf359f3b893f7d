/*
 * Function1 callbacks that update a pair of Compose states, with variant choosing how the argument
 * is applied. Inside invoke, mutableState2 is primaryState and mutableState is secondaryState.
 * Every branch writes primaryState before secondaryState, and in branch 2 that first write goes
 * through StateHelpers.setFlag.
 */
package app.player;

import com.albevel.android.CarScenario;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateCallback implements Function1 {
    public final int variant;
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState secondaryState;

    public StateUpdateCallback(int i, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.variant = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.secondaryState;
        androidx.compose.runtime.MutableState mutableState2 = this.primaryState;
        switch (this.variant) {
            case 0:
                // The packed value holds two ints: the high 32 bits and the low 32 bits
                long j = new W0.l_2(obj).a;
                // For example, j = (100L << 32) | 200 sets primaryState to 100 and secondaryState
                // to 200. A low word of 0xFFFFFFFF becomes -1 after the int cast.
                mutableState2.setValue(Integer.valueOf((int) (j >> 32)));
                mutableState.setValue(Integer.valueOf((int) (4294967295L & j)));
                return unit;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String trim = n4.m_2.M0(it).toString();
                // When no token can be extracted, the trimmed input itself is stored, so every
                // non-null input ends up in primaryState.
                String extractAccessToken = SettingsActionsKt.extractAccessToken(trim);
                if (extractAccessToken == null) {
                    extractAccessToken = trim;
                }
                mutableState2.setValue(extractAccessToken);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                String urn = (String) obj;
                Intrinsics.checkNotNullParameter(urn, "urn");
                StateHelpers.setFlag(mutableState2, false);
                mutableState.setValue(urn);
                return unit;
            case 3:
                Float f = (Float) obj;
                // getClass() throws on a null Float before either state changes.
                f.getClass();
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(f);
                return unit;
            default:
                Map it2 = (Map) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                CarScenario carScenario = (CarScenario) mutableState2.getValue();
                // A new CarScenario is built from the current value with the map as copy's third
                // argument, and secondaryState is then cleared to null.
                mutableState2.setValue(CarScenario.copy(carScenario, null, it2, null, null, false, false, null, 251));
                mutableState.setValue(null);
                return unit;
        }
    }
}
