package jvmsupport;

/** Stand-in for kotlin.jvm.internal.Lambda under the name jvmsupport.LambdaBase; the logic is in f4.k_2. */
public abstract class LambdaBase extends f4.k_2 {
    public LambdaBase(int arity) {
        super(arity);
    }
}
