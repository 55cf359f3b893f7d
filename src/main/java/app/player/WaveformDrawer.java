/*
 * Draw callback that paints one vertical bar per amplitude in the list across the canvas. Bars up
 * to the current progress fraction get one colour and the rest another. Progress comes from
 * positionState when that is set, otherwise from fallbackPosition. With highlight on, bars near
 * the progress point grow by an amount scaled by the value of progressState.
 */
package app.player;

import java.util.List;

public final class WaveformDrawer implements e4.c_2 {
    public final List bars;
    public final float fallbackPosition;
    public final boolean highlight;
    public final androidx.compose.runtime.MutableState positionState;
    public final androidx.compose.runtime.State progressState;
    public final long playedColor;
    public final long unplayedColor;

    public WaveformDrawer(List list, float fallbackPosition, androidx.compose.runtime.State progressState, androidx.compose.runtime.MutableState positionState, boolean highlight, long playedColor, long unplayedColor) {
        this.bars = list;
        this.fallbackPosition = fallbackPosition;
        this.progressState = progressState;
        this.positionState = positionState;
        this.highlight = highlight;
        this.playedColor = playedColor;
        this.unplayedColor = unplayedColor;
    }

    @Override
    public final Object a(Object obj) {
        j0.d_2 scope = new j0.d_2((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        List list = this.bars;
        int size = list.size();
        // An empty list draws nothing, which also avoids dividing the width by zero.
        if (size != 0) {
            // The long from scope.d() is unpacked as a width from the high 32 bits and a height
            // from the low 32 bits.
            float width = Float.intBitsToFloat((int) (scope.d() >> 32));
            float count = size;
            float slotWidth = width / count;
            Float position = (Float) this.positionState.getValue();
            float progress = position != null ? position.floatValue() : this.fallbackPosition;
            androidx.compose.runtime.State animation = this.progressState;
            float animatedValue = animation != null ? ((Number) animation.getValue()).floatValue() : 0.0f;
            int i = 0;
            for (Object item : list) {
                int next = i + 1;
                if (i < 0) {
                    S3.n_2.j0();
                    throw null;
                }
                float amplitude = ((Number) item).floatValue();
                // Each bar sits at i/count, so with 50 bars, bar 25 is at 0.5 and is drawn in
                // playedColor once progress reaches 0.5.
                float barFraction = i / count;
                float barHeight = Float.intBitsToFloat((int) (scope.d() & 4294967295L)) * amplitude;
                if (this.highlight) {
                    float distance = Math.abs(barFraction - progress);
                    if (distance < 0.035f) {
                        // Bars within 0.035 of progress gain up to 0.3 times animatedValue times
                        // amplitude, tapering to nothing at that distance. For example, amplitude
                        // 0.5, distance 0 and animatedValue 1 scale the height by 1.15.
                        barHeight *= ((1.0f - (distance / 0.035f)) * (0.3f * animatedValue) * amplitude) + 1.0f;
                    }
                }
                float clampedHeight = r0.c_2.N(barHeight, 2.0f, Float.intBitsToFloat((int) (scope.d() & 4294967295L)));
                long color = barFraction <= progress ? this.playedColor : this.unplayedColor;
                // Each bar takes 70% of its slot, starting 15% in, with a corner radius of half
                // its width. A 300-wide canvas with 50 bars gives slots of 6, bars 4.2 wide at
                // offset 0.9, and radius 2.1.
                float left = (i * slotWidth) + (0.15f * slotWidth);
                // Half of the leftover height goes above the bar, which centres it vertically on
                // the canvas.
                float top = (Float.intBitsToFloat((int) (scope.d() & 4294967295L)) - clampedHeight) / 2.0f;
                // Two floats packed into one long: first value in the high 32 bits, second in the low 32 bits
                long topLeft = (Float.floatToRawIntBits(top) & 4294967295L) | ((long) Float.floatToRawIntBits(left) << 32);
                long barSize = (Float.floatToRawIntBits(clampedHeight) & 4294967295L) | ((long) Float.floatToRawIntBits(0.7f * slotWidth) << 32);
                float radius = 0.35f * slotWidth;
                j0.d_2.h(scope, color, topLeft, barSize, ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L), null, 240);
                i = next;
            }
        }
        return R3.z_2.a;
    }
}
