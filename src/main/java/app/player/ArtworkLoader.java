/*
 * Supplies a static composition local and rememberArtwork, which keeps a remembered Uri state per
 * urn and shows AlbumScreens.ImageCropDialog while that state is non-null. The state is built anew
 * whenever urnChanged is true. On each call a launcher is obtained from P2.a_2.I with an O3.t_2
 * contract and a StateSetter2 bound to that same state. The crop dialog's callbacks come from
 * StateAction, StringCallback and ToastLambda. rememberArtwork returns a remembered PickerLauncher
 * around the launcher, so callers get a zero-argument action.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ArtworkLoader {
    public static final androidx.compose.runtime.ProvidableCompositionLocal artworkLocal;

    static {
        // StaticProvidableCompositionLocal takes this StepAction as its default factory, so
        // readers with no provider above them get whatever StepAction(5) produces.
        StepAction stepAction = new StepAction(5);
        artworkLocal = new androidx.compose.runtime.StaticProvidableCompositionLocal(stepAction);
    }

    public static final e4.a_2 rememberArtwork(String urn, O.o_2 composer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urn, "urn");
        composer.W(-1000581002);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.W(-336988514);
        boolean urnChanged = composer.g(urn);
        Object slot = composer.L();
        Object emptySlot = O.k_2.a;
        // A changed urn replaces the state with a new O.b_2.r(null), so a Uri set for one urn does
        // not carry over to the next; the emptySlot check covers the first pass, when nothing is
        // stored yet.
        if (urnChanged || slot == emptySlot) {
            slot = O.b_2.r(null);
            composer.h0(slot);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) slot;
        composer.p(false);
        O3.t_2 contract = new O3.t_2(false);
        composer.W(-336984154);
        boolean stateChanged = composer.g(mutableState);
        Object slot2 = composer.L();
        // Keyed on the state object, so the StateSetter2 is rebuilt whenever a new state replaced
        // the old one and never keeps pointing at the discarded state.
        if (stateChanged || slot2 == emptySlot) {
            slot2 = new StateSetter2(mutableState, 27);
            composer.h0(slot2);
        }
        e4.c_2 function1 = (e4.c_2) slot2;
        composer.p(false);
        e.j_2 launcher = P2.a_2.I(contract, function1, composer, 0);
        Uri uri = (Uri) mutableState.getValue();
        composer.W(-336981651);
        if (uri != null) {
            composer.W(-1459941118);
            boolean stateChanged2 = composer.g(mutableState);
            Object slot3 = composer.L();
            if (stateChanged2 || slot3 == emptySlot) {
                slot3 = new StateAction(mutableState, 0);
                composer.h0(slot3);
            }
            e4.a_2 function0 = (e4.a_2) slot3;
            composer.p(false);
            Float valueOf = Float.valueOf(1.0f);
            composer.W(-1459939088);
            boolean urnChanged2 = composer.g(urn);
            Object slot4 = composer.L();
            if (urnChanged2 || slot4 == emptySlot) {
                slot4 = new StringCallback(urn, 5);
                composer.h0(slot4);
            }
            e4.c_2 function12 = (e4.c_2) slot4;
            composer.p(false);
            composer.W(-1459937463);
            // The bitwise | makes both g and i run on every pass, where || would skip i once g
            // returned true; the ToastLambda is rebuilt if either check is true or the slot is
            // empty.
            boolean inputsChanged = composer.g(mutableState) | composer.i(context);
            Object slot5 = composer.L();
            if (inputsChanged || slot5 == emptySlot) {
                slot5 = new ToastLambda(context, mutableState, 2);
                composer.h0(slot5);
            }
            composer.p(false);
            AlbumScreens.ImageCropDialog(uri, function0, valueOf, function12, (e4.c_2) slot5, composer, 384, 0);
        }
        // Pairs with W(-336981651) before the if, so the W and p calls stay balanced whether or
        // not the dialog branch ran.
        composer.p(false);
        composer.W(-336966496);
        boolean launcherChanged = composer.i(launcher);
        Object slot6 = composer.L();
        if (launcherChanged || slot6 == emptySlot) {
            slot6 = new PickerLauncher(launcher, 6);
            composer.h0(slot6);
        }
        e4.a_2 function02 = (e4.a_2) slot6;
        composer.p(false);
        // Pairs with W(-1000581002) at the start of the method.
        composer.p(false);
        return function02;
    }
}
