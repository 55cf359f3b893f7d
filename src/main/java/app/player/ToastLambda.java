/*
 * Callback taking a boolean outcome. It always sets the shared state to null first, then may call
 * A0.H_2.u with an id chosen by type and outcome.
 */
package app.player;

import android.content.Context;

public final class ToastLambda implements e4.c_2 {
    public final int type;
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ToastLambda(Context context, androidx.compose.runtime.MutableState state, int type) {
        this.type = type;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object a(Object obj) {
        int type = this.type;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        androidx.compose.runtime.MutableState state = this.state;
        Context context = this.context;
        switch (type) {
            case 0:
                // Type 0 always calls A0.H_2.u with last argument 1, using 2131362032 for true and
                // 2131362031 for false.
                state.setValue(null);
                int messageId = 2131362032;
                if (!booleanValue) {
                    messageId = 2131362031;
                }
                A0.H_2.u(context, messageId, context, 1);
                return R3.z_2.a;
            case 1:
                state.setValue(null);
                // Type 1 calls it only for false, with last argument 0. True just clears the
                // state.
                if (!booleanValue) {
                    A0.H_2.u(context, 2131361834, context, 0);
                }
                return R3.z_2.a;
            default:
                state.setValue(null);
                // Any other type always calls it with last argument 0: 2131361936 for true, and
                // for false the same id type 1 uses.
                int resultId = 2131361936;
                if (!booleanValue) {
                    resultId = 2131361834;
                }
                A0.H_2.u(context, resultId, context, 0);
                return R3.z_2.a;
        }
    }
}
