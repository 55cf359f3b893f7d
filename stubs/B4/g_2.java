package B4;

import kotlinx.serialization.descriptors.SerialKind;

/** Stands for kotlinx.serialization.descriptors.SerialKind.ENUM (c). */
public final class g_2 {
    public static final SerialKind c = SerialKind.ENUM.INSTANCE;
}
