/*
 * Requires two back presses close together before finishing the main activity; the first press
 * only records its time and shows a short toast.
 */
package app.player;

import android.os.SystemClock;
import android.widget.Toast;

import com.albevel.android.MainActivity;

public final class BackPressExitHandler extends d.o_2 {
   public final MainActivity activity;
   public long lastBackPressTime;

   public BackPressExitHandler(MainActivity activity) {
      super(true);
      this.activity = activity;
   }

   // A second back press within two seconds closes the activity.
   @Override
   public final void a() {
      long now = SystemClock.elapsedRealtime();
      MainActivity activity = this.activity;
      if (now - this.lastBackPressTime < 2000L) {
         activity.finish();
         return;
      }

      // The time is updated only by a press outside the window: presses at 0 and 2500 ms each show
      // the toast, and a third press at 3000 ms closes the activity.
      this.lastBackPressTime = now;
      Toast.makeText(activity, activity.getString(2131361823), 0).show();
   }
}
