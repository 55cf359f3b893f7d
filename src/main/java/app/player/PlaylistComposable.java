/*
 * Function2 that keeps every PlaylistRow argument so the row can be invoked again with a composer.
 * invoke forwards all stored fields unchanged.
 */
package app.player;

import com.albevel.android.Playlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Function2;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class PlaylistComposable implements Function2 {
    public final int position;
    public final String title;
    public final String subtitle;
    public final String artworkUrl;
    public final Playlist playlist;
    public final boolean isLoading;
    public final boolean isEditable;
    public final boolean isSelected;
    public final Function0 onAction;
    public final int changeFlags;
    public final int flags;

    public PlaylistComposable(int position, String title, String subtitle, String artworkUrl, Playlist playlist, boolean isLoading, boolean isEditable, boolean isSelected, Function0 onAction, int changeFlags, int flags) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.artworkUrl = artworkUrl;
        this.playlist = playlist;
        this.isLoading = isLoading;
        this.isEditable = isEditable;
        this.isSelected = isSelected;
        this.onAction = onAction;
        this.changeFlags = changeFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changeFlags has bit 0 set first (e.g. 0 becomes 1), while flags is passed through as is.
        AlbumScreens.PlaylistRow(this.position, this.title, this.subtitle, this.artworkUrl, this.playlist, this.isLoading, this.isEditable, this.isSelected, this.onAction, composer, ComposeRuntime.updateChangedFlags(this.changeFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
