/*
 * Runs a callback after a delay and converts dp to pixels using the system display density.
 */
package priveria.kartela.settings;

import android.content.res.Resources;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UiUtils {
   public static final void runDelayed(long delay, final Function0<Unit> completion) {
      // Each call starts a new Timer with its own background thread, and completion runs on that
      // thread, not the main thread.
      new Timer().schedule(new TimerTask() {
         @Override
         public void run() {
            completion.invoke();
         }
      }, delay);
   }

   public static final int dpToPx(int dp) {
      Resources resources = Resources.getSystem();
      // The cast drops the fraction, so 3 dp at density 2.625 is 7.875 and returns 7.
      return (int) (dp * resources.getDisplayMetrics().density);
   }

   public static final float dpToPxFloat(float dp) {
      Resources resources = Resources.getSystem();
      return (float) (dp * resources.getDisplayMetrics().density);
   }
}
