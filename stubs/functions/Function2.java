package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under the name functions.Function2; the logic is in e4.Function2. */
public interface Function2 extends e4.Function2 {
}
