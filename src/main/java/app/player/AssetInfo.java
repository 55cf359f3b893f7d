package app.player;

public final class AssetInfo {
    public final String name;
    public final long size;
    public final boolean enabled;
    /** The names the token sign-in reads (SpotifyWebClient): expiry time, access token, whether anonymous. */
    public final long expiresAt;
    public final String token;
    public final boolean anonymous;

    /**
     * The arguments are ordered size, name, enabled, which differs from the field order.
     */
    public AssetInfo(long size, String name, boolean enabled) {
        this.name = name;
        this.size = size;
        this.enabled = enabled;
        this.expiresAt = size;
        this.token = name;
        this.anonymous = enabled;
    }
}
