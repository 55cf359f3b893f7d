/*
 * Draws one row of a lazy list for the item at a given index, with kind choosing the item type: 0
 * for Artist, 1 for LocalPlaylist and any other value for Playlist. Each branch folds the results
 * of g on the scope and e on the index into the changed bits, then asks O whether to draw, and
 * calls R if not. A drawn row is an AlbumScreens.MediaRow given a title, a subtitle and a
 * remembered ItemClickAction tied to the item and to the shared selection state.
 */
package app.player;

import com.albevel.android.Artist;
import com.albevel.android.LocalPlaylist;
import com.albevel.android.Playlist;
import com.albevel.android.TrackUser;

import java.util.ArrayList;

import ui.ItemClickAction;

public final class ListItemContent extends f4.k_2 implements e4.g_2 {
    public final int kind;
    /**
     * Indexed directly by the row index, so it must hold at least as many items as the list asks
     * for, or get throws.
     */
    public final ArrayList items;
    public final androidx.compose.runtime.MutableState selection;

    public ListItemContent(ArrayList arrayList, androidx.compose.runtime.MutableState mutableState, int i) {
        super(4);
        this.kind = i;
        this.items = arrayList;
        this.selection = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        String subtitle;
        String subtitle2;
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                O.o_2 composer = (O.o_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 4 or 2 are added only when neither bit of 6 is already set, and likewise 32
                // or 16 for 48, so bits supplied by the caller are kept. For example, changed 0
                // with g and e both false becomes 2 | 16 = 18; 18 & 147 is 18, not 146, so O gets
                // true.
                if ((changed & 6) == 0) {
                    changed |= composer.g(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.e(index) ? 32 : 16;
                }
                if (composer.O(changed & 1, (changed & 147) != 146)) {
                    Artist artist = (Artist) this.items.get(index);
                    composer.W(-622822232);
                    String name = artist.name;
                    // Every artist row uses the same resource string as subtitle; only the name
                    // and imageUrl vary per row.
                    subtitle = A1.j_2.V(2131361811, composer);
                    composer.W(-1267008535);
                    boolean artistChanged = composer.g(artist);
                    Object slot = composer.L();
                    Object emptySlot = O.k_2.a;
                    // The click action is rebuilt only when artistChanged is true or the slot is
                    // empty; artists pass code 1 to ItemClickAction, local playlists 2 and
                    // playlists 3.
                    if (artistChanged || slot == emptySlot) {
                        slot = new ItemClickAction(1, artist, this.selection);
                        composer.h0(slot);
                    }
                    composer.p(false);
                    AlbumScreens.MediaRow(2130968641, name, subtitle, artist.imageUrl, null, true, false, false, (e4.a_2) slot, composer, 196608, 208);
                    composer.p(false);
                } else {
                    composer.R();
                }
                return R3.z_2.a;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope scope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index2 = ((Number) obj2).intValue();
                O.o_2 composer2 = (O.o_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.g(scope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.e(index2) ? 32 : 16;
                }
                if (composer2.O(changed2 & 1, (147 & changed2) != 146)) {
                    LocalPlaylist localPlaylist = (LocalPlaylist) this.items.get(index2);
                    composer2.W(-623870838);
                    String str = localPlaylist.title;
                    composer2.W(-1992817321);
                    composer2.W(-254531208);
                    // A local-only playlist gets a prefix built from a resource string and " · ";
                    // otherwise the prefix is empty and the details begin with the track-count
                    // text.
                    String str2 = localPlaylist.localOnly ? A0.H_2.l(A1.j_2.V(2131362279, composer2), " \u00b7 ") : "";
                    composer2.p(false);
                    String details = A0.H_2.l(str2, A1.j_2.W(2131362468, new Object[]{localPlaylist.trackCount()}, composer2));
                    // Downloaded playlists get " · " and a further resource string appended by
                    // plain concatenation after the count text.
                    if (localPlaylist.isDownloaded()) {
                        details = details + " \u00b7 " + A1.j_2.V(2131362289, composer2);
                    }
                    composer2.p(false);
                    Playlist playlist = localPlaylist.toPlaylist();
                    boolean downloaded = localPlaylist.isDownloaded();
                    // A playlist counts as private only if its visibility equals "private" and it
                    // is not local-only; visibility "private" with localOnly true gives false.
                    boolean isPrivate = kotlin.jvm.internal.Intrinsics.areEqual(localPlaylist.visibility, "private") && !localPlaylist.localOnly;
                    composer2.W(-1267040873);
                    // Unlike the other two branches this check calls i rather than g on the item;
                    // either way a true result or an empty slot rebuilds the action.
                    boolean playlistChanged = composer2.i(localPlaylist);
                    Object slot2 = composer2.L();
                    Object emptySlot2 = O.k_2.a;
                    if (playlistChanged || slot2 == emptySlot2) {
                        slot2 = new ItemClickAction(2, localPlaylist, this.selection);
                        composer2.h0(slot2);
                    }
                    composer2.p(false);
                    AlbumScreens.MediaRow(2130968620, str, details, null, playlist, false, downloaded, isPrivate, (e4.a_2) slot2, composer2, 0, 40);
                    composer2.p(false);
                } else {
                    composer2.R();
                }
                return R3.z_2.a;
            default:
                androidx.compose.foundation.lazy.LazyItemScope scope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index3 = ((Number) obj2).intValue();
                O.o_2 composer3 = (O.o_2) obj3;
                int changed3 = ((Number) obj4).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.g(scope3) ? 4 : 2;
                }
                if ((changed3 & 48) == 0) {
                    changed3 |= composer3.e(index3) ? 32 : 16;
                }
                if (composer3.O(changed3 & 1, (147 & changed3) != 146)) {
                    Playlist playlist2 = (Playlist) this.items.get(index3);
                    composer3.W(-623321859);
                    String name2 = playlist2.title;
                    TrackUser trackUser = playlist2.user;
                    String userName = trackUser != null ? trackUser.username : null;
                    composer3.W(-1267029563);
                    // With no user, or a user whose username is null, the subtitle falls back to
                    // the track-count resource filled with trackCount; otherwise the username
                    // alone is shown.
                    subtitle2 = userName == null ? A1.j_2.W(2131362468, new Object[]{Integer.valueOf(playlist2.trackCount)}, composer3) : userName;
                    composer3.p(false);
                    composer3.W(-1267025241);
                    boolean playlistChanged2 = composer3.g(playlist2);
                    Object slot3 = composer3.L();
                    Object emptySlot3 = O.k_2.a;
                    if (playlistChanged2 || slot3 == emptySlot3) {
                        slot3 = new ItemClickAction(3, playlist2, this.selection);
                        composer3.h0(slot3);
                    }
                    composer3.p(false);
                    // Playlist rows pass no image URL and false for all three flags, while local
                    // playlist rows pass their downloaded and private state.
                    AlbumScreens.MediaRow(2130968620, name2, subtitle2, null, playlist2, false, false, false, (e4.a_2) slot3, composer3, 0, 232);
                    composer3.p(false);
                } else {
                    composer3.R();
                }
                return R3.z_2.a;
        }
    }
}
