/*
 * Composable content lambda for an import dialog's confirm button. It derives the enabled flag
 * from the shared state and remembers an ImportDialogConfirm click action keyed on context,
 * anchor, selected and config. It then passes that action, with a label built from selected, to
 * the button call.
 */
package app.player;

import android.content.Context;

public final class ImportDialogContent implements e4.Function2 {
    public final Context context;
    public final String anchor;
    public final boolean selected;
    public final G2.ConfigHolder config;
    public final androidx.compose.runtime.MutableState state;

    public ImportDialogContent(G2.ConfigHolder config, androidx.compose.runtime.MutableState state, Context context, String anchor, boolean selected) {
        this.context = context;
        this.anchor = anchor;
        this.selected = selected;
        this.config = config;
        this.state = state;
    }

    @Override // e4.Function2
    public final Object invoke(Object obj, Object obj2) {
        O.o_2 composer = (O.o_2) obj;
        // The whole body is skipped only when the change flags show no new input and the composer
        // allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            // The button is disabled while the shared state holds true.
            boolean enabled = !((Boolean) this.state.getValue()).booleanValue();
            composer.W(901557639);
            boolean changed = composer.i(this.context);
            String anchor = this.anchor;
            boolean changed2 = changed | composer.g(anchor);
            boolean selected = this.selected;
            boolean changed3 = changed2 | composer.h(selected) | composer.i(this.config);
            Object remembered = composer.L();
            // The action is rebuilt when any key changed or nothing is stored yet. Otherwise the
            // stored instance is reused, which keeps the click handler stable across
            // recompositions.
            if (changed3 || remembered == O.k_2.a) {
                ImportDialogConfirm action = new ImportDialogConfirm(this.config, this.state, this.context, anchor, this.selected);
                composer.h0(action);
                remembered = action;
            }
            e4.Function0 onClick = (e4.Function0) remembered;
            composer.p(false);
            L.k1_2.f(onClick, null, enabled, null, null, null, W.i_2.d(729479985, new ImportDialogLabel(0, selected), composer), composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
