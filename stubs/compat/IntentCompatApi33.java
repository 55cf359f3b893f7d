package compat;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import androidx.core.content.IntentCompat;

/** Readable alias of androidx.core IntentCompat.getParcelableExtra for the Bluetooth device extra. */
public final class IntentCompatApi33 {
    private IntentCompatApi33() {}

    public static BluetoothDevice getDeviceExtra(Intent intent) {
        return IntentCompat.getParcelableExtra(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
    }
}
