/*
 * Suspends until an A2DP Bluetooth output device appears, checking the audio manager every half
 * second. It only ever returns true and otherwise ends only through cancellation.
 */
package app.player

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import kotlinx.coroutines.delay

class BluetoothOutputWatcher(private val context: Context) {
    suspend fun run(): Boolean {
        while (true) {
            val am = context.getSystemService(AudioManager::class.java)
            if (am != null) {
                val hasBt = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                }
                if (hasBt) {
                    return true
                }
            }
            delay(500)
        }
    }
}
