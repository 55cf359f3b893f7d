package app.player

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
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

/** Chips, item rows and the car-scenario editor's device choice. */
object FilterChipUi {
    /** The car scenario being edited, for the editor's rows. */
    @JvmField val local: ProvidableCompositionLocal<CarScenario?> = compositionLocalOf { null }
    @JvmField val chipLocal = local
    @JvmField val localState = local

    /** A colour as "#RRGGBB". */
    @JvmStatic fun formatLabel(color: Long, @Suppress("UNUSED_PARAMETER") composer: Composer): String =
        "#%06X".format(colorOf(color).toArgb() and 0xFFFFFF)

    /** A scenario's name, or [defaultLabel] (a format) with its number in [scenarios] when it has none. */
    @JvmStatic fun scenarioLabel(defaultLabel: String, scenarios: List<*>, scenario: CarScenario): String =
        scenario.name.ifBlank { defaultLabel.format(scenarios.indexOfFirst { (it as CarScenario).id == scenario.id } + 1) }

    @JvmStatic @Composable fun Chip(selected: Boolean, title: String, icon: Int?, modifier: Modifier? = null, onClick: () -> Any?) {
        FilterChip(
            selected = selected, onClick = { onClick() }, label = { Text(title) }, modifier = modifier ?: Modifier,
            leadingIcon = icon?.let { { Icon(painterResource(it), contentDescription = null) } },
        )
    }

    /** A selectable row: radio mark, title, subtitle and a detail at the end; ItemContent is its restart lambda. */
    @JvmStatic fun ItemRow(
        selected: Boolean,
        title: String,
        subtitle: String?,
        detail: String?,
        enabled: Boolean,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.restartable(0, changed, { ItemContent(selected, title, subtitle, detail, enabled, onClick, changed, defaults) }) {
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

    /**
     * The devices of the car scenario [scenario]: the paired Bluetooth devices to tick (one another of
     * [items], the saved scenarios, holds is shown as theirs and cannot be ticked); OK hands the ticked
     * address-to-name map to [onSelect]. With Bluetooth off ([enabled] false) it offers the Bluetooth
     * settings ([onConfirm]) instead.
     */
    @JvmStatic fun CarScenarioSection(
        scenario: CarScenario,
        items: List<*>,
        enabled: Boolean,
        onDismiss: Function0<*>,
        onSelect: Function1<Any?, *>,
        onConfirm: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(-1750282412, changed, { CarScenarioContent(scenario, items, enabled, onDismiss, onSelect, onConfirm, changed) }) {
        val selection = remember(scenario.id) { mutableStateOf<Map<String, String>>(scenario.apps) }
        val usedBy = stringResource(R.string.car_device_used_by)
        val defaultLabel = stringResource(R.string.car_scenario_n)
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onSelect(selection.value) }, enabled = enabled) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(R.string.car_devices)) },
            text = {
                if (enabled) {
                    val devices = remember { pairedDevices(context) }
                    LazyColumn { CarScenarioListBuilder(devices, items, selection, scenario, usedBy, defaultLabel).invoke(this) }
                } else {
                    TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.car_bluetooth_settings)) }
                }
            },
        )
    }

    /** The paired Bluetooth devices by name. */
    @SuppressLint("MissingPermission")
    private fun pairedDevices(context: Context): ArrayList<PairedDevice> =
        runCatching { context.getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices }.getOrNull().orEmpty()
            .map { PairedDevice(it.address, it.name ?: it.address) }.sortedBy { it.name }.toCollection(ArrayList())
}
