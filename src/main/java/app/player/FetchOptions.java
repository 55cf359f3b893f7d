/*
 * Immutable set of fetch flags and values with two constructors, one of which fills label and
 * extra according to a bit mask.
 */
package app.player;

public final class FetchOptions {
    public final boolean active;
    public final Long value;
    public final boolean done;
    public final String label;
    public final Long extra;

    /**
     * Mask bit 8 makes the label null and otherwise sets it to "empty". Mask bit 16 makes extra
     * null and otherwise keeps the passed value. For example, mask 24 yields a null label and a
     * null extra.
     */
    public FetchOptions(boolean active, Long value, boolean done, Long extra, int mask) {
        this(active, value, done, (mask & 8) != 0 ? null : "empty", (mask & 16) != 0 ? null : extra);
    }

    public FetchOptions(boolean active, Long value, boolean done, String label, Long extra) {
        this.active = active;
        this.value = value;
        this.done = done;
        this.label = label;
        this.extra = extra;
    }
}
