package app

import androidx.compose.runtime.snapshotFlow
import app.player.AppStorage
import app.player.NetworkUtils
import com.albevel.android.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Keeps the service's player in step with the settings while the service runs: a new output route
 * re-routes the audio, a changed equalizer is applied to the audio session. The first values were
 * applied by onCreate, so only changes count.
 */
class PlayerSync(
    private val player: player.PlayerImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val service: PlaybackService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            snapshotFlow { NetworkUtils.outputRouteKey.value }.drop(1).collect { PlaybackService.connect(player, service) }
        }
        snapshotFlow { Triple(AppStorage.isEqualizerEnabled(), AppStorage.getEqualizerPreset(), AppStorage.getEqualizerBands()) }
            .drop(1).collect { AudioEffectHolder.apply() }
    }
}
