/*
 * Row content for a text button: an ic_file icon at size 18 tinted with color, a spacer of 6, then
 * the R.string.object_file_et label in the same color with font weight O0.k_2.n.
 */
package app.player;

public final class TextButtonContent implements e4.f_2 {
    public final long color;

    public TextButtonContent(long color) {
        this.color = color;
    }

    @Override
    public final Object g(Object receiver, Object composerArg, Object num) {
        androidx.compose.foundation.layout.RowScope textButtonScope = (androidx.compose.foundation.layout.RowScope) receiver;
        O.o_2 composer = (O.o_2) composerArg;
        int flags = ((Number) num).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // Only R() runs when flags masked with 17 equal 16 and composer.B() is true; for example
        // flags 16 with B() true skips drawing, while flags 17 always draws.
        if ((flags & 17) != 16 || !composer.B()) {
            long iconColor = this.color;
            L.l0_2.a(r0.c_2.m0(R.drawable.ic_file, composer, 0), null, androidx.compose.foundation.layout.c_2.m(a0.o_2.a, 18), iconColor, composer, 432, 0);
            w.c_2.a(composer, androidx.compose.foundation.layout.c_2.q(a0.o_2.a, 6));
            String label = A1.j_2.V(R.string.object_file_et, composer);
            L.C2_2.b(label, null, this.color, 0L, O0.k_2.n, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        } else {
            composer.R();
        }
        return R3.z_2.a;
    }
}
