/*
 * Renders the image at uri into a new bitmap sized from the requested width and height, scaled to
 * cover that frame and shifted by the offsets. It then hands the bitmap to onBitmap, or saves it
 * through AlbumScreens.saveBitmap when no callback is set. l returns the Boolean from that call.
 * It returns false when the source does not load, a size is not positive, or anything throws.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

public final class ArtworkRenderer extends X3.i_2 implements e4.e_2 {
    public Object scope;
    public final Context context;
    public final Uri uri;
    public final int width;
    public final int height;
    public final float scale;
    public final e4.c_2 onBitmap;
    public final float offsetX;
    public final float offsetY;

    public ArtworkRenderer(Context context, Uri uri, int width, int height, float scale, e4.c_2 onBitmap, float offsetX, float offsetY, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.onBitmap = onBitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((ArtworkRenderer) i((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object scope) {
        ArtworkRenderer renderer = new ArtworkRenderer(this.context, this.uri, this.width, this.height, this.scale, this.onBitmap, this.offsetX, this.offsetY, continuation);
        renderer.scope = scope;
        return renderer;
    }

    @Override
    public final Object l(Object previous) {
        R3.a_2.e(previous);
        Context context = this.context;
        Uri uri = this.uri;
        float scale = this.scale;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        Object result;
        try {
            boolean saved = false;
            Bitmap source = AppDataHelper.loadOrientedBitmap(context, uri);
            int width = this.width;
            int height = this.height;
            // A null source or a non-positive size skips rendering and leaves saved false.
            if (source != null && width > 0 && height > 0) {
                // Output width is capped at 1920 px; the height keeps the requested aspect ratio
                int outWidth = width <= 1920 ? width : 1920;
                float outWidthF = outWidth;
                float heightF = height;
                float widthF = width;
                // For example, 3840 by 2160 gives outWidth 1920 and outHeight 1920 * 2160 / 3840 =
                // 1080. The clamp below matters only for very wide requests, such as 5000 by 1,
                // which gives 0 and is raised to 1.
                int outHeight = (int) (outWidthF * heightF / widthF);
                if (outHeight < 1) {
                    outHeight = 1;
                }
                Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
                Canvas canvas = new Canvas(output);
                float ratio = outWidthF / widthF;
                // Uses cover scaling: the larger frame-to-source ratio wins, then scale and ratio
                // apply. For example, a 4000 by 3000 source in a 3840 by 2160 frame gives
                // max(0.96, 0.72) * 1 * 0.5 = 0.48. It is drawn at 1920 by 1440 and translated by
                // (0, -180) to centre it.
                float bitmapScale = Math.max(widthF / source.getWidth(), heightF / source.getHeight()) * scale * ratio;
                Matrix matrix = new Matrix();
                matrix.postScale(bitmapScale, bitmapScale);
                matrix.postTranslate(offsetX * ratio + (outWidthF / 2.0f - source.getWidth() * bitmapScale / 2.0f),
                        offsetY * ratio + (outHeight / 2.0f - source.getHeight() * bitmapScale / 2.0f));
                // Flag 2 is Paint.FILTER_BITMAP_FLAG. output is recycled right after onBitmap
                // returns, so a callback must not keep it.
                canvas.drawBitmap(source, matrix, new Paint(2));
                source.recycle();
                e4.c_2 onBitmap = this.onBitmap;
                saved = onBitmap != null ? ((Boolean) onBitmap.a(output)).booleanValue() : AlbumScreens.saveBitmap(context, output);
                output.recycle();
            }
            result = saved;
        } catch (Throwable th) {
            result = R3.a_2.b(th);
        }
        return result instanceof kotlin.Result.Failure ? Boolean.FALSE : result;
    }
}
