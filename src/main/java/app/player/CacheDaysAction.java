/*
 * Zero-argument action whose behaviour is fixed by the constructor used. Kind 0 calls a
 * two-argument function with a list and the element at index value. Kind 1 applies a new
 * cache-days setting: it clears a boolean state first. Only when value differs from
 * AppStorage.cacheDays does it store value there, write "cache_days" to SharedPreferences and
 * launch CacheTrimTask on App.scope with the second state.
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.App;

import java.util.ArrayList;

public final class CacheDaysAction implements e4.a_2 {
    public final int kind;
    public final int value;
    public final Object target;
    public final Object data;

    public CacheDaysAction(int i, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 1;
        this.value = i;
        this.target = mutableState;
        this.data = mutableState2;
    }

    public CacheDaysAction(e4.e_2 function2, ArrayList arrayList, int i) {
        this.kind = 0;
        this.target = function2;
        this.data = arrayList;
        this.value = i;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.data;
                ((e4.e_2) this.target).h(arrayList, arrayList.get(this.value));
                return R3.z_2.a;
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue(Boolean.FALSE);
                androidx.compose.runtime.MutableState cacheDays = AppStorage.cacheDays;
                int i = ((Number) cacheDays.getValue()).intValue();
                int i2 = this.value;
                if (i != i2) {
                    cacheDays.setValue(i2);
                    SharedPreferences sharedPreferences = AppStorage.sp;
                    // AppStorage.sp must be initialised first; when it is null this throws
                    // UninitializedPropertyAccessException after cacheDays has already been set to
                    // the new value.
                    if (sharedPreferences == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                    sharedPreferences.edit().putInt("cache_days", i2).apply();
                    App.Companion.getClass();
                    q4.B_2.u(App.scope, null, new CacheTrimTask((androidx.compose.runtime.MutableState) this.data, null), 3);
                }
                return R3.z_2.a;
        }
    }
}
