/*
 * Function2 holder whose invoke switches on kind. Kind 0 composes AlbumScreens.showStatsScreen,
 * and the default case composes PlayerDialogs.QueueList, each from first and second. Kind 1 hands
 * a VolumeJob for a target float to q4.B_2.u with a scope. Kind 2 writes a pointer position
 * fraction into a MutableState. The expected type of first and second differs for each kind, and a
 * wrong pairing fails with a ClassCastException at the cast.
 */
package app.player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ControlLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ControlLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fills the same fields as the other constructor; the third argument is not stored, and kind
     * comes last here.
     */
    public ControlLambda(Object first, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object argument) {
        switch (this.kind) {
            case 0: {
                O.o_2 composer = (O.o_2) receiver;
                ((Integer) argument).getClass();
                int changedFlags = O.b_2.y(7);
                AlbumScreens.showStatsScreen((Function0) this.first, (Function2) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                t0.s_2 drawScope = new t0.s_2((androidx.compose.ui.input.pointer.PointerInputChange) receiver);
                float target = (Float) argument;
                Intrinsics.checkNotNullParameter(drawScope, "<unused var>");
                VolumeJob volumeJob = new VolumeJob((androidx.compose.animation.core.Animatable) this.second, target, null);
                // For this kind, first must be the CoroutineScope and second the Animatable that
                // VolumeJob receives along with the target.
                q4.B_2.u((kotlinx.coroutines.CoroutineScope) this.first, null, volumeJob, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                t0.s_2 change = new t0.s_2((androidx.compose.ui.input.pointer.PointerInputChange) receiver);
                ((Float) argument).floatValue();
                // The x coordinate is the float whose bits are the upper 32 bits of change.c,
                // divided by the upper 32 bits of the size built from first; for example 150.0
                // over 300 gives 0.5 before bounding to 0..1.
                Intrinsics.checkNotNullParameter(change, "change");
                // horizontal position of the change relative to the component width, clamped to 0..1
                Float fraction = r0.c_2.N(Float.intBitsToFloat((int) (change.c >> 32)) / (int) (new t0.H_2(this.first).G >> 32), 0.0f, 1.0f);
                ((androidx.compose.runtime.MutableState) this.second).setValue(fraction);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0, 1 or 2 reaches this branch; first must be a List and
                // second a G2.z_2.
                O.o_2 composer = (O.o_2) receiver;
                ((Integer) argument).getClass();
                int changedFlags = O.b_2.y(1);
                PlayerDialogs.QueueList((List) this.first, (G2.z_2) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
