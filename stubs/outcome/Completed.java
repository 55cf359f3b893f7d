package outcome;

/** Stand-in for kotlin.Unit under the name outcome.Completed: INSTANCE is Unit.INSTANCE. */
public final class Completed {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
