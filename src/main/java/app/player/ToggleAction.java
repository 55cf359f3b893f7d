/*
 * A composable callback that draws either a color button or a toggle row from a stored name,
 * enabled flag and content lambda. The constructor used fixes which one: the String-first
 * constructor selects FlowOps.colorButton, and the boolean-first constructor selects
 * PlaylistUi.ToggleRow.
 */
package app.player;

import O.Composer;
import kotlin.Unit;
import e4.Function0;
import e4.Function2;

public final class ToggleAction implements Function2 {
   public final String name;
   public final boolean enabled;
   public final Function0 content;
   public final int kind;

   public ToggleAction(String name, boolean enabled, Function0 content, int kind) {
      // The kind argument does not decide the branch; only this constructor's parameter order
      // does.
      this.kind = 0;
      this.name = name;
      this.enabled = enabled;
      this.content = content;
   }

   public ToggleAction(boolean enabled, String name, Function0 content, int kind) {
      // The boolean-first constructor always selects the toggle row.
      this.kind = 1;
      this.enabled = enabled;
      this.name = name;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      Composer _S;

      switch (kind) {
         case 0:
            _S = (Composer)composer;
            ((Number)changed).intValue();
            // The changed argument is read but not used. Both branches pass O.b_2.y(1) together
            // with the stored content, name and flag.
            FlowOps.colorButton(O.b_2.y(1), _S, content, name, enabled);
            return Unit.INSTANCE;
         default:
            _S = (Composer)composer;
            ((Number)changed).intValue();
            PlaylistUi.ToggleRow(O.b_2.y(1), _S, content, name, enabled);
            return Unit.INSTANCE;
      }
   }
}
