/*
 * Zero-argument callback that writes into a captured MutableState: variants 0 and 1 store value,
 * and any other variant stores Boolean.FALSE and evicts value from ImageCache.
 */
package app.player;

import android.content.SharedPreferences;

public final class StringStateSetter implements e4.a_2 {
    public final int variant;
    public final String value;
    public final androidx.compose.runtime.MutableState state;

    public StringStateSetter(String value, androidx.compose.runtime.MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override public final Object b() {
        // The variant decides whether the state receives a String or a Boolean, so each variant
        // must be paired with a state of the matching type.
        switch(this.variant) {
            case 0:
            {
                this.state.setValue(this.value);
                return R3.z_2.a;
            }
            case 1:
            {
                this.state.setValue(this.value);
                return R3.z_2.a;
            }
            default:
            {
                this.state.setValue(Boolean.FALSE);
                SharedPreferences prefs = ImageCache.prefs;
                ImageCache.evict(this.value);
                return R3.z_2.a;
            }
        }
    }
}
