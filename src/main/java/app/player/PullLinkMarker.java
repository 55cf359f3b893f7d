package app.player;

/** Marks a pull link that arrived while signed in as handled, so the root screen shows its dialog. */
public final class PullLinkMarker extends X3.i_2 implements e4.e_2 {
    public final int variant;

    public PullLinkMarker(int variant, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((PullLinkMarker) i((kotlin.coroutines.Continuation) obj2, obj)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PullLinkMarker(this.variant, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        IncomingLink.handled.setValue(Boolean.TRUE);
        return R3.z_2.a;
    }
}
