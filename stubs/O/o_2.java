package O;

import androidx.compose.runtime.*;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.tooling.CompositionData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Stand-in for androidx.compose.runtime.Composer under the renamed name O.o_2: wraps the real
 * composer and hands every call on to it; the app code's one-letter members are the real
 * ones under their compiled names. It is itself a Composer, so it is passed on to real composables.
 * O.Composer, runtime.Composer and composition.UiComposer extend it; {@link #of} makes the last.
 */
public class o_2 implements Composer {
    public final Composer real;
    /** ComposerImpl's inserting and compoundKeyHash fields, kept current after each group change. */
    public boolean O_3;
    /**
     * O_3 and P_3 are copies that only sync refreshes, after the wrapped calls that run it.
     * Between those calls they hold the last synced values, unlike ComposerImpl's fields, which
     * are read live.
     */
    public int P_3;

    public o_2(Composer real) {
        this.real = real;
        sync();
    }

    /** The composer as the app code sees it: {@code c} itself when it already is one. */
    public static o_2 of(Object c) {
        // Each call with a composer that is not already a wrapper makes a new UiComposer, so
        // wrapping one composer twice gives two distinct objects.
        return c instanceof o_2 ? (o_2) c : new composition.UiComposer((Composer) c);
    }

    protected void sync() {
        O_3 = real.getInserting();
        P_3 = real.getCompoundKeyHash();
    }

    public boolean A() { return getInserting(); }
    public boolean B() { return getSkipping(); }
    public Object L() { return rememberedValue(); }
    public boolean O(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    public void R() { skipToGroupEnd(); }
    /** ComposerImpl.start(key, objectKey, kind, data) as called for key(..) { }: a movable group. */
    public void S(Object objectKey, int key, Object data, int kind) { startMovableGroup(key, objectKey); }
    public void W(int key) { startReplaceGroup(key); }
    public void Y(int key) { startRestartGroup(key); }
    public void a0() { startReusableNode(); }
    public boolean d(float v) { return changed(v); }
    public boolean e(int v) { return changed(v); }
    public boolean f(long v) { return changed(v); }
    public boolean g(Object v) { return changed(v); }
    public boolean h(boolean v) { return changed(v); }
    public void h0(Object v) { updateRememberedValue(v); }
    public boolean i(Object v) { return changedInstance(v); }
    public <T> T k(CompositionLocal<T> local) { return consume(local); }
    public void k0() { useNode(); }
    public void l(Function0<?> factory) { createNode(factory); }
    public CompositionLocalMap m() { return getCurrentCompositionLocalMap(); }
    /** ComposerImpl.end(isNode): closes a node or a group. */
    public void p(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }
    public void r() { endNode(); }
    public void s() { endReplaceGroup(); }
    /**
     * Unlike endRestartGroup, this returns a p0_2 wrapper, or null when the real scope is null.
     * The restart block the code sets on that wrapper is therefore called back with an o_2
     * composer rather than the real one.
     */
    public p0_2 t() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new p0_2(scope);
    }
    public CompositionLocalMap x() { return getCurrentCompositionLocalMap(); }

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int p0) { real.startReplaceableGroup(p0); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int p0) { real.startReplaceGroup(p0); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int p0, Object p1) { real.startMovableGroup(p0, p1); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    /** Returns this wrapper (ComposerImpl returns itself), so the restarted body keeps calling it. */
    @Override public Composer startRestartGroup(int p0) { real.startRestartGroup(p0); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = real.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> p0, Object p1) { real.insertMovableContent(p0, p1); sync(); }
    @Override public void insertMovableContentReferences(java.util.List<kotlin.Pair<MovableContentStateReference, MovableContentStateReference>> p0) { real.insertMovableContentReferences(p0); }
    @Override public void sourceInformation(String p0) { real.sourceInformation(p0); }
    @Override public void sourceInformationMarkerStart(int p0, String p1) { real.sourceInformationMarkerStart(p0, p1); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean p0) { real.deactivateToEndGroup(p0); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> p0) { real.createNode(p0); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int p0, Object p1) { real.startReusableGroup(p0, p1); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int p0) { real.endToMarker(p0); sync(); }
    @Override public <V, T> void apply(V p0, Function2<? super T, ? super V, kotlin.Unit> p1) { real.apply(p0, p1); }
    @Override public Object joinKey(Object p0, Object p1) { return real.joinKey(p0, p1); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object p0) { real.updateRememberedValue(p0); }
    @Override public boolean changed(Object p0) { return real.changed(p0); }
    @Override public boolean changed(boolean p0) { return real.changed(p0); }
    @Override public boolean changed(char p0) { return real.changed(p0); }
    @Override public boolean changed(byte p0) { return real.changed(p0); }
    @Override public boolean changed(short p0) { return real.changed(p0); }
    @Override public boolean changed(int p0) { return real.changed(p0); }
    @Override public boolean changed(float p0) { return real.changed(p0); }
    @Override public boolean changed(long p0) { return real.changed(p0); }
    @Override public boolean changed(double p0) { return real.changed(p0); }
    @Override public boolean changedInstance(Object p0) { return real.changedInstance(p0); }
    @Override public void recordUsed(RecomposeScope p0) { real.recordUsed(p0); }
    @Override public boolean shouldExecute(boolean p0, int p1) { return real.shouldExecute(p0, p1); }
    @Override public void recordSideEffect(Function0<kotlin.Unit> p0) { real.recordSideEffect(p0); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> p0) { return real.consume(p0); }
    @Override public void startProviders(ProvidedValue<?>[] p0) { real.startProviders(p0); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> p0) { real.startProvider(p0); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<kotlin.Unit> p0) { return real.scheduleFrameEndCallback(p0); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
