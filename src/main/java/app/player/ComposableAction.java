/*
 * A composable callback that draws one of two sections with a stored scope and content lambda.
 * kind, chosen at construction, selects the section. The changed argument is read as a number but
 * does not affect the call, and every branch passes O.b_2.y(1).
 */
package app.player;

import G2.ConfigHolder;
import O.Composer;
import kotlin.Unit;
import e4.Function0;
import e4.Function2;

public final class ComposableAction implements Function2 {
    public final ConfigHolder scope;
    public final Function0 content;
    public final int kind;

    /**
     * flags is not stored; only kind, scope and content affect invoke.
     */
    public ComposableAction(ConfigHolder scope, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer _S;
        ConfigHolder scope;
        Function0 content;
        // Kind 0 draws AdvancedSettingsScreen.MenuSheet. Kind 1 and every other value draw
        // FlowOps.ProgressBarSection, so any kind other than 0 behaves the same.
        switch (kind) {
            case 0:
                _S = (Composer) composer;
                ((Number)changed).intValue();
                AdvancedSettingsScreen.MenuSheet(this.scope, this.content, _S, O.b_2.y(1));
                return Unit.INSTANCE;
            case 1:
                _S = (Composer) composer;
                ((Number)changed).intValue();
                scope = this.scope;
                content = this.content;
                FlowOps.ProgressBarSection(scope, content, _S, O.b_2.y(1));
                return Unit.INSTANCE;
            default:
                _S = (Composer) composer;
                ((Number)changed).intValue();
                scope = this.scope;
                content = this.content;
                FlowOps.ProgressBarSection(scope, content, _S, O.b_2.y(1));
                return Unit.INSTANCE;
        }
    }
}
