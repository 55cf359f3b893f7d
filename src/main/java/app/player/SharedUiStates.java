/*
 * Three app-wide Compose states: one value starting as null and two flags starting as false. reset
 * puts all three back to those starting values, so reading them after reset matches a fresh start.
 */
package app.player;

public abstract class SharedUiStates {
    public static final androidx.compose.runtime.MutableState sharedValue;
    public static final androidx.compose.runtime.MutableState primaryFlag;
    public static final androidx.compose.runtime.MutableState secondaryFlag;

    static {
        sharedValue = O.b_2.r(null);
        Boolean boolFalse = Boolean.FALSE;
        primaryFlag = O.b_2.r(boolFalse);
        secondaryFlag = O.b_2.r(boolFalse);
    }

    public static void reset() {
        sharedValue.setValue(null);
        Boolean boolFalse = Boolean.FALSE;
        primaryFlag.setValue(boolFalse);
        secondaryFlag.setValue(boolFalse);
    }
}
