package G2;

import androidx.media3.session.MediaController;

/** Stand-in for androidx.media3.session.MediaControllerImplBase (internal): L = isConnected, O = moveMediaItem, X = addMediaItem. */
public class y_2 {
    public final MediaController controller;

    public y_2(MediaController controller) {
        this.controller = controller;
    }

    public boolean L() { return controller.isConnected(); }

    public void O(int currentIndex, int newIndex) { controller.moveMediaItem(currentIndex, newIndex); }

    public void X(int index, z1.G_2 item) { controller.addMediaItem(index, item.real); }
}
