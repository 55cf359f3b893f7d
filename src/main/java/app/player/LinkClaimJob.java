package app.player;

import android.content.Context;

/** The link dialog's confirm: claims the link, then clears busy (left set if the claim throws). */
public final class LinkClaimJob extends X3.i_2 implements e4.e_2 {
    public final Context context;
    public final String link;
    public final boolean pull;
    public final G2.z_2 controller;
    public final androidx.compose.runtime.MutableState busy;
    public int label;

    public LinkClaimJob(Context context, String link, boolean pull, G2.z_2 controller, androidx.compose.runtime.MutableState busy, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.link = link;
        this.pull = pull;
        this.controller = controller;
        this.busy = busy;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((LinkClaimJob) i((kotlin.coroutines.Continuation) obj2, obj)).l(R3.z_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation i(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LinkClaimJob(this.context, this.link, this.pull, this.controller, this.busy, continuation);
    }

    @Override
    public final Object l(Object obj) {
        R3.a_2.e(obj);
        if (this.label == 0) {
            this.label = 1;
            Object result = AppDataHelper.instanceD.refreshLinkClaim(this.context, this.link, this.pull, this.controller, this);
            if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        this.busy.setValue(Boolean.FALSE);
        return R3.z_2.a;
    }
}
