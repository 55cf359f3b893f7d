/*
 * Runs one of two playlist actions, chosen by which constructor built the object. The first shows
 * the entries of a list state that pass a filter; the second hands an incremented counter to a
 * PlaylistLoader3 when a flag is clear. The fields are shared by both cases and hold different
 * types in each, so invoke casts them back per case.
 */
package app.player;

import com.albevel.android.Playlist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaylistTask implements e4.Function0 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value like
     * 1.
     */
    public final int caseIndex;
    public final Object scope;
    public final Object target;
    public final Object extra;
    public final androidx.compose.runtime.MutableState playlistState;
    public final Object callback;
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState countState;

    /**
     * Case 0 layout: scope is the config holder, target the title string, extra the filter
     * predicate, and callback the Function3 handed on to FlowCombiner.
     */
    public PlaylistTask(G2.ConfigHolder holder, String str, e4.Function1 function1, androidx.compose.runtime.MutableState mutableState, e4.Function3 function3, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.caseIndex = 0;
        this.scope = holder;
        this.target = str;
        this.extra = function1;
        this.playlistState = mutableState;
        this.callback = function3;
        this.flagState = mutableState2;
        this.countState = mutableState3;
    }

    /**
     * Case 1 layout: playlistState holds a number, flagState a Boolean, target the Playlist; extra
     * and callback are two more states passed to PlaylistLoader3.
     */
    public PlaylistTask(androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState2, Playlist playlist, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5) {
        this.caseIndex = 1;
        this.playlistState = mutableState;
        this.scope = coroutineScope;
        this.flagState = mutableState2;
        this.target = playlist;
        this.countState = mutableState3;
        this.extra = mutableState4;
        this.callback = mutableState5;
    }

    @Override
    public final Object invoke() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Object obj = this.scope;
        final Object obj2 = this.callback;
        final Object obj3 = this.extra;
        final Object obj4 = this.target;
        switch (this.caseIndex) {
            case 0:
                TextUtils2 textUtils2 = TextUtils2.INSTANCE;
                List items = (List) this.playlistState.getValue();
                e4.Function1 filter = (e4.Function1) obj3;
                ArrayList filtered = new ArrayList();
                // Keeps the original order of the list. A predicate result that is null or not a
                // Boolean throws when it is cast or unboxed.
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if ((Boolean) filter.invoke(item)) {
                        filtered.add(item);
                    }
                }
                // FlowCombiner receives the same predicate and the three states, not the filtered
                // list.
                TextUtils2.showItems((G2.ConfigHolder) obj, (String) obj4, filtered, new FlowCombiner((e4.Function3) obj2, filter, this.playlistState, this.flagState, this.countState, null, 0), 8);
                return unit;
            default:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.playlistState;
                // Reads the counter before checking the flag: with a stored 2, the loader is built
                // with 3, and the state itself is not incremented here.
                int intValue = ((Number) mutableState.getValue()).intValue() + 1;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.flagState;
                Playlist playlist = (Playlist) obj4;
                androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) this.countState;
                androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) obj3;
                androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) obj2;
                // When flagState is true the action does nothing, so repeated calls while it is
                // set start no second loader.
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    q4.B_2.u((kotlinx.coroutines.CoroutineScope) obj, null, new PlaylistLoader3(mutableState2, playlist, intValue, mutableState3, mutableState, mutableState4, mutableState5, null), 3);
                }
                return unit;
        }
    }
}
