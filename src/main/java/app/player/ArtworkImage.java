/*
 * Captures the arguments of one FlowOps.ImageCropDialog call so that h can repeat the call with
 * the same values and a composer supplied at that time.
 */
package app.player;

import android.net.Uri;

public final class ArtworkImage implements e4.e_2 {
    public final Uri uri;
    public final e4.a_2 onDismiss;
    public final Float aspectRatio;
    public final e4.c_2 onCropped;
    public final e4.c_2 onFailed;
    public final int changed;
    public final int defaults;

    public ArtworkImage(Uri uri, e4.a_2 onDismiss, Float aspectRatio, e4.c_2 onCropped, e4.c_2 onFailed, int changed, int defaults) {
        this.uri = uri;
        this.onDismiss = onDismiss;
        this.aspectRatio = aspectRatio;
        this.onCropped = onCropped;
        this.onFailed = onFailed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        ((Integer) obj2).getClass();
        // The stored changed bits are OR'd with 1 and passed through O.b_2.y before the call,
        // while defaults is forwarded unchanged.
        int updatedChanged = O.b_2.y(this.changed | 1);
        FlowOps.ImageCropDialog(this.uri, this.onDismiss, this.aspectRatio, this.onCropped, this.onFailed, composer, updatedChanged, this.defaults);
        return R3.z_2.a;
    }
}
