/*
 * Static helpers that take their target as the first argument. They convert between dp and pixels
 * using the system display density, load images with Glide behind a spinning placeholder, and give
 * shortcuts for null checks and visibility. toCalendar parses "yyyy-MM-dd HH:mm:ss" strings into a
 * Calendar. It rethrows a ParseException through sneakyThrow, so the checked exception escapes
 * without being declared.
 */
package priveria.kartela.utilities.views;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import priveria.kartela.R;
import com.bumptech.glide.Glide;

public final class ExtensionsKt {
   public static final int dpToPx(int dp) {
      Resources r = Resources.getSystem();
      float px = (float) dp * r.getDisplayMetrics().density;
      // The cast drops the fraction, so 3 dp at density 2.625 is 7.875 px and returns 7.
      return (int) px;
   }

   public static final int pxToDp(int px) {
      Resources r = Resources.getSystem();
      float dp = (float) px / r.getDisplayMetrics().density;
      // This also truncates: 7 px at density 2.625 is about 2.67 dp and returns 2, so a round trip
      // from 3 dp comes back as 2.
      return (int) dp;
   }

   public static final void loadUrl(ImageView $receiver, String url) {
      CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable($receiver.getContext());
      circularProgressDrawable.setStrokeWidth(5.0F);
      circularProgressDrawable.setCenterRadius(30.0F);
      circularProgressDrawable.setBackgroundColor(ContextCompat.getColor($receiver.getContext(), R.color.light_gray_f5));
      circularProgressDrawable.start();
      // The started progress drawable is shown as Glide's placeholder until the image at url has
      // loaded into the view.
      Glide.with($receiver.getContext()).load(url).placeholder(circularProgressDrawable.getCurrent()).into($receiver);
   }

   public static final boolean isNull(Object $receiver) {
      return $receiver == null;
   }

   public static final boolean isNotNull(Object $receiver) {
      return $receiver != null;
   }

   public static final void gone(View $receiver) {
      $receiver.setVisibility(View.GONE);
   }

   public static final void visible(View $receiver) {
      $receiver.setVisibility(View.VISIBLE);
   }

   public static final Calendar toCalendar(String dateString) {
      try {
         Calendar calendar = Calendar.getInstance();
         // Parses in the device's default time zone; DateFormat.parse may stop before trailing
         // text without failing.
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
         calendar.setTime(simpleDateFormat.parse(dateString));
         return calendar;
      } catch (ParseException e) {
         // sneakyThrow throws by itself, so this outer throw never runs; it only tells the
         // compiler that the method ends here.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
