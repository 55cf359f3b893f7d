package R2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;
import app.imageloader.ImageLoaderProvider;
import coil.ImageLoader;
import coil.compose.AsyncImageKt;
import coil.compose.EqualityDelegate;
import kotlin.jvm.functions.Function1;

/**
 * Stands for coil.compose's AsyncImage (b(model, modifier, contentDescription, composer, changed,
 * default)). The build dropped the one argument every call gave, contentScale = Crop; the flags
 * are the singleton AsyncImage's; the image loader comes from the app's ImageLoaderProvider (coil's
 * Coil.imageLoader), so the call goes to the AsyncImage that takes a loader, its default bits moved
 * past the loader's place. Reached through a MethodHandle, since javac cannot name a method with '-'.
 */
public final class q_2 {
    private static final MethodHandle ASYNC_IMAGE;

    static {
        try {
            ASYNC_IMAGE = MethodHandles.publicLookup().findStatic(AsyncImageKt.class, "AsyncImage-QgsmV_s",
                    MethodType.methodType(void.class, Object.class, String.class, ImageLoader.class, Modifier.class, Function1.class, Function1.class,
                            Alignment.class, ContentScale.class, float.class, ColorFilter.class, int.class, boolean.class,
                            EqualityDelegate.class, Composer.class, int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void b(Object model, Object modifier, String contentDescription, Object composer, int changed, int dflt) {
        try {
            Composer c = (Composer) composer;
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ASYNC_IMAGE.invoke(model, contentDescription, ImageLoaderProvider.getImageLoader(context), (Modifier) modifier, (Function1) null, (Function1) null, (Alignment) null,
                    ContentScale.Companion.getCrop(), 1f, (ColorFilter) null, 0, true, (EqualityDelegate) null,
                    c, changed & 1, 0, (dflt & 3) | (dflt >> 2 << 3));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
