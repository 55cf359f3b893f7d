package functions;

/** Stand-in for kotlin.jvm.functions.Function4 under the name functions.Callback4; the logic is in e4.Function4. */
public interface Callback4 extends e4.Function4 {
}
