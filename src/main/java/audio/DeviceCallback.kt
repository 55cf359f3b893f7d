package audio

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

/** Audio output devices appearing or going away (kind 1) re-run the output routing. */
class DeviceCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val watcher: e4.Function0) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        watcher.invoke()
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        watcher.invoke()
    }
}
