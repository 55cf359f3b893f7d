package player;

import android.content.Context;
import com.google.common.base.Supplier;

/** Stand-in for androidx.media3.exoplayer.ExoPlayer.Builder: the settings PlayerImpl builds the real player from. */
public final class PlayerBuilder {
    public final Context context;
    public Supplier mediaSourceFactorySupplier;
    public Supplier loadControlSupplier;
    public media.RenderConfig audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;
    public int wakeMode;
    public boolean keepAwake;
    /**
     * Nothing reads this flag, while ExoPlayer.Builder's build() throws when it is called twice.
     */
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
