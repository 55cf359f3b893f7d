package z1;

import java.util.List;

/** Stand-in for androidx.media3.common.Player under its compiled member names, handing on to the real player media3(). */
public interface X_2 {
    androidx.media3.common.Player media3();

    default G_2 a() { return G_2.of(media3().getCurrentMediaItem()); }

    default int p() { return media3().getMediaItemCount(); }

    default int J() { return media3().getCurrentMediaItemIndex(); }

    default G_2 K(int index) { return G_2.of(media3().getMediaItemAt(index)); }

    default boolean v() { return media3().getShuffleModeEnabled(); }

    default void q(boolean enabled) { media3().setShuffleModeEnabled(enabled); }

    default void x(int fromIndex, int toIndex) { media3().removeMediaItems(fromIndex, toIndex); }

    default void j(int index, List items) { media3().addMediaItems(index, G_2.toReal(items)); }

    default void n(List items) { media3().addMediaItems(G_2.toReal(items)); }
}
