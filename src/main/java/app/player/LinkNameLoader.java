/*
 * A two-argument suspend step that runs StringFetchJob once with the pull flag and the name
 * holder. h builds a fresh copy bound to the given continuation through i, then starts it with l.
 * l uses label to tell its first run from a resume.
 */
package app.player;

/** The link dialog's name loader: StringFetchJob puts the auth status's name for a pull link (null for a push) into the name holder. */
public final class LinkNameLoader extends X3.i_2 implements e4.e_2 {
    public final boolean pull;
    public final androidx.compose.runtime.MutableState name;
    public int label;

    public LinkNameLoader(boolean pull, androidx.compose.runtime.MutableState name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pull = pull;
        this.name = name;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LinkNameLoader) i((kotlin.coroutines.Continuation) obj2, obj)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LinkNameLoader(this.pull, this.name, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        // Label moves to 1 before the job starts, so a resume after suspension skips the call and
        // returns Unit.
        if (this.label == 0) {
            this.label = 1;
            obj = new StringFetchJob(this.pull, this.name).invoke(this);
            // Suspension is passed straight up, and the job's own result is dropped.
            if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return R3.z_2.a;
    }
}
