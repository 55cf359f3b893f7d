package player;

import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.base.Preconditions;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.media3.exoplayer.ExoPlayerImpl: owns the real ExoPlayer built from a
 * PlayerBuilder and hands calls on to it; the internals the service touches on release are plain
 * holders, and the real release runs through internalPlayer's message 7.
 */
public final class PlayerImpl extends I1.w_2 {
    public final ExoPlayer exo;
    public final Looper applicationLooper;
    public final MessageLoop internalPlayer;
    public final Listeners listeners = new Listeners();
    public final common.StateHandler audioSessionState;
    public final common.HandlerWrapper playbackHandler;
    public final common.PlayerBridge playerBridge;
    public final upstream.BandwidthEstimator bandwidthMeter = new upstream.BandwidthTracker();
    public final analytics.AnalyticsCollector analyticsCollector;
    public final device.DeviceIdTracker deviceIdTracker = null;
    public final NoisyGuard noisyGuard = new NoisyGuard();
    public final WakeLock wakeLockHolder = new WakeLock();
    public final WakeLock wifiLockHolder = new WakeLock();
    public TimeLimit timeLimit = new TimeLimit(C.TIME_UNSET);
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public Surface ownedSurface;
    public CueGroup currentCues = CueGroup.EMPTY_TIME_ZERO;
    public boolean released;
    private final int wakeMode;

    public PlayerImpl(PlayerBuilder b) {
        wakeMode = b.wakeMode;
        exo = new ExoPlayer.Builder(b.context)
                .setMediaSourceFactory((MediaSource.Factory) b.mediaSourceFactorySupplier.get())
                .setLoadControl((LoadControl) b.loadControlSupplier.get())
                .setAudioAttributes(b.audioAttributes.real, b.handleAudioFocus)
                .setHandleAudioBecomingNoisy(b.handleAudioBecomingNoisy)
                .setWakeMode(b.wakeMode)
                .build();
        applicationLooper = exo.getApplicationLooper();
        internalPlayer = new MessageLoop(exo);
        common.HandlerWrapper main = new common.HandlerWrapper(new Handler(applicationLooper));
        playbackHandler = new common.HandlerWrapper(new Handler(exo.getPlaybackLooper()));
        audioSessionState = new common.StateHandler(main, playbackHandler, exo.getAudioSessionId());
        analyticsCollector = new analytics.AnalyticsCollector(exo.getAnalyticsCollector(), main);
        playerBridge = new common.PlayerBridge(main, new common.BridgeListener() {}, this);
        I = exo.getRepeatMode();
        exo.addListener(new Player.Listener() {
            @Override
            public void onRepeatModeChanged(int repeatMode) {
                I = repeatMode;
            }
        });
    }

    @Override
    public Player media3() {
        return exo;
    }

    @Override
    public void verifyThread() {
        Preconditions.checkState(Looper.myLooper() == applicationLooper, "Player is accessed on the wrong thread.");
    }

    @Override
    public void removeListener(z1.V_2 listener) {
        listeners.list.remove(listener);
        super.removeListener(listener);
    }

    public media.MediaItem getMediaItemAt(int index) {
        return z1.G_2.of(exo.getMediaItemAt(index));
    }

    public int getNextMediaItemIndex() {
        return exo.getNextMediaItemIndex();
    }

    public boolean isPlayWhenReady() {
        return exo.getPlayWhenReady();
    }

    public void setRepeatMode(int repeatMode) {
        exo.setRepeatMode(repeatMode);
    }

    /** Sends a message to every renderer of the given track type (e.g. 1, 12 = audio, preferred device). */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        for (int i = 0; i < exo.getRendererCount(); i++) {
            if (exo.getRendererType(i) == trackType) {
                exo.createMessage(exo.getRenderer(i)).setType(messageType).setPayload(payload).send();
            }
        }
    }

    /**
     * This does nothing, while ExoPlayerImpl's version detaches the surface holder callback and
     * texture view listener it registered.
     */
    public void removeSurfaceCallbacks() {
    }

    public static PlaybackInfo maskPlaybackState(PlaybackInfo info, int playbackState) {
        PlaybackInfo c = info.copy();
        c.playbackState = playbackState;
        return c;
    }

    /** ExoPlayerImpl's listener set: listeners get the real player's events through an adapter. */
    public final class Listeners {
        final CopyOnWriteArrayList<z1.V_2> list = new CopyOnWriteArrayList<>();

        public void add(z1.V_2 listener) {
            list.add(listener);
            exo.addListener(new z1.V_2.Adapter(listener));
        }

        public void sendEvent(int eventFlag, ListenerSet.Event event) {
            // Each listener is called directly and eventFlag is ignored, while ListenerSet adds
            // the flag to the flags each listener later receives.
            for (z1.V_2 l : list) event.invoke(l);
        }

        public void release() {
            // This clears only this list, and the adapters add registered on the real player stay
            // attached and keep delivering its events, unlike ListenerSet.release.
            list.clear();
        }
    }

    /** AudioBecomingNoisyManager. */
    public final class NoisyGuard {
        public void setEnabled(boolean enabled) {
            exo.setHandleAudioBecomingNoisy(enabled);
        }
    }

    /** WakeLockManager / WifiLockManager. */
    public final class WakeLock {
        public void setStayAwake(boolean stayAwake) {
            // Rather than acquiring a lock itself as WakeLockManager does, this resets the real
            // player's wake mode, and wifiLockHolder does exactly the same.
            exo.setWakeMode(stayAwake ? wakeMode : C.WAKE_MODE_NONE);
        }
    }
}
