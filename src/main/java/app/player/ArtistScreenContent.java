/*
 * Builds the rows of the artist screen's LazyColumn each time the list content is composed. The
 * constructor captures the artist, the navigator, the artist name, a coroutine scope, the list
 * state and six observable state holders. invoke reads the current tab from one of those holders
 * and picks which rows to emit. Every build starts with the artist header row and ends with a
 * shared footer row. Between them come one of four things: the tracks with their empty and end
 * rows, the filtered tracks, the artist's own items, or a single content row.
 */
package app.player;

import com.albevel.android.CatalogArtist;
import e4.Function1;
import kotlin.jvm.internal.Intrinsics;
import G2.ConfigHolder;
import O.ListState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import y.LazyListScope;
import W.ComposableLambdaImpl;
import F0.IllegalSourceException;
import A0.KeyLambda;
import app.json.JsonLambda;
import kotlin.Unit;

import java.util.List;

public final class ArtistScreenContent implements Function1 {
    public final CatalogArtist $artist;
    /**
     * Read only on the filtered tab (ordinal 1), and also handed to the header row.
     */
    public final MutableState $filteredTracks$delegate;
    public final MutableState $header$delegate;
    public final ListState $listState;
    public final String $name;
    public final ConfigHolder $navigator;
    public final MutableState $reachedEnd$delegate;
    public final CoroutineScope $scope;
    public final MutableState $showEmpty$delegate;
    public final MutableState $tab$delegate;
    public final MutableState $tracks$delegate;

    public ArtistScreenContent(CatalogArtist catalogArtist, MutableState mutableState, ConfigHolder configHolder, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope2, ListState listState) {
        this.$artist = catalogArtist;
        this.$tracks$delegate = mutableState;
        this.$navigator = configHolder;
        this.$name = str;
        this.$filteredTracks$delegate = mutableState2;
        this.$tab$delegate = mutableState3;
        this.$header$delegate = mutableState4;
        this.$showEmpty$delegate = mutableState5;
        this.$reachedEnd$delegate = mutableState6;
        this.$scope = coroutineScope2;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The artist header row comes first on every tab; it receives the navigator, the name and
        // the tracks, filtered-tracks and tab states.
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-33665844, new ArtistItem(this.$artist, this.$tracks$delegate, this.$navigator, this.$name, this.$filteredTracks$delegate, this.$tab$delegate), true);
        LazyListScope.item(lazyListScope, composableLambda);
        // The tab is read once per build; ordinals 0 to 3 each produce their own rows, and any
        // other ordinal throws IllegalSourceException instead of rendering.
        int iOrdinal = ((ArtistTab) this.$tab$delegate.getValue()).ordinal();
        if (iOrdinal == 0) {
            MutableState mutableState = this.$header$delegate;
            // On tab 0, the first row after the header is built from the header state.
            ArtistSectionsContent artistSectionsContent = new ArtistSectionsContent(mutableState, 1);
            LazyListScope.item(lazyListScope, new ComposableLambdaImpl(-625894444, artistSectionsContent, true));
            // The count, key lambda, item getter and row content all capture this one list
            // instance, so every index the lazy list asks for refers to the same list.
            List list = (List) this.$tracks$delegate.getValue();
            JsonLambda jsonLambda = new JsonLambda(12);
            int size = list.size();
            KeyLambda keyLambda = new KeyLambda(29, jsonLambda, list);
            ItemGetter itemGetter = new ItemGetter(0, list);
            ArtistTracksLambda artistTracksLambda = new ArtistTracksLambda(list, this.$navigator, this.$tracks$delegate, this.$name, 0);
            lazyListScope.items(size, keyLambda, itemGetter, new ComposableLambdaImpl(-632812321, artistTracksLambda, true));
            // With an empty track list, exactly one empty row appears, chosen by showEmpty: true
            // gives emptyShownItem and false gives emptyHiddenItem.
            if (((Boolean) this.$showEmpty$delegate.getValue()).booleanValue() && ((List) this.$tracks$delegate.getValue()).isEmpty()) {
                LazyListScope.item(lazyListScope, ComposableSingletons3.emptyShownItem);
            }
            // When reachedEnd is set and tracks exist, one more row follows them; it gets the
            // header state (mutableState above), the scope, the list state and the reachedEnd and
            // showEmpty states.
            if (((Boolean) this.$reachedEnd$delegate.getValue()).booleanValue() && !((List) this.$tracks$delegate.getValue()).isEmpty()) {
                CoroutineScope coroutineScope2 = this.$scope;
                LibraryContent libraryContent = new LibraryContent(this.$showEmpty$delegate, coroutineScope2, this.$name, mutableState, this.$tracks$delegate, this.$listState, this.$reachedEnd$delegate);
                LazyListScope.item(lazyListScope, new ComposableLambdaImpl(-630145214, libraryContent, true));
            }
            if (!((Boolean) this.$showEmpty$delegate.getValue()).booleanValue() && ((List) this.$tracks$delegate.getValue()).isEmpty()) {
                LazyListScope.item(lazyListScope, ComposableSingletons3.emptyHiddenItem);
            }
        } else if (iOrdinal == 1) {
            List list2 = (List) this.$filteredTracks$delegate.getValue();
            JsonLambda jsonLambda2 = new JsonLambda(17);
            int size2 = list2.size();
            ItemKeyLambda itemKeyLambda = new ItemKeyLambda(1, jsonLambda2, list2);
            ItemGetter itemGetter2 = new ItemGetter(2, list2);
            TrackItemContent trackItemContent = new TrackItemContent(1, list2);
            lazyListScope.items(size2, itemKeyLambda, itemGetter2, new ComposableLambdaImpl(-632812321, trackItemContent, true));
        } else if (iOrdinal == 2) {
            JsonLambda jsonLambda3 = new JsonLambda(13);
            // Tab 2 lists the artist object's own items, which are not read from any of the
            // mutable states.
            List list3 = this.$artist.items;
            int size3 = list3.size();
            ItemKeyLambda itemKeyLambda2 = new ItemKeyLambda(0, jsonLambda3, list3);
            ItemGetter itemGetter3 = new ItemGetter(1, list3);
            TrackItemContent trackItemContent2 = new TrackItemContent(0, list3);
            lazyListScope.items(size3, itemKeyLambda2, itemGetter3, new ComposableLambdaImpl(-632812321, trackItemContent2, true));
        } else {
            if (iOrdinal != 3) {
                throw new IllegalSourceException();
            }
            // Tab 3 shows a single row built from the artist.
            ArtistContentLambda artistContentLambda = new ArtistContentLambda(2, this.$artist);
            LazyListScope.item(lazyListScope, new ComposableLambdaImpl(628418061, artistContentLambda, true));
        }
        // The footer closes every tab. For example, tab 0 with three tracks and reachedEnd true
        // yields seven rows: header, section row, three tracks, the end row and the footer.
        LazyListScope.item(lazyListScope, ComposableSingletons3.footerItem);
        return Unit.INSTANCE;
    }
}
