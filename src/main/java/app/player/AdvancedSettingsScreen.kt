package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/** The player's menu sheet and the switches it writes. */
object AdvancedSettingsScreen {
    @JvmField val style = KeyboardOptions.Default

    @JvmStatic fun writeState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    /** The library's settings (LibrarySettings), and shuffle and repeat of [controller] as switches. */
    @JvmStatic @Composable fun MenuSheet(controller: G2.z_2?, onDismiss: () -> Any?) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            text = {
                Column {
                LibrarySettings()
                if (controller != null) {
                    Column {
                        var shuffle by remember { mutableStateOf(controller.shuffleModeEnabled) }
                        PlaylistUi.ToggleRow(stringResource(R.string.shuffle_on), shuffle) {
                            shuffle = !shuffle
                            controller.shuffleModeEnabled = shuffle
                        }
                        var repeat by remember { mutableStateOf(controller.repeatMode) }
                        PlaylistUi.ToggleRow("\uD83D\uDD01", repeat != 0) {
                            repeat = (repeat + 1) % 3
                            controller.repeatMode = repeat
                            NetworkUtils.repeatModeSetting.value = repeat
                        }
                    }
                }
                }
            },
        )
    }
}
