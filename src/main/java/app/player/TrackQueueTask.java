/*
 * Carries out one of two actions for a track on a G2.z_2 controller after first running step. Mode
 * 0 places the track right after the current item: it moves an existing copy, inserts a new item,
 * or starts playback when the controller has nothing current. It then shows one of two messages.
 * Mode 1 shows a message, makes the seed the current item unless it already is, and hands off to
 * RadioManager.startFromSeed. The two constructors differ only in parameter order, and that order
 * alone selects the mode.
 */
package app.player;

import android.content.Context;

import com.albevel.android.Track;

import java.util.Iterator;

public final class TrackQueueTask implements e4.a_2 {
    public final int mode;
    public final e4.a_2 step;
    public final G2.z_2 controller;
    public final Track track;
    public final Context context;

    public TrackQueueTask(e4.a_2 step, G2.z_2 controller, Track track, Context context) {
        // Mode 0 handles a null controller by showing a message.
        this.mode = 0;
        this.step = step;
        this.controller = controller;
        this.track = track;
        this.context = context;
    }

    public TrackQueueTask(e4.a_2 step, Context context, G2.z_2 controller, Track track) {
        // Mode 1 requires a non-null controller, checked as "player" in b.
        this.mode = 1;
        this.step = step;
        this.context = context;
        this.controller = controller;
        this.track = track;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = R3.z_2.a;
        Object matchedIndex = null;
        Context context = this.context;
        e4.a_2 step = this.step;
        switch (this.mode) {
            case 0:
                {
                    // step runs first in both modes, before anything touches the controller.
                    step.b();
                    RadioManager radio = RadioManager.INSTANCE;
                    Track track = this.track;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(track, "track");
                    G2.z_2 controller = this.controller;
                    int message;
                    // With no controller or an unplayable track, nothing is queued, and the
                    // message with id 2131362275 is shown.
                    if (controller == null || !RadioManager.isPlayable(track)) {
                        message = 2131362275;
                    } else {
                        if (controller.p() != 0 && controller.a() != null) {
                            int currentIndex = controller.J();
                            z1.G_2 current = controller.a();
                            String s = current != null ? current.a : null;
                            String trackId = track.id;
                            // When the track is already the current item, nothing is changed, but
                            // the success message is still shown.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(s, trackId)) {
                                // Move the track right after the current one if queued, else insert it there.
                                Iterator iterator = r0.c_2.D0(0, controller.p()).iterator();
                                while (true) {
                                    k4.c_2 rangeIterator = (k4.c_2) iterator;
                                    if (!rangeIterator.k) {
                                        break;
                                    }
                                    Object next;
                                    Object candidate = next = rangeIterator.next();
                                    int intValue = ((Number) next).intValue();
                                    // The current index is skipped, so only another copy of the
                                    // track counts as a match.
                                    if (intValue != currentIndex && kotlin.jvm.internal.Intrinsics.areEqual(controller.K(intValue).a, trackId)) {
                                        matchedIndex = candidate;
                                        break;
                                    }
                                }
                                Integer found = (Integer) matchedIndex;
                                int insertIndex = 1 + currentIndex;
                                if (found != null) {
                                    int intValue = found;
                                    // Examples with current index 2: a copy at 5 gives d.O(5, 3),
                                    // and a copy at 0 gives d.O(0, 2). A copy before the current
                                    // item is targeted at currentIndex, not currentIndex plus 1.
                                    if (found.intValue() >= insertIndex) {
                                        currentIndex = insertIndex;
                                    }
                                    controller.X();
                                    G2.y_2 d = controller.d;
                                    // When d.L() is false, the move is skipped and only the
                                    // message passed to C1.b_2.k is recorded. The success message
                                    // is shown anyway.
                                    if (!d.L()) {
                                        C1.b_2.k("MediaController", "The controller is not connected. Ignoring moveMediaItem().");
                                    } else {
                                        d.O(intValue, currentIndex);
                                    }
                                } else {
                                    z1.G_2 mediaItem = MediaItems.fromTrack(track);
                                    controller.X();
                                    G2.y_2 d = controller.d;
                                    if (!d.L()) {
                                        C1.b_2.k("MediaController", "The controller is not connected. Ignoring addMediaItem().");
                                    } else {
                                        d.X(insertIndex, mediaItem);
                                    }
                                }
                            }
                        } else {
                            // When controller.p() is 0 or there is no current item, playback
                            // starts from the track instead of queueing it.
                            RadioManager.startPlaybackAt(controller, A1.j_2.N(track), track, false, null, null, 120);
                        }
                        // Shown for every playable track with a controller, whichever branch ran.
                        message = 2131362274;
                    }
                    A0.H_2.u(context, message, context, 0);
                    return unit;
                }
            default:
                {
                    step.b();
                    // This message appears before any check, so it is shown even when the seed is
                    // unplayable and nothing else happens.
                    A0.H_2.u(context, 2131362302, context, 0);
                    RadioManager radio = RadioManager.INSTANCE;
                    ContextFactory factory = new ContextFactory(4, context);
                    G2.z_2 controller = this.controller;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "player");
                    Track seed = this.track;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seed, "seed");
                    if (RadioManager.isPlayable(seed)) {
                        z1.G_2 current = controller.a();
                        // Here matchedIndex is still null, so a controller with no current item
                        // also counts as different from the seed.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.a : matchedIndex, seed.id)) {
                            // The radio flag is set and the seed is made the only item at position
                            // 0 before startFromSeed runs. When the seed is already current, it
                            // keeps playing untouched.
                            RadioFlags.setActive(true);
                            controller.e(A1.j_2.N(MediaItems.fromTrack(seed)), 0, 0L);
                            controller.c();
                            controller.G();
                        }
                        RadioManager.startFromSeed(controller, seed, factory);
                    }
                    return unit;
                }
        }
    }
}
