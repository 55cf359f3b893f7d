/*
 * Restart lambda that runs QueueActionsKt.SettingRow again with the title, summary, checked and
 * enabled values, the change handler and the flag words captured at construction. The second
 * argument is only null-checked and is otherwise ignored.
 */
package app.player;

public final class ScreenContentRenderer implements e4.Function2 {
    public final String title;
    public final String summary;
    public final boolean checked;
    public final boolean enabled;
    public final e4.c_2 onCheckedChange;
    public final int changed;
    public final int defaults;

    public ScreenContentRenderer(String title, String summary, boolean checked, boolean enabled, e4.c_2 onCheckedChange, int changed, int defaults) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured change flags before converting them; the defaults
        // word is passed on unchanged.
        int updatedChanged = O.b_2.y(this.changed | 1);
        QueueActionsKt.SettingRow(this.title, this.summary, this.checked, this.enabled, this.onCheckedChange, composer, updatedChanged, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
