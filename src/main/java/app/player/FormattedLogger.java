/*
 * A composable callback that shows a numbered label. It fills the stored format pattern with level
 * + 1 and passes the resulting text to L.C2_2.b along with default arguments.
 */
package app.player;

import O.Composer;
import kotlin.Unit;
import e4.Function2;

import java.util.Arrays;

public final class FormattedLogger implements Function2 {
   public final String format;
   public final int level;

   public FormattedLogger(String format, int level) {
      this.format = format;
      this.level = level;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer _S = (Composer)composer;
      // When the low two bits of changed equal 2 and _S.B() returns true, _S.R() is called and
      // nothing is drawn.
      if ((((Number)changed).intValue() & 3) == 2 && _S.B()) {
         _S.R();
      } else {
         // The level is shifted to count from one. Example: format "Track %d" with level 0 renders
         // "Track 1".
         Object[] args = new Object[]{level + 1};
         String pattern = format;
         Object[] args1 = Arrays.copyOf(args, 1);
         L.C2_2.b(String.format(pattern, args1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, _S, 0, 0, 131070);
      }

      return Unit.INSTANCE;
   }
}
