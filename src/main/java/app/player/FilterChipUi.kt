package app.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevel.android.CarScenario

/** Chips, item rows and the car-scenario editor's section. */
object FilterChipUi {
    /** The car scenario being edited, for the editor's rows. */
    @JvmField val local: ProvidableCompositionLocal<CarScenario?> = compositionLocalOf { null }
    @JvmField val chipLocal = local
    @JvmField val localState = local

    /** A colour as "#RRGGBB". */
    @JvmStatic fun formatLabel(color: Long, @Suppress("UNUSED_PARAMETER") composer: Composer): String =
        "#%06X".format(colorOf(color).toArgb() and 0xFFFFFF)

    /** A scenario's name, or [defaultLabel] with its number in [scenarios] when it has none. */
    @JvmStatic fun scenarioLabel(defaultLabel: String, scenarios: List<*>, scenario: CarScenario): String =
        scenario.name.ifBlank { "$defaultLabel ${scenarios.indexOf(scenario) + 1}" }

    @JvmStatic @Composable fun Chip(selected: Boolean, title: String, icon: Int?, modifier: Modifier? = null, onClick: () -> Any?) {
        FilterChip(
            selected = selected, onClick = { onClick() }, label = { Text(title) }, modifier = modifier ?: Modifier,
            leadingIcon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        )
    }

    /** A selectable row: radio mark, title, subtitle and a detail at the end. */
    @JvmStatic @Composable fun ItemRow(
        selected: Boolean,
        title: String,
        subtitle: String? = null,
        detail: String? = null,
        enabled: Boolean = true,
        onClick: () -> Any?,
    ) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled) { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, { onClick() }, enabled = enabled)
            Column(Modifier.weight(1f)) {
                Text(title)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            if (detail != null) Text(detail, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** The choice of a scenario's source among [items]; [onConfirm] saves it when [enabled]. */
    @JvmStatic @Composable fun CarScenarioSection(
        scenario: CarScenario,
        items: List<*>,
        enabled: Boolean,
        onDismiss: () -> Any?,
        onSelect: (Any?) -> Any?,
        onConfirm: () -> Any?,
    ) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onConfirm() }, enabled = enabled) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(scenario.name) },
            text = {
                Column {
                    for (item in items) {
                        ItemRow(selected = item == scenario.source, title = item.toString()) { onSelect(item) }
                    }
                }
            },
        )
    }
}
