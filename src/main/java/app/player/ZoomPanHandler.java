/*
 * Applies one transform-gesture step to three shared MutableState values. Scale becomes the result
 * of r0.c_2.N applied to the current scale times zoom, with 1.0f and 6.0f. The pan vector is
 * unpacked and added to offsetX and offsetY.
 */
package app.player;

public final class ZoomPanHandler implements e4.g_2 {
    public final androidx.compose.runtime.MutableState scale;
    public final androidx.compose.runtime.MutableState offsetX;
    public final androidx.compose.runtime.MutableState offsetY;

    public ZoomPanHandler(androidx.compose.runtime.MutableState scale, androidx.compose.runtime.MutableState offsetX, androidx.compose.runtime.MutableState offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object e(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        g0.b_2 centroid = new g0.b_2(centroidArg);
        g0.b_2 pan = new g0.b_2(panArg);
        float zoom = ((Float) zoomArg).floatValue();
        ((Float) rotationArg).floatValue();

        this.scale.setValue(r0.c_2.N(((Number) this.scale.getValue()).floatValue() * zoom, 1.0f, 6.0f));
        // The pan offset is packed into a long: x in the high 32 bits, y in the low 32 bits
        this.offsetX.setValue(Float.valueOf(((Number) this.offsetX.getValue()).floatValue() + Float.intBitsToFloat((int) (pan.a >> 32))));
        // Example: a pan.a of 0x3F80000040000000 unpacks to x = 1.0f and y = 2.0f, adding 1 to
        // offsetX and 2 to offsetY.
        this.offsetY.setValue(Float.valueOf(((Number) this.offsetY.getValue()).floatValue() + Float.intBitsToFloat((int) (pan.a & 4294967295L))));
        return R3.z_2.a;
    }
}
