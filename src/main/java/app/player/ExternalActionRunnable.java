/*
 * Runs one of two actions on the given context, chosen by the constructor that built it. The
 * (callback, context, payload) order sets mode 0, which opens the payload as a URI with a VIEW
 * intent. The (callback, payload, context) order sets mode 1, which shares the payload as plain
 * text through a chooser.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ExternalActionRunnable implements e4.a_2 {
   public final int mode;
   public final e4.a_2 onComplete;
   public final Context context;
   public final String payload;

   public ExternalActionRunnable(e4.a_2 onComplete, Context context, String payload) {
      this.mode = 0;
      this.onComplete = onComplete;
      this.context = context;
      this.payload = payload;
   }

   public ExternalActionRunnable(e4.a_2 onComplete, String payload, Context context) {
      this.mode = 1;
      this.onComplete = onComplete;
      this.payload = payload;
      this.context = context;
   }

   @Override
   public final Object b() {
      kotlin.Unit unit = R3.z_2.a;
      String payload = this.payload;
      e4.a_2 onComplete = this.onComplete;
      Context context = this.context;
      switch (this.mode) {
         case 0:
         {
            androidx.compose.runtime.ProvidableCompositionLocal localState = ShareSheet.localState;
            try {
               context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(payload)));
            } catch (Throwable e) {
               // A failed launch is caught and passed on, so the callback after it still runs.
               R3.a_2.b(e);
            }
            onComplete.b();
            return unit;
         }
         default:
         {
            // In share mode the callback runs before the chooser is started, whereas view mode
            // runs it afterwards.
            onComplete.b();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", payload);
            try {
               context.startActivity(Intent.createChooser(intent, null));
            } catch (Throwable e) {
               R3.a_2.b(e);
            }
            return unit;
         }
      }
   }
}
