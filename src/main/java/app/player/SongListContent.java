/*
 * LazyColumn content builder for a song list. It wraps the received scope and passes m the song
 * count, an ItemKeys and an ItemGetter over the list, and a SongRow bound to the click, menu and
 * long-click callbacks. It then adds the footer through l only when asked to.
 */
package app.player;

import e4.Function1;
import e4.Function3;
import kotlin.jvm.internal.Intrinsics;
import y.LazyListScope;
import kotlin.Unit;
import W.ComposableLambdaImpl;

import java.util.List;

public final class SongListContent implements Function1 {
    public final List songs;
    public final boolean showFooter;
    public final List extraItems;
    public final boolean selectable;
    public final Function1 onClick;
    public final Function3 onMenu;
    public final Function1 onLongClick;

    public SongListContent(List list, boolean z, List list2, boolean z2, Function1 function1, Function3 function3, Function1 function12) {
        this.songs = list;
        this.showFooter = z;
        this.extraItems = list2;
        this.selectable = z2;
        this.onClick = function1;
        this.onMenu = function3;
        this.onLongClick = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = new LazyListScope((androidx.compose.foundation.lazy.LazyListScope) obj);
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        MultiLambda2 multiLambda2 = new MultiLambda2(10);
        List list = this.songs;
        int size = list.size();
        lazyListScope.m(size, new ItemKeys(7, multiLambda2, list), new ItemGetter(4, list), new ComposableLambdaImpl(-632812321, new SongRow(list, this.selectable, this.onClick, this.onMenu, this.onLongClick), true));
        // If showFooter is false or extraItems is empty, no footer is added.
        if (this.showFooter && !this.extraItems.isEmpty()) {
            LazyListScope.l(lazyListScope, ComposableSingletons3.footer);
        }
        return Unit.INSTANCE;
    }
}
