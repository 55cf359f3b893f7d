package media;

/** Stand-in for androidx.media3.common.MediaItem under its readable names (mediaId, localConfig, buildUpon); the logic is z1.G_2. */
public final class MediaItem extends z1.G_2 {
    public final String mediaId;
    public final MediaItemInfo localConfig;

    public MediaItem(androidx.media3.common.MediaItem real) {
        super(real);
        this.mediaId = a;
        this.localConfig = b;
    }

    public androidx.media3.common.MediaItem.Builder buildUpon() {
        return real.buildUpon();
    }
}
