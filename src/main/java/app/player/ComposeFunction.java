/*
 * Stores the arguments for one of two AlbumScreens calls so that h can replay that call later with
 * the composer it receives. The constructor that takes a kind stores a LoadResult, a flag and a
 * block for AlbumScreens.TrackList. The four-argument constructor fixes kind at 3 and stores a
 * flag, an e4.a_2 and a block for AlbumScreens.showTokenDialog. h returns R3.z_2.a after either
 * call.
 */
package app.player;

public final class ComposeFunction implements e4.e_2 {
    /**
     * Chooses the call in h: 0, 1 and 2 all lead to AlbumScreens.TrackList, and any other value
     * leads to showTokenDialog.
     */
    public final int kind;
    public final Object content;
    public final boolean visible;
    public final e4.e_2 block;
    public final int changedFlags;

    public ComposeFunction(LoadResult songs, boolean spotifyReady, e4.e_2 onOpenSpotify, int changed, int kind) {
        this.kind = kind;
        this.content = songs;
        this.visible = spotifyReady;
        this.block = onOpenSpotify;
        this.changedFlags = changed;
    }

    public ComposeFunction(boolean compact, e4.a_2 focusQueue, e4.e_2 intArray, int changed) {
        this.kind = 3;
        this.visible = compact;
        this.content = focusQueue;
        this.block = intArray;
        this.changedFlags = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int i = this.kind;
        O.o_2 composer = (O.o_2) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                {
                    // The result is unused, but the call throws NullPointerException if changed is
                    // null. The getClass call in the default case has the same effect.
                    changed.intValue();
                    // Sets the low bit of the stored flags before passing them through O.b_2.y.
                    // The composer's own changed value is ignored.
                    int updatedFlags = O.b_2.y(this.changedFlags | 1);
                    AlbumScreens.TrackList((LoadResult) this.content, this.visible, this.block, composer, updatedFlags);
                    return R3.z_2.a;
                }
            case 1:
                {
                    changed.intValue();
                    int updatedFlags = O.b_2.y(this.changedFlags | 1);
                    AlbumScreens.TrackList((LoadResult) this.content, this.visible, this.block, composer, updatedFlags);
                    return R3.z_2.a;
                }
            case 2:
                {
                    changed.intValue();
                    int updatedFlags = O.b_2.y(this.changedFlags | 1);
                    AlbumScreens.TrackList((LoadResult) this.content, this.visible, this.block, composer, updatedFlags);
                    return R3.z_2.a;
                }
            default:
                {
                    changed.getClass();
                    int updatedFlags = O.b_2.y(this.changedFlags | 1);
                    // The cast holds only for objects built by the four-argument constructor,
                    // because the other constructor stores a LoadResult in content.
                    e4.a_2 callback = (e4.a_2) this.content;
                    e4.e_2 contentBlock = this.block;
                    AlbumScreens.showTokenDialog(this.visible, callback, contentBlock, composer, updatedFlags);
                    return R3.z_2.a;
                }
        }
    }
}
