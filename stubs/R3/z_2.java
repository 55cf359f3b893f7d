package R3;

/** Stand-in for kotlin.Unit under the renamed name R3.z_2: {@code a} is Unit.INSTANCE. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
