/*
 * A one-argument callback whose behaviour is fixed by the constructor that built it. Kind 0, from
 * (offset, items, source), takes a PlaybackStatus and returns a copy carrying the index after
 * offset, the size of items and at most the last 200 entries of the source list. Kind 1, from
 * (items, offset, source), fills a LazyColumn scope with one row per item, giving each
 * SelectableItemRow the list, offset and the G2.z_2 source.
 */
package app.player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class EqPresetListMapper implements e4.c_2 {
    public final int kind;
    public final int offset;
    public final List items;
    /**
     * Declared as Object because kind 0 stores a List and kind 1 a G2.z_2; each branch of a casts
     * it to the type its constructor took.
     */
    public final Object source;

    public EqPresetListMapper(int offset, List items, List source) {
        this.kind = 0;
        this.offset = offset;
        this.items = items;
        this.source = source;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackStatus updateStatus = (PlaybackStatus) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateStatus, "it");
                // Example: offset 4 gives nextIndex 5.
                int nextIndex = this.offset + 1;
                int size2 = this.items.size();
                List takeLast = (List) this.source;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(takeLast, "<this>");
                int size3 = takeLast.size();
                List lastItems;
                // Keep at most the last 200 entries.
                if (200 >= size3) {
                    // With 200 or fewer entries the whole list goes to S3.m_2.O0 instead of being
                    // copied here.
                    lastItems = S3.m_2.O0(takeLast);
                } else {
                    ArrayList tail = new ArrayList<>(200);
                    // RandomAccess lists are read by index; others use one listIterator starting
                    // at size3 - 200 so each element is reached once. Example: 250 entries keep
                    // indices 50 through 249.
                    if (takeLast instanceof RandomAccess) {
                        for (int index = size3 - 200; index < size3; index++) {
                            tail.add(takeLast.get(index));
                        }
                    } else {
                        Iterator iterator = takeLast.listIterator(size3 - 200);
                        while (iterator.hasNext()) {
                            tail.add(iterator.next());
                        }
                    }
                    lastItems = tail;
                }
                // Only the index, the item count and the trimmed list come from here; the
                // remaining arguments are null, 0 or false, together with 911.
                return PlaybackStatus.copy(updateStatus, null, null, 0, nextIndex, size2, lastItems, null, 0, false, 911);
            default:
                y.f_2 scope = new y.f_2((androidx.compose.foundation.lazy.LazyListScope) obj);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List list = this.items;
                int count = list.size();
                // The row count and ItemGetter read the same list, so the number of rows and their
                // lookups agree.
                ItemGetter value = new ItemGetter(7, list);
                int selectedIndex = this.offset;
                scope.m(count, null, value, new W.d_2(-1091073711, new SelectableItemRow(list, selectedIndex, (G2.z_2) this.source), true));
                return R3.z_2.a;
        }
    }

    public EqPresetListMapper(List items, int offset, G2.z_2 source) {
        this.kind = 1;
        this.items = items;
        this.offset = offset;
        this.source = source;
    }
}
