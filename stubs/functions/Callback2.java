package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under the name functions.Callback2; the logic is in e4.Function2. */
public interface Callback2 extends e4.Function2 {
}
