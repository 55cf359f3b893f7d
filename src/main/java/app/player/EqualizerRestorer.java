/*
 * A coroutine body that restores an equalizer setting saved under "car_eq_backup" and deletes the
 * backup. The stored text is split on '|'. When at least three parts come back, part 0 equal to
 * "1" gives the boolean flag, part 1 gives the number, and part 2 is passed on as text to
 * NetworkUtils.saveEqualizer.
 */
package app.player;

import android.content.SharedPreferences;

import app.json.PlaybackState;
import com.albevel.android.EqualizerPresets;
import e4.Function2;
import kotlinx.coroutines.CoroutineScope;
import R3.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EqualizerRestorer extends X3.SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        EqualizerRestorer restorer = (EqualizerRestorer) i((kotlin.coroutines.Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously, and Unit is returned whatever it produces.
        restorer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        // The new instance captures no values, because the restore reads everything from
        // preferences.
        return new EqualizerRestorer(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PlaybackState presets = EqualizerPresets.presets;
        SharedPreferences sharedPreferences = NetworkUtils.prefs;
        // NetworkUtils.prefs must be set before this runs. Otherwise the uninitialized-property
        // exception named "sp" is thrown.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String string = sharedPreferences.getString("car_eq_backup", null);
        if (string != null) {
            SharedPreferences sharedPreferences2 = NetworkUtils.prefs;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // The key is removed before parsing, so a malformed backup is dropped rather than
            // tried again on the next run.
            editor.remove("car_eq_backup");
            editor.apply();
            List list = n4.m_2.C0(string, new char[]{'|'}, 2);
            if (list.size() >= 3) {
                boolean areEqual = Intrinsics.areEqual(list.get(0), "1");
                Integer intOrNull = n4.t_2.h0((String) list.get(1));
                // A number part that does not parse becomes -1. For example, "1|x|…" restores with
                // -1 and flag true.
                NetworkUtils.saveEqualizer(intOrNull != null ? intOrNull.intValue() : -1, (String) list.get(2), areEqual);
                DebugLog.log("car", "equalizer restored");
            }
        }
        return Unit.INSTANCE;
    }

    public EqualizerRestorer(int i3, kotlin.coroutines.Continuation continuation) {
        super(i3, continuation);
    }
}
