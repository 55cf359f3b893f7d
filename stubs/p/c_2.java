package p;

import androidx.compose.animation.core.Animatable;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Stands for androidx.compose.animation.core.Animatable's own steps of snapTo: a = clampToBounds,
 * b = endAnimation, e = set targetValue (its compiled accessors, which javac cannot name).
 */
public final class c_2 {
    /**
     * All three handles are looked up when this class loads, so an accessor that cannot be found
     * makes class initialisation fail, not the first call.
     */
    private static final MethodHandle CLAMP = accessor("access$clampToBounds", Object.class, Object.class);
    private static final MethodHandle END = accessor("access$endAnimation", void.class);
    private static final MethodHandle TARGET = accessor("access$setTargetValue", void.class, Object.class);

    public static Object a(Animatable animatable, Object value) {
        try {
            return CLAMP.invoke(animatable, value);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static void b(Animatable animatable) {
        try {
            END.invoke(animatable);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static void e(Animatable animatable, Object value) {
        try {
            TARGET.invoke(animatable, value);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    private static MethodHandle accessor(String name, Class<?> returns, Class<?>... more) {
        Class<?>[] params = new Class<?>[more.length + 1];
        params[0] = Animatable.class;
        System.arraycopy(more, 0, params, 1, more.length);
        try {
            return MethodHandles.publicLookup().findStatic(Animatable.class, name, MethodType.methodType(returns, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
