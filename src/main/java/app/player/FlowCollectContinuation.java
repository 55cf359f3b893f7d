package app.player;

public final class FlowCollectContinuation extends X3.c_2 {
    public String key;
    public Object result;
    public int label;
    public final TextCollector owner;

    public FlowCollectContinuation(TextCollector textCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = textCollector;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
