/*
 * Passes one fixed argument, chosen by option, to the U method of the held e.j_2. The argument is
 * a MIME type string, an array of MIME types, the name "scd-theme.json" or the Bluetooth-connect
 * permission name. Every case returns R3.z_2.a. Cases 0 and 6 behave alike, as do cases 1 and 2,
 * and case 7 and the default case.
 */
package app.player;

import android.os.Build;

public final class PickerLauncher implements e4.a_2 {
    public final int option;
    public final e.j_2 launcher;

    public PickerLauncher(e.j_2 launcher, int option) {
        this.option = option;
        this.launcher = launcher;
    }

    @Override
    public final Object b() {
        switch (this.option) {
            case 0:
                e.j_2 launcher = this.launcher;
                // Any Throwable from U is passed to R3.a_2.b and the return value is dropped, so a
                // failure here does not propagate. Case 3 passes the same argument without this
                // guard.
                try {
                    launcher.U("image/*");
                } catch (Throwable th) {
                    R3.a_2.b(th);
                }
                return R3.z_2.a;
            case 1:
                // The BLUETOOTH_CONNECT permission exists only from API 31. On older versions
                // nothing is passed, and the case simply returns.
                if (Build.VERSION.SDK_INT >= 31) {
                    this.launcher.U("android.permission.BLUETOOTH_CONNECT");
                }
                return R3.z_2.a;
            case 2:
                if (Build.VERSION.SDK_INT >= 31) {
                    this.launcher.U("android.permission.BLUETOOTH_CONNECT");
                }
                return R3.z_2.a;
            case 3:
                this.launcher.U("image/*");
                return R3.z_2.a;
            case 4:
                // This case passes a file name rather than a MIME type.
                this.launcher.U("scd-theme.json");
                return R3.z_2.a;
            case 5:
                this.launcher.U("application/json");
                return R3.z_2.a;
            case 6:
                e.j_2 imageLauncher = this.launcher;
                try {
                    imageLauncher.U("image/*");
                } catch (Throwable th2) {
                    R3.a_2.b(th2);
                }
                return R3.z_2.a;
            case 7:
                // Cases 7, 8 and the default case pass String arrays instead of a single String.
                String[] mimeTypes = {"audio/*"};
                this.launcher.U(mimeTypes);
                return R3.z_2.a;
            case 8:
                String[] mimeTypes2 = {"image/jpeg", "image/png"};
                this.launcher.U(mimeTypes2);
                return R3.z_2.a;
            default:
                String[] mimeTypes3 = {"audio/*"};
                this.launcher.U(mimeTypes3);
                return R3.z_2.a;
        }
    }
}
