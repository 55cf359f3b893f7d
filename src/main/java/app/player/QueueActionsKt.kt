/*
 * Builds the queue screen's composable pieces around the controller provided through
 * LocalQueueActions. Each piece reads the controller when it draws. The header, badge and empty
 * message share the count getter, so a missing controller looks like an empty queue. Also holds a
 * cache-period label and a settings switch row. The row is wrapped in composer.restartable with a
 * lambda that rebuilds it from its arguments.
 */
package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The play queue's parts, drawn for the controller that [LocalQueueActions] provides. */
object QueueActionsKt {
    @JvmField val LocalQueueActions: ProvidableCompositionLocal<G2.z_2?> = compositionLocalOf { null }
    /**
     * The same object under a second name, so providing either one reaches readers of both.
     */
    @JvmField val actions: ProvidableCompositionLocal<G2.z_2?> = LocalQueueActions

    /** A cache period of the cache-days menu (ComposableContent variant 4): "Off" for 0, which keeps everything, else its days. */
    @JvmStatic fun resolveQueueIcon(days: Int, composer: Composer): String = composer.context().resources.let {
        // Example: 0 gives the "Off" string. 7 picks the cache_days plural for quantity 7 and
        // formats 7 into it.
        if (days == 0) it.getString(R.string.toggle_off) else it.getQuantityString(R.plurals.cache_days, days, days)
    }

    @JvmStatic fun resetAlbumState(state: MutableState<Int>, value: Int) { state.value = value }

    /** A switch row: title, optional summary, [checked]; [onCheckedChange] gets the new value (from the switch or a tap on the row). */
    @JvmStatic fun SettingRow(
        title: String,
        summary: String?,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.restartable(-278473094, changed, { ScreenContentRenderer(title, summary, checked, enabled, e4Function1(onCheckedChange), changed, defaults) }) {
        // When bit 8 of defaults is set, the row and switch are enabled whatever the enabled
        // argument says.
        val enabled = enabled || defaults and 8 != 0
        // A tap on the row sends the inverse of checked. The switch moves only once the caller
        // passes the new checked value back in.
        Row(Modifier.fillMaxWidth().clickable(enabled) { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title)
                if (summary != null) Text(summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The switch shares the row's enabled flag, so a disabled row cannot be toggled
            // through either one.
            Switch(checked, { onCheckedChange(it) }, enabled = enabled)
        }
    }

    /**
     * With no controller the count is 0. The header then reads zero, the badge is hidden and the
     * empty message shows.
     */
    private val count: Int @Composable get() = LocalQueueActions.current?.mediaItemCount ?: 0

    @JvmStatic fun showQueueHeader(changed: Int, composer: Composer) = composer.draw(changed) {
        Text(stringResource(R.string.queue_count, count), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
    }

    @JvmStatic fun showQueueBadge(changed: Int, composer: Composer) = composer.draw(changed) {
        // The badge is left out at zero rather than showing "0".
        if (count > 0) Badge { Text(count.toString()) }
    }

    @JvmStatic fun showQueueEmpty(changed: Int, composer: Composer) = composer.draw(changed) {
        // The empty message uses the n_tracks plural with quantity 0.
        if (count == 0) Text(stringResource(R.string.n_tracks, 0), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    @JvmStatic fun showQueueFooter(changed: Int, composer: Composer) = composer.draw(changed) {
        Spacer(Modifier.height(72.dp))
    }

    /** Shuffle on or off for the queue. */
    @JvmStatic fun showQueueAction(changed: Int, composer: Composer) = composer.draw(changed) {
        // Without a controller the shuffle button is not drawn at all.
        val controller = LocalQueueActions.current ?: return@draw
        // Flips the controller's shuffle mode. The label below reads the same property to say
        // which mode is on.
        TextButton(onClick = { controller.shuffleModeEnabled = !controller.shuffleModeEnabled }) {
            Text(stringResource(if (controller.shuffleModeEnabled) R.string.shuffle_on else R.string.shuffle_off))
        }
    }

    @JvmStatic fun showQueueIcon(changed: Int, composer: Composer) = composer.draw(changed) {
        // The content description comes from ResourceLabels for the same drawable, so the icon and
        // its label stay paired.
        Icon(painterResource(R.drawable.ic_audiotrack), contentDescription = ResourceLabels.labelFor(R.drawable.ic_audiotrack, androidx.compose.runtime.currentComposer))
    }
}
