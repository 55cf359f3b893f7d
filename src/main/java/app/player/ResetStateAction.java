/*
 * A no-argument callback that resets or sets one MutableState captured at construction. caseIndex
 * selects what is written: a boolean, null, ProfileStateIdle, one of the option singletons, or a
 * derived list. Every case returns Unit except case 23, which returns the current value.
 */
package app.player;

import G2.ConfigHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import e4.Function0;

import java.util.List;

public final class ResetStateAction implements Function0 {
    public final MutableState state;
    public final int caseIndex;

    public ResetStateAction(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ProfileStateIdle idle = ProfileStateIdle.INSTANCE;
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState target = this.state;
        // Several cases write the same value, for example cases 1 to 4 all write false. Different
        // indices can share an action.
        switch (this.caseIndex) {
            case 0:
                target.setValue(Boolean.TRUE);
                break;
            case 1:
                target.setValue(false);
                break;
            case 2:
                target.setValue(Boolean.FALSE);
                break;
            case 3:
                target.setValue(Boolean.FALSE);
                break;
            case 4:
                target.setValue(Boolean.FALSE);
                break;
            case 5:
                target.setValue(Boolean.TRUE);
                break;
            case 6:
                target.setValue(null);
                break;
            case 7:
                target.setValue(false);
                break;
            case 8:
                // Cases 8 and 9 write through FlowOps.writeBoolState instead of setting the value
                // directly.
                FlowOps.writeBoolState(target, true);
                break;
            case 9:
                FlowOps.writeBoolState(target, false);
                break;
            case 10:
                // Cases 10 to 12 put the state back to ProfileStateIdle.
                target.setValue(idle);
                break;
            case 11:
                target.setValue(idle);
                break;
            case 12:
                target.setValue(idle);
                break;
            case 13:
                target.setValue(null);
                break;
            case 14:
                target.setValue(false);
                break;
            case 15:
                target.setValue(false);
                break;
            case 16:
                target.setValue(Boolean.FALSE);
                break;
            case 17:
                // Cases 17 to 20 select one of four option singletons.
                target.setValue(ThirdOption.INSTANCE);
                break;
            case 18:
                target.setValue(FirstOption.INSTANCE);
                break;
            case 19:
                target.setValue(FourthOption.INSTANCE);
                break;
            case 20:
                target.setValue(SecondOption.INSTANCE);
                break;
            case 21:
                target.setValue(Boolean.FALSE);
                break;
            case 22:
                target.setValue(Boolean.TRUE);
                break;
            case 23:
                androidx.compose.foundation.text.KeyboardOptions style = AdvancedSettingsScreen.style;
                // Case 23 writes nothing. It returns the state's current value cast to
                // ConfigHolder, so the caller receives that value instead of Unit.
                return (ConfigHolder) target.getValue();
            case 24:
                // Cases 24 and 25 go through AdvancedSettingsScreen.writeState with false and
                // true.
                AdvancedSettingsScreen.writeState(target, false);
                break;
            case 25:
                AdvancedSettingsScreen.writeState(target, true);
                break;
            case 26:
                target.setValue(false);
                break;
            case 27:
                style = AdvancedSettingsScreen.style;
                // Case 27 reads the current list and stores the result of S3.m_2.s0 on it,
                // replacing the state's value with that derived list.
                List<?> _list = (List) target.getValue();
                target.setValue(S3.m_2.s0(_list));
                break;
            case 28:
                style = AdvancedSettingsScreen.style;
                // Case 28 and any higher index clear the state to null.
                target.setValue(null);
                break;
            default:
                style = AdvancedSettingsScreen.style;
                target.setValue(null);
        }

        return unit;
    }
}
