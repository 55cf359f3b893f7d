/*
 * Draws a one-row mini player for a media3 Player that redraws whenever the player reports events.
 * A DisposableEffect attaches a listener that bumps a remembered counter. Reading that counter
 * during composition turns each event into a recomposition, which then reads the title, artist and
 * play state straight from the player. The listener is removed when the player changes or the
 * composable leaves.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.albevel.android.R

/** The mini player: the current item's title and artist, and play/pause. */
@Composable
fun PlayerSection(player: Player?) {
    if (player == null) return
    // The counter is keyed by the player, so a different player starts with a fresh counter.
    val changes = remember(player) { mutableIntStateOf(0) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onEvents(p: Player, events: Player.Events) {
                // Any batch of events counts, not only metadata or play-state changes. Only the
                // change matters, never the number.
                changes.intValue++
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // This read subscribes the composition to the counter. Without it, the listener's increments
    // would not redraw the row, and the title and icon would go stale.
    changes.intValue
    val metadata = player.mediaMetadata
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // A missing title or artist shows as an empty line, so the row keeps its height.
            Text(metadata.title?.toString() ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                metadata.artist?.toString() ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // isPlaying is read at tap time, so the button toggles from the player's real state.
        IconButton(onClick = { if (player.isPlaying) player.pause() else player.play() }) {
            DrawableIcon(if (player.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        }
    }
}
