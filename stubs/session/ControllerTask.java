package session;

/** Stand-in for MediaController.Builder.buildAsync's lambda: hands the new controller to its holder. */
public final class ControllerTask implements Runnable {
    private final ControllerCallbacks holder;
    private final G2.z_2 controller;

    public ControllerTask(ControllerCallbacks holder, G2.z_2 controller, int kind) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public void run() {
        holder.setController(controller);
    }
}
