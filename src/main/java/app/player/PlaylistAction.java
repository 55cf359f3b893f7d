/*
 * Runs one of three playlist actions chosen by kind, using four untyped fields whose meaning
 * depends on the kind and on the constructor used. Kind 0 enqueues a track list read from a
 * Compose state, kind 1 reports a playlist choice, and any other kind adds a track to a local
 * playlist; kinds 1 and 2 finish by calling the callback.
 */
package app.player;

import android.content.Context;

import com.albevel.android.LocalPlaylist;
import com.albevel.android.LocalPlaylistManager;
import com.albevel.android.Playlist;
import com.albevel.android.Track;

import java.util.List;

public final class PlaylistAction implements e4.Function0 {
    public final Object callback;
    public final Object element;
    public final int kind;
    public final Object name;
    public final Object target;

    @Override // e4.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.callback;
        Object obj2 = this.name;
        Object obj3 = this.element;
        Object obj4 = this.target;
        switch (this.kind) {
            case 0:
                List list = (List) ((androidx.compose.runtime.MutableState) obj).getValue();
                // The source tag is the name with a prefix, so "rock" gives "catalog:rock".
                String source = "catalog:".concat((String) obj2);
                CatalogKt.enqueueTracks((G2.ConfigHolder) obj4, list, (Track) obj3, false, source, null, 88);
                return unit;
            case 1:
                // The Function2 receives the caller's name and the playlist's name, and only then
                // does the callback run.
                Playlist playlist = (Playlist) obj4;
                ((e4.Function2) obj3).invoke((String) obj2, playlist.name);
                ((e4.Function0) obj).invoke();
                return unit;
            default:
                LocalPlaylistManager localPlaylistManager = LocalPlaylistManager.INSTANCE;
                String playlistId = ((LocalPlaylist) obj4).id;
                // Which toast message resource is shown depends on whether the track was added.
                int message = localPlaylistManager.addTrackToPlaylist((Track) obj3, playlistId) ? 2131361800 : 2131362276;
                Context context = (Context) obj2;
                A0.ToastHelper.showToast(context, message, context, 0);
                ((e4.Function0) obj).invoke();
                return unit;
        }
    }

    /**
     * Arguments arrive in the order target, track, name, callback; kind 1 uses the other
     * constructor, which stores a String and two functions in these fields.
     */
    public PlaylistAction(Object obj, Track track, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.element = track;
        this.name = obj3;
        this.callback = obj4;
    }

    public PlaylistAction(String name, Playlist playlist, e4.Function2 function2, e4.Function0 function0) {
        this.kind = 1;
        this.name = name;
        this.target = playlist;
        this.element = function2;
        this.callback = function0;
    }
}
