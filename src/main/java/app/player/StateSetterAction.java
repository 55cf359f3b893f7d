/*
 * Backs many small Compose callbacks, each writing a fixed value chosen by kind to one
 * MutableState. Most kinds store TRUE, FALSE or null; two go through FlowOps.writeBoolState and
 * two store S3.w_2.i. Kind 15 stores a fresh CarScenario, and any unlisted kind calls
 * QueueActionsKt.resetAlbumState. Every write is unconditional, so calling again gives the same
 * state, except for kind 15, which makes a new id each time.
 */
package app.player;

import com.albevel.android.CarScenario;

public final class StateSetterAction implements e4.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    @Override // e4.Function0
    public final Object invoke() {
        // The kind is fixed at construction, so a given instance always performs the same write.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 9:
                // Null clears the state instead of storing a boolean.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 12:
                // Kinds 12 and 13 write through FlowOps.writeBoolState rather than calling
                // setValue directly.
                FlowOps.writeBoolState(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 13:
                FlowOps.writeBoolState(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 15: {
                // New scenario id: base-36 timestamp followed by a base-36 random number
                long currentTimeMillis = System.currentTimeMillis();
                kotlin.text.CharsKt.checkRadix(36);
                String timePart = Long.toString(currentTimeMillis, 36);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timePart, "toString(...)");
                int random = kotlin.random.Random.Default.nextInt();
                kotlin.text.CharsKt.checkRadix(36);
                // The random int may be negative, so the id can contain a minus sign: -35 gives
                // "-z" after the time part.
                String randomPart = Integer.toString(random, 36);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(randomPart, "toString(...)");
                String id = timePart.concat(randomPart);
                // Only the id is supplied here; every other argument is null or false.
                this.state.setValue(new CarScenario(id, null, null, null, false, false, null, 254));
                return kotlin.Unit.INSTANCE;
            }
            case 16:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                // Kinds 24 and 25 store the same S3.w_2.i value.
                this.state.setValue(S3.w_2.i);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(S3.w_2.i);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind above 28, and any negative kind, ends up here.
                QueueActionsKt.resetAlbumState(this.state, 0);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The kind is not checked; unknown values fall to the default branch.
     */
    public StateSetterAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }
}
