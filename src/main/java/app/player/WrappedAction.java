/*
 * Wraps another action. Kinds 1 and 2 pass it to EqDialogs.saveAudioOutput with "auto", while 0, 3
 * and every other kind just invoke it; each call returns Unit.
 */
package app.player;

public final class WrappedAction implements e4.a_2 {
    public final e4.a_2 action;
    public final int kind;

    public WrappedAction(e4.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.action.b();
                return R3.z_2.a;
            case 1:
                // The wrapped action is not invoked directly here; it is only handed to
                // saveAudioOutput.
                EqDialogs.saveAudioOutput(this.action, "auto");
                return R3.z_2.a;
            case 2:
                EqDialogs.saveAudioOutput(this.action, "auto");
                return R3.z_2.a;
            case 3:
                this.action.b();
                return R3.z_2.a;
            default:
                this.action.b();
                return R3.z_2.a;
        }
    }
}
