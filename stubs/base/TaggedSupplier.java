package base;

import com.google.common.base.Supplier;

/** Stand-in for ExoPlayer.Builder's supplier lambdas (R8 lambda group: 1 = load control, 2 = media source factory). */
public final class TaggedSupplier implements Supplier<Object> {
    private final Object value;

    public TaggedSupplier(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
