/*
 * Two callbacks share this class, picked by the constructor used. The seven-argument state
 * constructor sets variant 0: the callback takes a non-null token string, clears one flag, stores
 * the token and starts a login through PlaylistUi.login. The constructor taking lambdas and
 * strings sets variant 1: the callback fills a lazy column with three filter chip rows, then adds
 * a header and one row per playlist when the playlist list is non-empty. Field names follow
 * variant 1, and variant 0 reuses the same slots for other values.
 */
package app.player;

import android.content.Context;

import java.util.ArrayList;

public final class PlaylistRowsContent implements e4.c_2 {
    /**
     * Fixed by the constructor: 0 for the login callback and 1 for the lazy column content.
     */
    public final int variant;
    // Variant 0 keeps the login states, the scope and the context in these slots.
    public final Object items;
    public final Object selected;
    public final Object secondLabel;
    public final Object firstLabel;
    public final Object onSelect;
    public final Object thirdLabel;
    public final Object onClear;

    public PlaylistRowsContent(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Context context, androidx.compose.runtime.MutableState mutableState5) {
        this.variant = 0;
        this.items = mutableState;
        this.selected = mutableState2;
        this.secondLabel = coroutineScope;
        this.firstLabel = mutableState3;
        this.onSelect = mutableState4;
        this.thirdLabel = context;
        this.onClear = mutableState5;
    }

    public PlaylistRowsContent(e4.a_2 function0, e4.e_2 function2, String str, String str2, String str3, String str4, ArrayList arrayList) {
        this.variant = 1;
        this.items = arrayList;
        this.selected = str;
        this.firstLabel = str2;
        this.onSelect = function2;
        this.onClear = function0;
        this.secondLabel = str3;
        this.thirdLabel = str4;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "t");
                ((androidx.compose.runtime.MutableState) this.items).setValue(Boolean.FALSE);
                androidx.compose.runtime.MutableState tokenState = (androidx.compose.runtime.MutableState) this.selected;
                tokenState.setValue(str);
                Context context = (Context) this.thirdLabel;
                androidx.compose.runtime.MutableState clearState = (androidx.compose.runtime.MutableState) this.onClear;
                // Login receives the token both as the string argument and through tokenState,
                // which was updated just above.
                PlaylistUi.login((kotlinx.coroutines.CoroutineScope) this.secondLabel, (androidx.compose.runtime.MutableState) this.firstLabel, (androidx.compose.runtime.MutableState) this.onSelect, context, tokenState, clearState, str);
                return R3.z_2.a;
            default:
                y.f_2 lazyListScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                String selected = (String) this.selected;
                e4.Function2 function2 = (e4.Function2) this.onSelect;
                e4.Function0 function0 = (e4.Function0) this.onClear;
                // The three fixed rows share the selected value and both callbacks, and differ
                // only in their label and their index of 0, 1 or 2.
                FilterChipItem row1 = new FilterChipItem(selected, (String) this.firstLabel, function2, function0, 0);
                y.f_2.l(lazyListScope, new W.d_2(-1768388539, row1, true));
                FilterChipItem row2 = new FilterChipItem(selected, (String) this.secondLabel, function2, function0, 1);
                y.f_2.l(lazyListScope, new W.d_2(-906354756, row2, true));
                FilterChipItem row3 = new FilterChipItem(selected, (String) this.thirdLabel, function2, function0, 2);
                y.f_2.l(lazyListScope, new W.d_2(-1743149699, row3, true));
                ArrayList arrayList = (ArrayList) this.items;
                // With an empty list neither the header nor any playlist row is added, leaving
                // only the three fixed rows.
                if (!arrayList.isEmpty()) {
                    y.f_2.l(lazyListScope, ComposableSingletons.headerItem);
                    PreferenceSetter preferenceSetter = new PreferenceSetter(10);
                    int size = arrayList.size();
                    ListKeyLambda listKeyLambda = new ListKeyLambda(10, preferenceSetter, arrayList);
                    B.y_2 listTypeLambda = new B.y_2(12, arrayList);
                    SourcePlaylistRows listItemContent = new SourcePlaylistRows(arrayList, selected, function2, function0);
                    // Adds size rows in one call, with keys from ListKeyLambda, types from B.y_2
                    // and bodies from SourcePlaylistRows, all reading the same list.
                    lazyListScope.m(size, listKeyLambda, listTypeLambda, new W.d_2(-632812321, listItemContent, true));
                }
                return R3.z_2.a;
        }
    }
}
