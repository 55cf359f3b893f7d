/*
 * Compose screens that read settings held in snapshot state (NetworkUtils, AppSettings,
 * EqualizerState) and send changes through small action objects, which are chosen by kind number.
 * SettingsDialog hosts SettingsScreen, which composes the switch rows, EqualizerSection,
 * CarScenarioList and the other sections in order. Equalizer changes end in
 * NetworkUtils.saveEqualizer, and the key of the active preset is kept both in
 * NetworkUtils.activeKey and in shared preferences. A car scenario being edited lives in one
 * MutableState; the editor's controls hand that state to setters and save it through
 * ScenarioSaveAction.
 */
package app.player

import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.albevel.android.CarScenario
import com.albevel.android.CarScenarios
import com.albevel.android.EqUserPreset
import com.albevel.android.EqualizerPresets
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The player's menu sheet and the switches it writes; the settings screen: switches written through
 * PreferenceSetter, the equalizer presets, car scenarios, the app icon, listening stats, the downloads'
 * check and copy, the playlists' sync, issue reports, the log, link handling and the version.
 */
object AdvancedSettingsScreen {
    @JvmField val style = KeyboardOptions.Default

    @JvmStatic fun writeState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** Shuffle and repeat of [controller] as switches. */
    @JvmStatic fun MenuSheet(controller: G2.z_2?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1916282361, changed, { ComposableAction(controller as G2.ConfigHolder?, e4Function0(onDismiss), changed, 0) }) {
        // Dismissing and OK both just call onDismiss; nothing is undone, because each toggle has
        // already written the controller.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            text = {
                if (controller != null) {
                    Column {
                        // The switch is seeded once from the controller; remember has no key, so a
                        // change made elsewhere while the sheet is open is not shown.
                        var shuffle by remember { mutableStateOf(controller.shuffleModeEnabled) }
                        PlaylistUi.ToggleRow(stringResource(R.string.shuffle_on), shuffle) {
                            shuffle = !shuffle
                            // The local state flips first, then the controller gets the same
                            // value, so the switch and the player stay in step.
                            controller.shuffleModeEnabled = shuffle
                        }
                        var repeat by remember { mutableStateOf(controller.repeatMode) }
                        PlaylistUi.ToggleRow("\uD83D\uDD01", repeat != 0) {
                            // Repeat cycles 0 → 1 → 2 → 0; from 2, (2 + 1) % 3 = 0 turns the row
                            // off. The value is also mirrored into NetworkUtils.repeatModeSetting.
                            repeat = (repeat + 1) % 3
                            controller.repeatMode = repeat
                            NetworkUtils.repeatModeSetting.value = repeat
                        }
                    }
                }
            },
        )
    }

    /** The settings over the whole screen; back closes them. */
    @JvmStatic @Composable fun SettingsDialog(onDismiss: () -> Any?) {
        // usePlatformDefaultWidth = false lets the Surface fill the whole screen width instead of
        // the platform's dialog width.
        Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Surface(Modifier.fillMaxSize()) { SettingsScreen(onDismiss) }
        }
    }

    /** PreferenceSetter's switch kinds, each with its label and the state it writes. */
    private val switches = listOf(
        Triple(R.string.setting_offline, AppSettings.offline, 14),
        Triple(R.string.setting_auto_offline, AppSettings.autoOffline, 15),
        Triple(R.string.setting_hq, AppSettings.hqStreaming, 16),
        Triple(R.string.setting_crossfade, AppSettings.crossfade, 11),
        Triple(R.string.setting_prefetch_wifi, AppSettings.prefetchWifiOnly, 19),
        Triple(R.string.setting_storage_first, AppSettings.storageFirst, 7),
        Triple(R.string.setting_play_blocked, AppSettings.playBlocked, 17),
    )

    @JvmStatic @Composable fun SettingsScreen(onBack: () -> Any?) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Any non-null value shows the report dialog at the end of this screen; dismissing it sets
        // the value back to null.
        val report = remember { mutableStateOf<Any?>(null) }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text("\u2190") }
                Text(stringResource(R.string.settings), style = MaterialTheme.typography.titleLarge)
            }
            // Reading state.value here subscribes the row, so when PreferenceSetter of that kind
            // writes the state, the switch recomposes; the row itself writes nothing.
            for ((label, state, kind) in switches) {
                @Suppress("UNCHECKED_CAST")
                QueueActionsKt.SettingRow(stringResource(label), null, (state as MutableState<Boolean>).value, true, PreferenceSetter(kind), currentComposer, 0, 0)
            }
            EqualizerSection()
            CarScenarioList()
            SectionTitle(stringResource(R.string.app_icon))
            Row {
                // After each tap the chip state is re-read from AppIconHelper rather than set to
                // name, so the selection shows what the package manager now reports.
                val current = remember { mutableStateOf(AppIconHelper.currentIcon(context)) }
                for (name in AppIconHelper.iconNames) FilterChipUi.Chip(current.value == name, name, null) {
                    setAppIcon(context, name)
                    current.value = AppIconHelper.currentIcon(context)
                }
            }
            // The library's stats route, when the settings are open over the library.
            PlayerScreen.LocalRoutes.current?.let { routes ->
                OptionRow(stringResource(R.string.listening_stats), null) {
                    // Pushes the stats route, then closes the settings so the library underneath
                    // shows it.
                    routes.value += "stats"
                    onBack()
                }
            }
            SectionTitle(stringResource(R.string.settings_downloads))
            // One counter state is shared by both download actions, CoroutineLauncher kinds 0 and
            // 1.
            val checks = remember { mutableStateOf(0) }
            OptionRow(stringResource(R.string.downloads_check), null) { CoroutineLauncher(scope, context, checks, 0).b() }
            OptionRow(stringResource(R.string.downloads_to_folder), null) { CoroutineLauncher(scope, context, checks, 1).b() }
            // stringResource works only during composition, so the label is read here and the
            // launched coroutine uses the captured string.
            val syncLabel = stringResource(R.string.playlists_sync)
            OptionRow(syncLabel, null) { scope.launch { ToastNotifier(context, syncLabel).show() } }
            LibrarySettings()
            SectionTitle(stringResource(R.string.settings_about))
            OptionRow(stringResource(R.string.report_issue), null) { report.value = true }
            OptionRow(stringResource(R.string.share_log), null) { ExternalLinkAction(3, context).invoke() }
            OptionRow(stringResource(R.string.open_links), null) { ExternalLinkAction(1, context).invoke() }
            // This row appears only while a background uri is set; reading the state here
            // recomposes when it is cleared.
            if (NetworkUtils.backgroundUri.value != null) OptionRow(stringResource(R.string.background_remove), null) { ExternalLinkAction(2, context).invoke() }
            // produceState starts at null and loads the version in a coroutine; the version line
            // shows only once a versionName arrives, and stays hidden if none is found.
            val version by produceState<String?>(null) { value = AppDataHelper.instanceD.loadVersionInfo(context)?.versionName }
            version?.let { Text(stringResource(R.string.app_version, it), Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall) }
            ImportUi.Entries()
        }
        if (report.value != null) {
            // Created inside the if, so closing the dialog forgets the choice and each opening
            // starts with metrics on.
            var metrics by remember { mutableStateOf(true) }
            AlertDialog(
                onDismissRequest = { report.value = null },
                title = { Text(stringResource(R.string.report_issue)) },
                text = { QueueActionsKt.SettingRow(stringResource(R.string.report_with_metrics), null, metrics, true, { metrics = it == true }, currentComposer, 0, 0) },
                confirmButton = { TextButton(onClick = { ReportIssueAction(metrics, scope, context, report, 0).b() }) { Text("GitHub") } },
                dismissButton = { TextButton(onClick = { ReportIssueAction(metrics, scope, context, report, 1).b() }) { Text("Discord") } },
            )
        }
    }

    /** Switches the launcher icon: the chosen alias of MainActivity on, the others off. */
    private fun setAppIcon(context: Context, name: String) {
        // Every known alias is set, so exactly the chosen one ends up enabled; DONT_KILL_APP keeps
        // the running process alive while components change.
        for (icon in AppIconHelper.iconNames) context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, AppIconHelper.toIconComponent(icon)),
            if (icon == name) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )
    }

    /** The equalizer switch, the preset in use (system or own, picked from the list) and saving the bands as an own preset. */
    @Composable internal fun EqualizerSection() {
        // Flags for the two dialogs composed at the end of this section.
        val picking = remember { mutableStateOf(false) }
        val saving = remember { mutableStateOf(false) }
        SectionTitle(stringResource(R.string.equalizer))
        SettingsActionsKt.EqualizerContent(0, currentComposer)
        // The active preset key, such as "off", "sys:<n>" or "user:<name>"; reading it here
        // relabels the row when it changes.
        val key = NetworkUtils.activeKey.value
        OptionRow(stringResource(R.string.eq_preset, presetLabel(key)), null) { SetStateAction(true, picking, 0).invoke() }
        // The own band levels (preset -1), a slider a band over the device's range.
        EqualizerState.info.value?.let { info ->
            val levels = NetworkUtils.eqBands().split(',').map { it.trim().toIntOrNull() ?: 0 }.let { l -> MutableList(info.bands) { l.getOrElse(it) { 0 } } }
            // levels is rebuilt from the stored bands on each composition: bad entries become 0,
            // and the list is padded or cut to info.bands, e.g. "300, x" with 3 bands gives [300,
            // 0, 0].
            for ((band, hz) in info.centerFreqsHz.withIndex()) {
                Text("$hz Hz", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
                // Each move writes the new level into levels and hands the whole list to
                // TrackListAction2; toInt cuts toward zero, so -150.7 becomes -150.
                Slider(levels[band].toFloat(), { levels[band] = it.toInt(); TrackListAction2(0, levels).invoke() }, Modifier.semantics { contentDescription = "$hz Hz" },
                    valueRange = info.minLevel.toFloat()..info.maxLevel.toFloat())
            }
        }
        OptionRow(stringResource(R.string.eq_save_preset), null) { SetStateAction(true, saving, 1).invoke() }
        // A picked key goes through applyPreset; the picker's close callback only clears the flag.
        if (picking.value) EqDialogs.showPresetPicker(key, e4.Function1 { applyPreset(it as String); Unit }, e4.Function0 { picking.value = false; Unit }, O.o_2.of(currentComposer), 0)
        if (saving.value) EqDialogs.showCreatePresetDialog(e4.Function0 { saving.value = false; Unit }, e4.Function2 { name, _ ->
            PresetSaveFunction(1, NetworkUtils.eqBands().split(',').filter { it.isNotBlank() }).a(name)
            applyPreset("user:" + (name as String).trim().take(32))
            Unit
        }, O.o_2.of(currentComposer), 0)
    }

    @Composable private fun presetLabel(key: String): String = when {
        // User keys show the name after the prefix.
        key.startsWith("user:") -> key.removePrefix("user:")
        // Finds the system preset whose first field, as text, equals the number after "sys:" and
        // shows its second field, e.g. "sys:2" shows the name paired with 2. With no match, or no
        // equalizer info yet, the raw key is shown.
        key.startsWith("sys:") -> EqualizerPresets.systemPresets(EqualizerState.info.value?.presets.orEmpty())
            .firstOrNull { (it as R3.i_2).i.toString() == key.removePrefix("sys:") }?.let { (it as R3.i_2).j as String } ?: key
        // Any key that is not user, sys or "off", "" included, gets the keep label.
        key == "off" -> stringResource(R.string.eq_preset_off)
        else -> stringResource(R.string.eq_preset_keep)
    }

    /** Puts a preset of the picker ("off", "sys:<n>", "user:<name>") in use; "" keeps the equalizer as it is. */
    private fun applyPreset(key: String) {
        when {
            // "off" keeps the stored preset index and bands and only switches the equalizer off.
            key == "off" -> NetworkUtils.saveEqualizer(NetworkUtils.eqPresetIndex(), NetworkUtils.eqBands(), false)
            // "sys:3" stores index 3 and switches on; a suffix that is not a number throws
            // NumberFormatException.
            key.startsWith("sys:") -> NetworkUtils.saveEqualizer(key.removePrefix("sys:").toInt(), NetworkUtils.eqBands(), true)
            // Uses the preset's own bands with index -1, the own-levels mode; when no id matches,
            // the return leaves the active key unchanged.
            key.startsWith("user:") -> (EqualizerPresets.userPresets() as List<EqUserPreset>).firstOrNull { "user:" + it.id == key }
                ?.let { NetworkUtils.saveEqualizer(-1, it.bands, true) } ?: return
            else -> return
        }
        // Reached only after a save, so the labels and the stored "eq_active" key always name the
        // settings just written.
        NetworkUtils.activeKey.value = key
        NetworkUtils.sp.edit().putString("eq_active", key).apply()
    }

    /**
     * Car mode and the car scenarios: a row opens one in the editor, the bin deletes it; the editor
     * sets the name, the devices (FilterChipUi.CarScenarioSection), what plays, autoplay, shuffle and the
     * equalizer preset, and saves through ScenarioSaveAction.
     */
    @Composable private fun CarScenarioList() {
        val context = LocalContext.current
        // The scenario open in the editor, or null while the editor is closed; the editor's
        // actions receive this state to update it.
        val editing = remember { mutableStateOf<CarScenario?>(null) }
        // Error text set during a save and shown in the error colour under the fields; close
        // clears it.
        val status = remember { mutableStateOf<String?>(null) }
        // Any non-null value shows the device picker.
        val picking = remember { mutableStateOf<Any?>(null) }
        var eqPicking by remember { mutableStateOf(false) }
        val defaultLabel = stringResource(R.string.car_scenario_n)
        SectionTitle(stringResource(R.string.car_scenarios))
        // Writes both the live state and the stored "car_mode_enabled" flag, so the switch and the
        // next launch agree.
        QueueActionsKt.SettingRow(stringResource(R.string.car_mode), null, NetworkUtils.carModeEnabled.value, true, {
            NetworkUtils.carModeEnabled.value = it == true
            NetworkUtils.sp.edit().putBoolean("car_mode_enabled", it == true).apply()
        }, currentComposer, 0, 0)
        @Suppress("UNCHECKED_CAST")
        val all = CarScenarios.getAll() as List<CarScenario>
        for (s in all) Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // Tapping the row opens the scenario through ActionRunner kind 17, which is given
                // the editing state.
                OptionRow(FilterChipUi.scenarioLabel(defaultLabel, all, s), null) { decoding.ActionRunner(17, s, editing).invoke() }
            }
            // Saves the list without every entry with this id, which deletes the scenario.
            TextButton(onClick = { CarScenarios.saveAll(ArrayList(all.filter { it.id != s.id })) }) { Text(stringResource(R.string.menu_delete)) }
        }
        // StateSetterAction kind 15 on the editing state starts a new scenario.
        OptionRow(stringResource(R.string.car_scenario_add), null) { StateSetterAction(editing, 15).invoke() }
        // With nothing being edited, composition stops here, so the editor and both pickers are
        // not composed.
        val s = editing.value ?: return
        // One close action is shared by dismiss, cancel and a successful save; it clears the error
        // text as well.
        val close = e4.Function0 { editing.value = null; status.value = null; Unit }
        AlertDialog(
            onDismissRequest = { close.invoke() },
            title = {
                // An unnamed scenario is "Scenario <n>", a new one numbered after the saved ones (FormattedLogger).
                val index = all.indexOfFirst { it.id == s.id }
                if (s.name.isBlank()) FormattedLogger(defaultLabel, if (index < 0) all.size else index).invoke(O.Composer(currentComposer), 0) else Text(s.name)
            },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Every keystroke goes through StateSetter2 kind 23 into the editing state;
                    // the field shows s.name from that state.
                    OutlinedTextField(s.name, { StateSetter2(editing, 23).a(it) }, singleLine = true, label = { Text(stringResource(R.string.car_scenario_name)) })
                    // Shows the chosen devices joined by commas, or the any-device label when none
                    // are chosen.
                    OptionRow(s.apps.values.joinToString().ifEmpty { stringResource(R.string.car_any_device) }, null) { picking.value = true }
                    Row {
                        for ((source, label) in listOf("liked" to R.string.car_source_liked, "wave" to R.string.car_source_wave, "downloads" to R.string.car_source_downloads)) {
                            // UpdateAction changes the source and passes the current mode along
                            // unchanged.
                            FilterChipUi.Chip(s.source == source, stringResource(label), null) { UpdateAction(editing, 1).invoke(source, s.mode) }
                        }
                    }
                    QueueActionsKt.SettingRow(stringResource(R.string.car_autoplay), null, s.autoPlay, true, StateSetter2(editing, 24), currentComposer, 0, 0)
                    QueueActionsKt.SettingRow(stringResource(R.string.shuffle_on), null, s.shuffle, true, StateSetter2(editing, 25), currentComposer, 0, 0)
                    // Shows the scenario's own preset key, not the active one, with the same
                    // labels as the equalizer section.
                    OptionRow(stringResource(R.string.eq_preset, presetLabel(s.key)), null) { eqPicking = true }
                    status.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            },
            confirmButton = {
                val anyDevice = stringResource(R.string.car_any_device_taken)
                val taken = stringResource(R.string.car_devices_taken)
                TextButton(onClick = { ScenarioSaveAction(close, anyDevice, taken, editing, defaultLabel, status).invoke() }) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton(onClick = { close.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
        )
        if (picking.value != null) {
            // adapter is null when the device has no Bluetooth service; isEnabled == true then
            // counts as off.
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            // Closing clears picking; StateUpdateCallback kind 4 gets both the editing state and
            // the picking state.
            FilterChipUi.CarScenarioSection(s, all, adapter?.isEnabled == true, { picking.value = null }, StateUpdateCallback(4, editing, picking), {
                // runCatching ignores a failure to open the Bluetooth settings, e.g. when no
                // activity handles the intent.
                runCatching { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }, O.o_2.of(currentComposer), 0)
        }
        // The chosen key goes into the scenario through StateSetter2 kind 21, so the live
        // equalizer is not changed here.
        if (eqPicking) EqDialogs.showPresetPicker(s.key, StateSetter2(editing, 21), e4.Function0 { eqPicking = false; Unit }, O.o_2.of(currentComposer), 0)
    }

    /**
     * Section headings share the album screens' title style.
     */
    @Composable private fun SectionTitle(text: String) = AlbumScreens.SectionTitle(text, currentComposer, 0)
}
