package P2;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for statics the build merged under the name P2.a_2: k = closeFinally, b = Dialog,
 * I = rememberLauncherForActivityResult (its launcher as e.j_2).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void b(Object onDismissRequest, Object properties, Object content, Composer composer, int changed,
            int defaults) {
        // Object arguments are cast here, so a wrong type throws ClassCastException at run time,
        // where Compose's typed Dialog would not compile.
        AndroidDialog_androidKt.Dialog((Function0) onDismissRequest, (DialogProperties) properties,
                (Function2) content, composer, changed, defaults);
    }

    public static e.j_2 I(ActivityResultContract contract, Object onResult, Composer composer, int changed) {
        return new e.j_2(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult,
                composer, changed));
    }
}
