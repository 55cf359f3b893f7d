package media;

/** Stand-in for androidx.media3.common.BasePlayer. */
public abstract class PlayerBase implements Player {
    public MediaItem getCurrentMediaItem() {
        return z1.G_2.of(media3().getCurrentMediaItem());
    }

    public int getMediaItemCount() {
        return media3().getMediaItemCount();
    }
}
