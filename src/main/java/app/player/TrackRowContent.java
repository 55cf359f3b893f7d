/*
 * Draws a track either as an album row or as a track info dialog, chosen by kind, when invoked
 * with a composer as the first argument.
 */
package app.player;

import com.albevel.android.Track;

public final class TrackRowContent implements e4.Function2 {
    public final int kind;
    public final Track track;
    public final e4.Function0 onClick;
    public final int flags;

    /**
     * Argument order: flags comes third and kind last.
     */
    public TrackRowContent(Track track, e4.Function0 function0, int i5, int i7) {
        this.kind = i7;
        this.track = track;
        this.onClick = function0;
        this.flags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // ORs 1 into flags before O.b_2.y, so flags 6 becomes 7 and flags 7 stays 7. Kinds
                // 1 and above both go to TrackInfoDialog.
                AlbumScreens.TrackRow(this.track, this.onClick, (O.Composer) obj, O.b_2.y(this.flags | 1));
                break;
            case 1:
                PlayerDialogs.TrackInfoDialog(this.track, this.onClick, (O.Composer) obj, O.b_2.y(this.flags | 1));
                break;
            default:
                PlayerDialogs.TrackInfoDialog(this.track, this.onClick, (O.Composer) obj, O.b_2.y(this.flags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
