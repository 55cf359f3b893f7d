/*
 * Graphics-layer block driven by one progress value. Kind 0 passes progress straight to a. Any
 * other kind gives m and o the same scale, 8% of progress below 1, and sets a to 1 minus half of
 * progress.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleLayerBlock implements Function1 {
    public final int kind;
    public final float progress;

    public ScaleLayerBlock(float progress, int kind) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object layerArg) {
        int kind = this.kind;
        h0.F_2 layer = new h0.F_2((androidx.compose.ui.graphics.GraphicsLayerScope) layerArg);
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.a(this.progress);
                return Unit.INSTANCE;
            default: {
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                float progress = this.progress;
                // At progress 0 this gives scale 1 and a of 1; at progress 1, scale 0.92 and a of
                // 0.5.
                float scale = 1.0f - (0.08f * progress);
                layer.m(scale);
                layer.o(scale);
                layer.a(1.0f - (progress * 0.5f));
                return Unit.INSTANCE;
            }
        }
    }
}
