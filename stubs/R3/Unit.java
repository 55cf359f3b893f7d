package R3;

/** Stand-in for kotlin.Unit under the name R3.Unit: INSTANCE and {@code a} are Unit.INSTANCE. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = INSTANCE;
}
