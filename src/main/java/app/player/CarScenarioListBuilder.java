/*
 * Fills a lazy column with one item per track. Keys come from ItemKeyLambda built over a
 * PreferenceSetter, content types come from a lambda over the same list, and each row is drawn by
 * ScenarioListItem. Every row gets all six captured values: tracks, items, state, scenario, title
 * and subtitle.
 */
package app.player;

import com.albevel.android.CarScenario;
import e4.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class CarScenarioListBuilder implements Function1 {
    public final ArrayList tracks;
    public final List items;
    public final androidx.compose.runtime.MutableState state;
    public final CarScenario scenario;
    public final String title;
    public final String subtitle;

    public CarScenarioListBuilder(ArrayList arrayList, List list, androidx.compose.runtime.MutableState mutableState, CarScenario carScenario, String str, String str2) {
        this.tracks = arrayList;
        this.items = list;
        this.state = mutableState;
        this.scenario = carScenario;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        y.f_2 lazyListScope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        PreferenceSetter keyFactory = new PreferenceSetter(9);
        ArrayList tracks = this.tracks;
        // The item count is read when the column content is built, so later changes to the list
        // show up only when this lambda runs again.
        int size = tracks.size();
        ItemKeyLambda itemKeyLambda = new ItemKeyLambda(9, keyFactory, tracks);
        B.y_2 contentTypeLambda = new B.y_2(11, tracks);
        List items = this.items;
        String title = this.title;
        String subtitle = this.subtitle;
        androidx.compose.runtime.MutableState state = this.state;
        CarScenario scenario = this.scenario;
        // The key lambda, content-type lambda and row content all receive the same tracks list, so
        // indices from 0 to size-1 line up across all three.
        lazyListScope.m(size, itemKeyLambda, contentTypeLambda, new W.d_2(-632812321, new ScenarioListItem(tracks, items, state, scenario, title, subtitle), true));
        return Unit.INSTANCE;
    }
}
