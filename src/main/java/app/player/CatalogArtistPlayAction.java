/*
 * Plays an artist's tracks from a catalog screen when invoked. The track list comes from
 * tracksState, or from artist.l while that state holds an empty list. Kind 0 keeps only the tracks
 * that RadioManager.isPlayable accepts and starts playback at the first of them. Any other kind
 * hands the whole list, unfiltered, to RadioManager.playCollection. Both paths tag playback with a
 * source of "catalog:" plus catalogId.
 */
package app.player;

import base.UnitValue;
import collections.Lists;
import com.albevel.android.CatalogArtist;
import com.albevel.android.Track;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import config.ConfigHolder;
import e4.Function0;

import java.util.ArrayList;
import java.util.List;

public final class CatalogArtistPlayAction implements Function0 {

    /**
     * Selects the branch in invoke: 0 plays the filtered tracks, and any other value plays the
     * collection.
     */
    public final int kind;
    public final ConfigHolder queue;
    public final String catalogId;
    public final MutableState tracksState;
    public final CatalogArtist artist;

    public CatalogArtistPlayAction(ConfigHolder queue, String str, MutableState mutableState, CatalogArtist catalogArtist, int i8) {
        this.kind = i8;
        this.queue = queue;
        this.catalogId = str;
        this.tracksState = mutableState;
        this.artist = catalogArtist;
    }

    @Override
    public final Object invoke() {
        int i8 = this.kind;
        CatalogArtist catalogArtist = this.artist;
        State state = this.tracksState;
        String str2 = this.catalogId;
        switch (i8) {
            case 0:
                List list = (List) state.getValue();
                // Only an empty state list triggers the fallback to artist.l.
                if (list.isEmpty()) {
                    list = catalogArtist.l;
                }
                RadioManager radioManager = RadioManager.INSTANCE;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (RadioManager.isPlayable((Track) obj)) {
                        arrayList.add(obj);
                    }
                }
                // When no track passes isPlayable, nothing is played and invoke still returns
                // UnitValue.INSTANCE.
                if (!arrayList.isEmpty()) {
                    RadioManager radioManager2 = RadioManager.INSTANCE;
                    Track track = (Track) Lists.first(arrayList);
                    // For example, a catalogId of "abc" gives the source "catalog:abc".
                    String source = "catalog:".concat(str2);
                    RadioManager.playTracks(this.queue, arrayList, track, false, source, null, 88);
                }
                break;
            default:
                RadioManager radioManager4 = RadioManager.INSTANCE;
                String str4 = "catalog:".concat(str2);
                List list3 = (List) state.getValue();
                if (list3.isEmpty()) {
                    list3 = catalogArtist.l;
                }
                RadioManager.playCollection(this.queue, str4, list3, null, 24);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
