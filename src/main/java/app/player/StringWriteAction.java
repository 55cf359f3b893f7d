/*
 * Click action that saves the id of the captured OutputOption as the audio output through
 * EqDialogs.saveAudioOutput, passing the callback along.
 */
package app.player;

public final class StringWriteAction implements e4.Function0 {
    public final int variant;
    public final OutputOption option;
    public final e4.Function0 callback;

    public StringWriteAction(OutputOption option, e4.Function0 callback, int variant) {
        this.variant = variant;
        this.option = option;
        this.callback = callback;
    }

    @Override // e4.Function0
    public final Object invoke() {
        // Both variants run the same save, so variant has no effect on the outcome.
        switch (this.variant) {
            case 0: {
                String id = this.option.id;
                EqDialogs.saveAudioOutput(this.callback, id);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String id = this.option.id;
                EqDialogs.saveAudioOutput(this.callback, id);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
