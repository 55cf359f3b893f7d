/*
 * No-argument action whose index picks one of thirty branches (0 to 28 plus the default). Some
 * branches return values that O.b_2.r builds from fixed seeds. Others act on shared singletons
 * such as ServiceLinks, MusicViewModel, NetworkUtils, QueueApi and CacheManager and return Unit. A
 * few return snapshots of shared values or newly built HTTP client objects. Nothing is cached, so
 * each call to b repeats its branch.
 */
package app.player;

import android.content.SharedPreferences;

import com.albevel.android.ApiClient;
import com.albevel.android.PlayerController;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements e4.a_2 {
    public final int index;

    public StartupTask(int index) {
        this.index = index;
    }

    @Override
    public final Object b() {
        PlaybackStatus playbackStatus;
        kotlin.Unit unit = R3.z_2.a;
        switch (this.index) {
            case 0:
                return O.b_2.r(Boolean.TRUE);
            case 1:
                return O.b_2.r(Boolean.TRUE);
            case 2:
                return O.b_2.r("");
            case 3:
                return O.b_2.r(Boolean.FALSE);
            case 4:
                ServiceLinks serviceLinks = ServiceLinks.INSTANCE;
                kotlinx.coroutines.Job job = ServiceLinks.job;
                // The job field is cleared even when no job was set, and always before the status
                // is touched.
                if (job != null) {
                    job.cancel(null);
                }
                ServiceLinks.job = null;
                playbackStatus = ServiceLinks.getStatus();
                // An existing status is copied as Failed with the text "cancelled"; if there is no
                // status, it stays null.
                ServiceLinks.setStatus(playbackStatus != null ? PlaybackStatus.copy(playbackStatus, null, PlaybackState.Failed, 0, 0, 0, null, "cancelled", 0, false, 891) : null);
                return unit;
            case 5:
                ServiceLinks serviceLinks2 = ServiceLinks.INSTANCE;
                // The status is cleared only while ServiceLinks reports inactive, so an active one
                // keeps its status.
                if (!ServiceLinks.isActive()) {
                    ServiceLinks.setStatus(null);
                }
                return unit;
            case 6:
                ApiClient apiClient = ApiClient.INSTANCE;
                // Each call builds a fresh H4.C_2 from a builder taken from ApiClient's client,
                // with k cleared and the values 15 and 40 seconds applied.
                H4.B_2 builder = ApiClient.getHttpClient().a();
                builder.k = null;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.b(15L);
                builder.c(40L, timeUnit);
                return new H4.C_2(builder);
            case 7:
                MusicViewModel musicViewModel = MusicViewModel.INSTANCE;
                MusicViewModel.reload();
                return unit;
            case 8:
                androidx.compose.foundation.text.KeyboardOptions handle = UiDefaults.handle;
                return unit;
            case 9:
                MusicViewModel musicViewModel2 = MusicViewModel.INSTANCE;
                // Moves the page forward by one from its current value, so track page 2 becomes 3;
                // cases 10 and 11 do the same for albums and playlists.
                MusicViewModel.setTrackPage(((Number) MusicViewModel.trackPage.getValue()).intValue() + 1);
                return unit;
            case 10:
                MusicViewModel musicViewModel3 = MusicViewModel.INSTANCE;
                MusicViewModel.setAlbumPage(((Number) MusicViewModel.albumPage.getValue()).intValue() + 1);
                return unit;
            case 11:
                MusicViewModel musicViewModel4 = MusicViewModel.INSTANCE;
                MusicViewModel.setPlaylistPage(((Number) MusicViewModel.playlistPage.getValue()).intValue() + 1);
                return unit;
            case 12:
                // Raises the refresh count by one on each call.
                AppState.refresh(AppState.refreshCount + 1);
                return unit;
            case 13:
                return O.b_2.r(Screen.Search);
            case 14:
                return O.b_2.r(Boolean.FALSE);
            case 15:
                return O.b_2.r(null);
            case 16:
                return O.b_2.r(null);
            case 17:
                MusicViewModel musicViewModel5 = MusicViewModel.INSTANCE;
                MusicViewModel.reset();
                return unit;
            case 18:
                androidx.compose.runtime.MutableState queueState = QueueApi.state;
                QueueApi.refresh(true);
                return unit;
            case 19:
                return TrackUrnStore.getUrns();
            case 20:
                return new kotlin.Triple(NetworkUtils.getStart(), NetworkUtils.getCenter(), NetworkUtils.getEnd());
            case 21:
                return (String) NetworkUtils.labelState.getValue();
            case 22:
                // The cast and booleanValue throw if the state holds a non-Boolean or null, before
                // the level is read.
                Boolean enabled = (Boolean) NetworkUtils.enabledState.getValue();
                enabled.booleanValue();
                Integer level = NetworkUtils.getLevel();
                return new R3.i_2(enabled, level);
            case 23:
                // Same pattern as case 6, but from PlayerController's client, with values of 20
                // and 30 seconds and without clearing k.
                H4.B_2 builder2 = PlayerController.getHttpClient().a();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                builder2.c(20L, timeUnit2);
                builder2.a(30L, timeUnit2);
                return new H4.C_2(builder2);
            case 24:
                NetworkUtils.setGradient(0);
                return unit;
            case 25:
                androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey = QueueActionsKt.LocalQueueActions;
                return null;
            case 26:
                CacheManager cacheManager = CacheManager.INSTANCE;
                // This is floating-point division, so a zero from updateGate gives infinity or NaN
                // rather than an exception; 3 over 4 gives 0.75.
                return (float) CacheManager.fetchGate.g() / CacheManager.updateGate.g();
            case 27:
                SharedPreferences prefs = NetworkUtils.prefs;
                List colors = ColorPresets.colors;
                NetworkUtils.setAccentColor(-43776);
                return unit;
            case 28:
                SharedPreferences prefs2 = NetworkUtils.prefs;
                // The palette index is read from GradientPalettes.palettes through S3.m_2.v0
                // first; then the reset runs, and setGradient applies that index last.
                int paletteIndex = ((Number) S3.m_2.v0(GradientPalettes.palettes)).intValue();
                NetworkUtils.resetGradient();
                NetworkUtils.setGradient(paletteIndex);
                return unit;
            default:
                // Covers index 29 and any other unlisted value.
                NetworkUtils.setStyle(0);
                return unit;
        }
    }
}
