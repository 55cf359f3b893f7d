package d;

import androidx.activity.OnBackPressedCallback;

/** Stand-in for androidx.activity.OnBackPressedCallback under the renamed name d.o_2: a = handleOnBackPressed. */
public abstract class o_2 extends OnBackPressedCallback {
    public o_2(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public final void handleOnBackPressed() {
        a();
    }
}
