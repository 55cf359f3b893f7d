package app.player;

import com.albevel.android.Playlist;

public final class PlaylistRowLambda implements e4.e_2 {
    public final int variant;
    public final Object item;
    public final float offsetX;
    public final float offsetY;
    public final int flags;
    public final int changed;

    public PlaylistRowLambda(Object item, float offsetX, float offsetY, int flags, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.flags = flags;
        this.changed = changed;
    }

    @Override public final Object h(Object obj, Object obj0) {
        // Variant 0 passes item untyped; every other variant casts it to Playlist, so there item
        // must be a Playlist or a ClassCastException follows.
        switch (this.variant) {
            case 0:
            {
                O.o_2 composer = (O.o_2) obj;
                ((Integer) obj0).getClass();
                // The stored flags are always passed with bit 1 set through O.b_2.y, while changed
                // goes through unchanged.
                FlowOps.showLabelOrPlaceholder(this.item, this.offsetX, this.offsetY, composer, O.b_2.y(this.flags | 1), changed);
                return R3.z_2.a;
            }
            default:
            {
                O.o_2 composer = (O.o_2) obj;
                ((Integer) obj0).getClass();
                FlowOps.PlaylistCover((Playlist) this.item, this.offsetX, this.offsetY, composer, O.b_2.y(this.flags | 1), changed);
                return R3.z_2.a;
            }
        }
    }
}
