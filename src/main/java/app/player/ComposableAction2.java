/*
 * Draws a section title for one of three screens. invoke casts its arguments to a composer and an
 * Integer, then passes label to the SectionTitle of the screen that kind selects.
 */
package app.player;

public final class ComposableAction2 implements e4.Function2 {
    public final int kind;
    public final String label;

    public ComposableAction2(int i5, int i7, String str) {
        this.kind = i7;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final O.Composer composer = (O.Composer) obj;
        final int iIntValue = ((Integer) obj2).intValue();
        // Kind 0 picks AlbumScreens and 1 picks PlaylistUi; any other value, negatives included,
        // falls to PlayerDialogs.
        switch (kind) {
            case 0:
                int yVar2 = O.b_2.y(1);
                AlbumScreens.SectionTitle(this.label, composer, yVar2);
                break;
            case 1:
                int yVar22 = O.b_2.y(1);
                PlaylistUi.SectionTitle(this.label, composer, yVar22);
                break;
            default:
                int yVar23 = O.b_2.y(1);
                PlayerDialogs.SectionTitle(this.label, composer, yVar23);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
