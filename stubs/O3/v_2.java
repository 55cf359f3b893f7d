package O3;

import android.content.Context;
import android.content.Intent;
import com.journeyapps.barcodescanner.ScanOptions;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for zxing-android-embedded's ScanOptions under the renamed name O3.v_2, whose private
 * fields the code sets directly: a = moreExtras, b = desiredBarcodeFormats; both go on to the real
 * options when the scan intent is made.
 */
public class v_2 extends ScanOptions {
    public final HashMap<String, Object> a = new HashMap<>(3);
    public Collection<String> b;

    @Override
    public Intent createScanIntent(Context context) {
        setDesiredBarcodeFormats(b);
        for (Map.Entry<String, Object> extra : a.entrySet()) addExtra(extra.getKey(), extra.getValue());
        return super.createScanIntent(context);
    }
}
