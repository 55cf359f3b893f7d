/*
 * Composes a status banner from the title, the two flags, the icon and the flags int captured at
 * construction.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final G2.z_2 icon;
    public final int flags;
    public final String title;

    public ContentComposable(String str, boolean z, boolean z2, G2.z_2 configHolder, int i) {
        this.title = str;
        this.flagOne = z;
        this.flagTwo = z2;
        this.icon = configHolder;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The caller's change int is read and dropped. The banner gets flags with bit 0 forced on
        // instead, so a flags value of 6 reaches O.b_2.y as 7.
        int keyOf = O.b_2.y(this.flags | 1);
        PlayerSectionKt.showStatusBanner(this.title, this.flagOne, this.flagTwo, this.icon, (O.o_2) obj, keyOf);
        return Unit.INSTANCE;
    }
}
