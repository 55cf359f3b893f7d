/*
 * Two-argument callback that redraws FlowOps.ArtistContent with the title, click handler, content,
 * slot and enabled flag it captured.
 */
package app.player;

public final class ScreenContentLambda2 implements e4.e_2 {
    public final String title;
    public final e4.a_2 onClick;
    public final e4.e_2 content;
    public final e4.c_2 slot;
    public final boolean enabled;

    public ScreenContentLambda2(String str, e4.a_2 function0, e4.e_2 function2, e4.c_2 function1, boolean z, int i) {
        this.title = str;
        this.onClick = function0;
        this.content = function2;
        this.slot = function1;
        this.enabled = z;
    }

    @Override public final Object h(Object obj, Object obj0) {
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj0).getClass();
        // The composer comes from the first argument, and the second must be a non-null Integer
        // that only serves the cast.
        FlowOps.ArtistContent(this.title, this.onClick, this.content, this.slot, this.enabled, composer, O.b_2.y(1));
        return R3.z_2.a;
    }
}
