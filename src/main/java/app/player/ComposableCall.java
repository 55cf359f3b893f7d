/*
 * A composable callback that draws a single PlayerDialogs.SettingsItem. It forwards the kind, tag,
 * id and content lambda captured at construction, so one instance always renders the same row.
 */
package app.player;

import O.Composer;
import kotlin.Unit;
import e4.Function0;
import e4.Function2;

public final class ComposableCall implements Function2 {
   public final int kind;
   public final String tag;
   public final int extra;
   public final long id;
   public final int flags;
   public final Function0 content;

   public ComposableCall(int kind, String tag, long id, Function0 content, int flags, int extra) {
      this.kind = kind;
      this.tag = tag;
      this.id = id;
      this.content = content;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer _S = (Composer)composer;
      ((Number)changed).intValue();
      int itemKind = kind;
      String itemTag = tag;
      long itemId = id;
      Function0 itemContent = content;
      // The stored flags are ORed with 1 before going through O.b_2.y. extra is passed unchanged
      // as the final argument. The incoming changed value is not used.
      PlayerDialogs.SettingsItem(itemKind, itemTag, itemId, itemContent, _S, O.b_2.y(flags | 1), extra);
      return Unit.INSTANCE;
   }
}
