/*
 * Sorts Android audio output devices into short route labels, builds a route key from a device and
 * its label, lists the current output devices and removes the device callback kept in a static
 * field. That static callback is the only shared state, and unregistering clears it before
 * anything else so later calls do nothing.
 */
package app.player;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.albevel.android.PlaybackService;

import java.util.List;

public final class AudioRouteUtil {
    public static android.media.AudioDeviceCallback deviceCallback;
    public static final O.d0_2 emptyState = new O.d0_2(0);

    /**
     * Maps AudioDeviceInfo type codes to labels: built-in speaker, wired headset or headphones,
     * Bluetooth A2DP, HDMI, and USB device or headset; any other code gives null.
     */
    public static String deviceTypeName(int i) {
        if (i == 2) {
            return "speaker";
        }
        if (i == 3 || i == 4) {
            return "wired";
        }
        if (i != 8) {
            if (i == 9) {
                return "hdmi";
            }
            if (i == 11 || i == 22) {
                return "usb";
            }
            // The BLE headset and BLE speaker codes count as bt only from API 31; on older
            // releases they fall through to null, so 26 on API 30 gives null.
            if (Build.VERSION.SDK_INT < 31 || !(i == 26 || i == 27)) {
                return null;
            }
        }
        return "bt";
    }

    public static String describeDevice(AudioDeviceInfo audioDeviceInfo, String str) {
        // Non-speaker routes get the product name appended, so a USB device named X gives "usb:X",
        // while the built-in speaker stays plain.
        if (!str.equals("speaker")) {
            return str + ":" + audioDeviceInfo.getProductName();
        }
        return "speaker";
    }

    public static void unregisterRouteCallback(PlaybackService playbackService) {
        android.media.AudioDeviceCallback audioDeviceCallback = deviceCallback;
        if (audioDeviceCallback != null) {
            // The field is cleared before unregistering, so a repeated call, or one that fails
            // below, does not try again.
            deviceCallback = null;
            try {
                AudioManager audioManager = (AudioManager) playbackService.getSystemService(AudioManager.class);
                if (audioManager != null) {
                    audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
                }
            } catch (Throwable th) {
                // Any failure is wrapped and dropped; the callback has already been forgotten.
                R3.ResultKt.createFailure(th);
            }
        }
    }

    public static List getOutputDevices(Context context) {
        Object obj;
        AudioManager audioManager = (AudioManager) context.getSystemService(AudioManager.class);
        List emptyList = S3.EmptyList.INSTANCE;
        if (audioManager == null) {
            return emptyList;
        }
        try {
            // Flag 2 requests output devices only; if this throws, the empty list is returned
            // instead.
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devices, "getDevices(...)");
            obj = kotlin.collections.ArraysKt.toList(devices);
        } catch (Throwable th) {
            obj = R3.ResultKt.createFailure(th);
        }
        return (List) (!(obj instanceof kotlin.Result.Failure) ? obj : emptyList);
    }

    public static String routeKey(AudioDeviceInfo audioDeviceInfo, String str) {
        return describeDevice(audioDeviceInfo, str);
    }

    public static void unregisterCallback(PlaybackService playbackService) {
        unregisterRouteCallback(playbackService);
    }
}
