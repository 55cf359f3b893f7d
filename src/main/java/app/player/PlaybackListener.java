/*
 * Player callback that keeps a PlaybackService in step with the player. N handles a new media
 * item: it may send a listen event for the previous item, resets the service's per-item fields and
 * refreshes the service. T starts or cancels the service's jobs and, on false, saves position and
 * duration. e copies repeat mode into AppStorage and its preferences, and q turns player shuffle
 * on through QueueShuffle. currentMediaId, lastPositionMs and lastDurationMs are shared state:
 * T(false) fills them and the next N reads them, so the event N sends depends on T having run
 * first.
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.App;
import com.albevel.android.PlaybackService;

public final class PlaybackListener implements z1.V_2 {
    public final PlaybackService service;
    public final I1.w_2 player;

    public PlaybackListener(I1.w_2 player, PlaybackService service) {
        this.service = service;
        this.player = player;
    }

    @Override
    public final void N(int reason, z1.G_2 mediaItem) {
        String mediaId;
        if (mediaItem != null) {
            mediaId = mediaItem.a;
        } else {
            mediaId = null;
        }
        PlaybackService service = this.service;
        // The old id, position and duration are captured before being overwritten, because the
        // event below needs them and the new item must start from zero.
        String previousId = service.currentMediaId;
        long position = service.lastPositionMs;
        long duration = service.lastDurationMs;
        service.currentMediaId = mediaId;
        service.lastPositionMs = 0L;
        service.lastDurationMs = 0L;
        if (previousId != null) {
            // An event is considered when the id changed or reason is 0, so reason 0 counts even
            // if the same id comes again. A null previous id sends nothing.
            boolean changed = !previousId.equals(mediaId);
            if (reason == 0) {
                changed = true;
            }
            if (changed && FlowOps.isReportable(previousId)) {
                // Reasons 0 and 1 send full_play with weight 1.0 without looking at position.
                // Reason 2 is judged by how far playback got. Any other reason sends nothing.
                if (reason != 0 && reason != 1) {
                    // A zero duration, either from N's own reset or from T clamping a negative
                    // value, makes reason 2 send nothing.
                    if (reason == 2 && duration > 0) {
                        double ratio = (double) position / duration;
                        // Example: 95000 of 100000 ms gives 0.95, which sends full_play. 30000 of
                        // 100000 gives 0.3, which sends skip with weight 0.3 after r0.c_2.M with
                        // bounds 0 and 1.
                        if (ratio >= 0.9d) {
                            Double weight = 1.0d;
                            // An event is launched on App.scope only for a non-empty id, when
                            // AppStorage.isGuest() is false and a user id is stored.
                            if (previousId.length() != 0 && !AppStorage.isGuest()) {
                                String userId = AppStorage.getUserId();
                                if (userId != null) {
                                    App.Companion.getClass();
                                    q4.B_2.u(App.scope, null, new SendListenEvent(userId, previousId, "full_play", weight, null), 3);
                                }
                            }
                        } else {
                            Double weight = r0.c_2.M(ratio, 0.0d, 1.0d);
                            if (previousId.length() != 0 && !AppStorage.isGuest()) {
                                String userId = AppStorage.getUserId();
                                if (userId != null) {
                                    App.Companion.getClass();
                                    q4.B_2.u(App.scope, null, new SendListenEvent(userId, previousId, "skip", weight, null), 3);
                                }
                            }
                        }
                    }
                } else {
                    Double weight = 1.0d;
                    if (previousId.length() != 0 && !AppStorage.isGuest()) {
                        String userId = AppStorage.getUserId();
                        if (userId != null) {
                            App.Companion.getClass();
                            q4.B_2.u(App.scope, null, new SendListenEvent(userId, previousId, "full_play", weight, null), 3);
                        }
                    }
                }
            }
        }
        // The progress job is cancelled on every call, whatever the reason.
        kotlinx.coroutines.Job progressJob = service.progressJob;
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        // A pending seek is kept only when reason is 0 and is cleared for any other reason.
        if (reason != 0) {
            service.pendingSeek = null;
        }
        service.refresh();
        I1.w_2 player = this.player;
        // Now-playing data and playback state are pushed only when player.V() is true.
        if (player.V()) {
            PlaybackService.updateNowPlaying(player, service);
            PlaybackService.updatePlaybackState(player, service);
        }
    }

    @Override
    public final void Q(int state) {
        PlayerStateHolder.setPlaybackState(state);
    }

    @Override
    public final void T(boolean isPlaying) {
        I1.w_2 player = this.player;
        PlaybackService service = this.service;
        if (isPlaying) {
            PlaybackService.updateNowPlaying(player, service);
            PlaybackService.updatePlaybackState(player, service);
            // The previous playing job is cancelled before the replacement is stored, so
            // service.playingJob refers only to the newest ProgressUpdater.
            kotlinx.coroutines.Job playingJob = service.playingJob;
            if (playingJob != null) {
                playingJob.cancel(null);
            }
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = q4.K_2.a;
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = v4.m_2.a;
            service.playingJob = q4.B_2.u(service.scope, mainDispatcher, new ProgressUpdater(player, null, service), 2);
        } else {
            kotlinx.coroutines.Job progressJob = service.progressJob;
            if (progressJob != null) {
                progressJob.cancel(null);
            }
            kotlinx.coroutines.Job playingJob = service.playingJob;
            if (playingJob != null) {
                playingJob.cancel(null);
            }
            z1.G_2 current = player.a();
            // Position and duration are saved only when the player's current item still matches
            // currentMediaId, so one item's position is never stored under another item's id.
            if (kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.a : null, service.currentMediaId)) {
                service.lastPositionMs = player.l0();
                long duration = player.q0();
                // A negative duration is stored as 0, which makes N's reason-2 branch send nothing
                // for this item.
                if (duration < 0) {
                    duration = 0;
                }
                service.lastDurationMs = duration;
            }
        }
        int serviceState = PlaybackService.serviceState;
        service.refresh();
    }

    @Override
    public final void e(int repeatMode) {
        androidx.compose.runtime.MutableState repeatModeState = AppStorage.repeatMode;
        // Writes happen only when the mode differs. The in-memory state is set first, then the
        // value is persisted under repeat_mode.
        if (((Number) repeatModeState.getValue()).intValue() != repeatMode) {
            repeatModeState.setValue(Integer.valueOf(repeatMode));
            SharedPreferences sp = AppStorage.sp;
            if (sp != null) {
                sp.edit().putInt("repeat_mode", repeatMode).apply();
            } else {
                // If the preferences were never set, this throws after the state has already been
                // changed.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
        }
    }

    @Override
    public final void q(boolean enabled) {
        if (enabled) {
            I1.w_2 player = this.player;
            // When enabled, player.q(false) runs before QueueShuffle.setShuffle(player, true). A
            // false value only leads to the refresh below.
            player.q(false);
            QueueShuffle.setShuffle(player, true);
        }
        int serviceState = PlaybackService.serviceState;
        this.service.refresh();
    }
}
