/*
 * Defers a device action: the constructor captures two flags, a paired device and a MutableState,
 * and each call of b() passes them unchanged to DeviceActions.perform.
 */
package app.player;

public final class ActionInvoker implements e4.a_2 {
    public final boolean alive;
    public final boolean at24h;
    public final PairedDevice conf;
    public final androidx.compose.runtime.MutableState scope;

    public ActionInvoker(boolean alive, boolean at24h, PairedDevice pairedDevice, androidx.compose.runtime.MutableState state) {
        this.alive = alive;
        this.at24h = at24h;
        this.conf = pairedDevice;
        this.scope = state;
    }

    @Override
    public final Object b() {
        DeviceActions.perform(this.alive, this.at24h, this.conf, this.scope);
        return R3.z_2.a;
    }
}
