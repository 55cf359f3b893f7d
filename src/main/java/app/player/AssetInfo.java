package app.player;

public final class AssetInfo {
    public final String name;
    public final long size;
    public final boolean enabled;

    /**
     * The arguments are ordered size, name, enabled, which differs from the field order.
     */
    public AssetInfo(long size, String name, boolean enabled) {
        this.name = name;
        this.size = size;
        this.enabled = enabled;
    }
}
