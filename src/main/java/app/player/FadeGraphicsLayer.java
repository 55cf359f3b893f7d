/*
 * Computes two values from the current value of an Animatable offset and a fixed distance, and
 * passes them to B and a on an h0.F_2 that wraps the incoming GraphicsLayerScope. type picks the
 * formula: 0 uses the offset shifted back by distance, 1 uses it shifted forward, and any other
 * value uses the offset unchanged with a symmetric ratio. The offset is read on every call, so the
 * values follow the animation as it stands at that moment.
 */
package app.player;

public final class FadeGraphicsLayer implements e4.c_2 {
    public final int type;
    public final androidx.compose.animation.core.Animatable offset;
    public final float distance;

    public FadeGraphicsLayer(androidx.compose.animation.core.Animatable offset, float distance, int type) {
        this.type = type;
        this.offset = offset;
        this.distance = distance;
    }

    @Override
    public final Object a(Object obj) {
        int type = this.type;
        h0.F_2 graphicsLayer = new h0.F_2((androidx.compose.ui.graphics.GraphicsLayerScope) obj);
        switch (type) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                androidx.compose.animation.core.Animatable offset = this.offset;
                float value = ((Number) offset.getValue()).floatValue();
                float distance = this.distance;
                // Example for type 0 with distance 100 and offset 40: B gets -60, and the ratio 40
                // / 100 = 0.4 is passed with bounds 0 and 1 to r0.c_2.N.
                graphicsLayer.B(value - distance);
                graphicsLayer.a(r0.c_2.N(((Number) offset.getValue()).floatValue() / distance, 0.0f, 1.0f));
                return R3.z_2.a;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                androidx.compose.animation.core.Animatable offset = this.offset;
                float value = ((Number) offset.getValue()).floatValue();
                float distance = this.distance;
                graphicsLayer.B(value + distance);
                // Type 1 mirrors type 0. With offset -40 and distance 100, B gets 60 and the ratio
                // is 40 / 100 = 0.4, so the ratio rises as the offset goes negative.
                graphicsLayer.a(r0.c_2.N(-((Number) offset.getValue()).floatValue() / distance, 0.0f, 1.0f));
                return R3.z_2.a;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                androidx.compose.animation.core.Animatable offset = this.offset;
                graphicsLayer.B(((Number) offset.getValue()).floatValue());
                // Example for the default type: B gets the raw offset, and the ratio is 1 minus
                // |offset| / distance. With distance 100, offset 0 gives 1, ±50 gives 0.5 and ±100
                // gives 0.
                graphicsLayer.a(r0.c_2.N(1.0f - Math.abs(((Number) offset.getValue()).floatValue()) / this.distance, 0.0f, 1.0f));
                return R3.z_2.a;
            }
        }
    }
}
