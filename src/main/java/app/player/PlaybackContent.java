/*
 * Captures a list of items, a start time, an enabled flag, a duration and a content callback. On
 * invoke it passes them with the composer to FlowOps.PlaybackProgress.
 */
package app.player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackContent implements Function2 {
    public final Function1 content;
    public final long duration;
    public final boolean enabled;
    public final List items;
    public final long startTime;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public PlaybackContent(List list, long j, boolean z, long j2, Function1 function1, int i) {
        this.items = list;
        this.startTime = j;
        this.enabled = z;
        this.duration = j2;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        FlowOps.PlaybackProgress(this.items, this.startTime, this.enabled, this.duration, this.content, (O.o_2) obj, O.b_2.y(1));
        return Unit.INSTANCE;
    }
}
