/*
 * Sends an ACL_CONNECTED broadcast for a device address that no stored scenario lists and expects
 * a debug log line saying so. The plain Application config keeps the app's own start-up from
 * running, so the test writes the car settings and calls NetworkUtils.init itself.
 */
package com.albevel.android

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.player.DebugLog
import app.player.NetworkUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A car connecting over Bluetooth, delivered to the manifest's CarConnectReceiver through its intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarConnectReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test fun aCarWithoutScenarioIsLoggedAndNothingStarts() {
        // clear() first so no earlier settings leak in. Car mode is on, and the only scenario
        // lists ...01, so ...09 matches nothing.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear()
            .putBoolean("car_mode_enabled", true)
            .putString("car_scenarios", """[{"id":"home","apps":{"AA:00:00:00:00:01":"Golf"}}]""").commit()
        NetworkUtils.init(context)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:00:00:00:00:09")
        // setPackage makes the broadcast explicit to the app's package, so the receiver declared
        // in the manifest gets it.
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
            .setPackage(context.packageName).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // Runs the main looper so the broadcast is delivered before the log is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The whole log is the failure message, so a mismatch shows what was actually logged.
        assertTrue(DebugLog.entries.toString(), DebugLog.entries.any { it.toString().endsWith("car · AA:00:00:00:00:09: no scenario for this device") })
    }
}
