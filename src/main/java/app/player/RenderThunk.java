/*
 * Restart callback that redraws the artist list. Given a Composer and an int that it reads but
 * ignores, it calls AlbumScreens.showArtistList with the list, flags, callbacks and scale captured
 * at construction.
 */
package app.player;

import e4.Function0;
import e4.Function1;
import e4.Function2;
import O.Composer;
import kotlin.Unit;

import java.util.List;

public final class RenderThunk implements Function2 {
    public final int variant;
    public final List items;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onAction;
    public final Function1 onItem;
    public final float scale;
    public final int changed;

    public RenderThunk(List list, boolean z, boolean z2, Function0 function0, Function1 function1, float f, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.enabled = z;
        this.selected = z2;
        this.onAction = function0;
        this.onItem = function1;
        this.scale = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored changed value goes through O.b_2.y with its lowest bit set; for
                // example, changed 4 becomes 5 before the call.
                AlbumScreens.showArtistList(this.items, this.enabled, this.selected, this.onAction, this.onItem, this.scale, composer, O.b_2.y(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 makes the same call with the same arguments.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AlbumScreens.showArtistList(this.items, this.enabled, this.selected, this.onAction, this.onItem, this.scale, composer2, O.b_2.y(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
