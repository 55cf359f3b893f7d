/*
 * Draw callback that fills the whole area with one color and then paints a brush over a
 * left-aligned strip whose width is the progress value times the full width.
 */
package app.player;

public final class ProgressOverlay implements e4.c_2 {
    public final long color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final androidx.compose.runtime.State progress;

    public ProgressOverlay(long color, androidx.compose.ui.graphics.Brush brush, androidx.compose.runtime.State progress) {
        this.color = color;
        this.brush = brush;
        this.progress = progress;
    }

    @Override
    public final Object a(Object obj) {
        z0.I_2 scope = new z0.I_2((androidx.compose.ui.graphics.drawscope.ContentDrawScope) obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawWithContent");
        // The solid color is drawn first, so the brush strip lands on top of it.
        j0.d_2.A(scope, this.color, 0L, 0L, 126);
        j0.d_2 drawScope = scope.i;
        // The size is packed into a long: the high 32 bits hold the width's float bits and the low
        // 32 bits hold the height's.
        float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        // The progress is read on every draw and used unclamped. For example, 0.25 on a width of
        // 400 gives 100; a value above 1 would extend past the width.
        float filledWidth = ((Number) this.progress.getValue()).floatValue() * width;
        float height = Float.intBitsToFloat((int) (drawScope.d() & 4294967295L));
        // Packs the filled width and the full height into one size value.
        long filledSize = ((long) Float.floatToRawIntBits(filledWidth) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        // The brush is drawn at offset 0 with the packed size, so the strip always starts at the
        // left edge and spans the full height.
        j0.d_2.p(scope, this.brush, 0L, filledSize, 0.0f, null, 122);
        return R3.z_2.a;
    }
}
