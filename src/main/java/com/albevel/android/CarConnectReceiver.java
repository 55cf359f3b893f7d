/*
 * Reacts to Bluetooth ACL connect and disconnect broadcasts. On disconnect it reloads shared
 * preferences through NetworkUtils and, when an equalizer backup is stored and the device maps to
 * a CarScenario, starts EqualizerRestorer on the app scope. On connect it keeps the broadcast
 * alive with goAsync and stops early when car mode is off or no scenario matches the device
 * address. Otherwise it applies a one-minute cooldown kept in TrackLoader2.requestCounter and
 * hands the scenario, a display name and the pending result to a CarAutoplay coroutine.
 */
package com.albevel.android;

import app.player.CarAutoplay;
import app.player.DebugLog;
import app.player.EqualizerRestorer;
import app.player.NetworkUtils;
import app.player.TrackLoader2;

import compat.IntentCompatApi33;

import coroutines.CoroutineBuilders;

import dispatch.MainDispatcher;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public final class CarConnectReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        final String action = intent.getAction();
        if (!Intrinsics.areEqual(action, "android.bluetooth.device.action.ACL_CONNECTED") && !Intrinsics.areEqual(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            return;
        }
        BluetoothDevice device;
        // From API 33 the device extra is read through IntentCompatApi33, and older releases use
        // the untyped getParcelableExtra; device is null when the extra is absent.
        if (Build.VERSION.SDK_INT >= 33) {
            device = (BluetoothDevice) IntentCompatApi33.getDeviceExtra(intent);
        } else {
            device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        }
        if (Intrinsics.areEqual(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
            SharedPreferences prefs = NetworkUtils.sp;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // init runs before sp is read, and sp must then be set; if it is still null, the
            // uninitialized-property exception is thrown.
            NetworkUtils.init(applicationContext);
            SharedPreferences sp = NetworkUtils.sp;
            if (sp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            if (sp.getString("car_eq_backup", null) != null) {
                // A failed lookup yields a Result.Failure, which counts as no address.
                Object address;
                if (device != null) {
                    try {
                        address = device.getAddress();
                    } catch (Throwable e) {
                        address = ResultKt.createFailure(e);
                    }
                } else {
                    address = null;
                }
                if (CarScenarios.forAddress((String) (address instanceof Result.Failure ? null : address)) != null) {
                    App.Companion.getClass();
                    CoroutineBuilders.launch(App.scope, MainDispatcher.dispatcher, new EqualizerRestorer(2, null), 2);
                }
            }
            return;
        }
        // goAsync lets work continue after onReceive returns; every path below must either call
        // result.finish or hand result on.
        final BroadcastReceiver.PendingResult result = this.goAsync();
        Intrinsics.checkNotNullExpressionValue(result, "goAsync(...)");
        Context applicationContext = context.getApplicationContext();
        SharedPreferences prefs = NetworkUtils.sp;
        Intrinsics.checkNotNull(applicationContext);
        NetworkUtils.init(applicationContext);
        if (!NetworkUtils.isCarModeEnabled()) {
            result.finish();
        } else {
            Object address;
            if (device != null) {
                try {
                    address = device.getAddress();
                } catch (Throwable e) {
                    address = ResultKt.createFailure(e);
                }
            } else {
                address = null;
            }
            String deviceAddress = (String) (address instanceof Result.Failure ? null : address);
            Object name;
            if (device != null) {
                try {
                    name = device.getName();
                } catch (Throwable e) {
                    name = ResultKt.createFailure(e);
                }
            } else {
                name = null;
            }
            String deviceName = (String) (name instanceof Result.Failure ? null : name);
            // The display name falls back to the address, then to "?", so the log and CarAutoplay
            // always receive a non-null name.
            if (deviceName == null) {
                if (deviceAddress == null) {
                    deviceName = "?";
                } else {
                    deviceName = deviceAddress;
                }
            }

            CarScenario scenario = CarScenarios.forAddress(deviceAddress);
            if (scenario == null) {
                Logger entries = DebugLog.logEntries;
                DebugLog.log("car", deviceName.concat(": no scenario for this device"));
                result.finish();
            } else {
                long now = System.currentTimeMillis();
                // True unless a connect was handled less than a minute ago.
                boolean outsideCooldown = now - TrackLoader2.requestCounter >= 60000L;
                // Example: with the previous handled connect at 1,000,000 ms and now at 1,030,000
                // ms, the gap is 30,000 < 60,000, so outsideCooldown is false and the stored time
                // is not moved.
                if (outsideCooldown) {
                    TrackLoader2.requestCounter = now;
                }

                App.Companion.getClass();
                // Unlike the disconnect path, no dispatcher is given. result is not finished on
                // this path; CarAutoplay receives it, together with whether this connect fell
                // outside the cooldown.
                CoroutineBuilders.launch(App.scope, null, new CarAutoplay(deviceName, outsideCooldown, applicationContext, scenario, result, null), 3);
            }
        }
    }
}
