/*
 * Reads and writes small per-device values in SharedPreferences and reports fixed device and app
 * facts. Four preference files are used: "kartela" for the notification token and selected days,
 * "myPref" for the intro flag, "myLoginPref" for the login-screen flag and "timesBarcodeIsScanned"
 * for a scan counter. Each getter falls back to "", false or 0 when its key is absent. The
 * "kartela" file is reached either through a caller's Context or, in getAppPrefs, through the
 * application context held by AFApplication, and both paths see the same data. Nothing here ever
 * sets either flag back to false.
 */
package priveria.kartela.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import priveria.kartela.application.AFApplication;

public final class AppSettings {

   public static final AppSettings instance = new AppSettings();
   /**
    * Read once when the class loads; the OS level and model do not change while the process runs.
    */
   private final static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
   private final static String deviceModel = Build.MODEL;
   private AppSettings(){}

   public final String getDeviceModel(){
      return deviceModel;
   }

   public final String getNotificationToken(Context context) {
      String notificationToken = AppSettings.instance.getKartelaPrefs(context).
              getString("NotificationToken", "");

      // Makes sure the method never returns null, so callers need no null check.
      if(notificationToken == null) notificationToken = "";

      return notificationToken;
   }

   public final String getSelectedDays() {
      String selectedInitialDays = getAppPrefs().getString("selectedDays", "");

      if(selectedInitialDays == null) selectedInitialDays = "";

      return selectedInitialDays;
   }

   public final SharedPreferences getKartelaPrefs(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("kartela", Context.MODE_PRIVATE);

      return sharedPreferences;
   }

   public final SharedPreferences getAppPrefs() {
      // Takes the context from AFApplication and not from a parameter, so it throws if
      // AFApplication.instance or its context is still null.
      SharedPreferences sharedPreferences = AFApplication.instance.getContext().
              getSharedPreferences("kartela", Context.MODE_PRIVATE);

      return sharedPreferences;
   }

   public final String getAndroidId(Context context) {
      String androidId = Settings.Secure.getString(context.getContentResolver(),
              Settings.Secure.ANDROID_ID);

      return androidId;
   }

   public final String getSdkVersion() {
      return sdkVersion;
   }

   /**
    * Returns false until the intro has been finished or skipped.
    */
   public final boolean isIntroOpen(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("myPref", Context.MODE_PRIVATE);
      boolean isIntroOpen = sharedPreferences.
              getBoolean("isIntroOpen", false);

      return isIntroOpen;
   }

   public final boolean isLoginFragmentOpened(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("myLoginPref", Context.MODE_PRIVATE);
      boolean isLoginFragmentOpened = sharedPreferences.
              getBoolean("isLoginFragmentOpened", false);

      return isLoginFragmentOpened;
   }

   public final String getAppVersionName(Context context) {
      PackageInfo pInfo;
      String version = "";

      // If the package manager cannot find this app's own package, the stack trace is printed and
      // the empty string is returned.
      try {
         pInfo = context.getPackageManager().
                 getPackageInfo(context.getPackageName(), 0);
         version = pInfo.versionName;
      }
      catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      return version;
   }

   public final int getBarcodeScanCount(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("timesBarcodeIsScanned", Context.MODE_PRIVATE);
      int numberOfTimesBarcodeIsScanned = sharedPreferences.
              getInt("numberOfTimesBarcodeIsScanned", 0);

      return numberOfTimesBarcodeIsScanned;
   }

   public final void setIntroOpened(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("myPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean("isIntroOpen", true);
      // commit writes to disk before returning; its success result is ignored. This differs from
      // the apply used for the token and selected days.
      editor.commit();
   }

   public final void setLoginFragmentOpened(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("myLoginPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean("isLoginFragmentOpened", true);
      editor.commit();
   }

   public final void setNotificationToken(Context context, String newToken) {
      SharedPreferences sharedPreferences = AppSettings.instance.getKartelaPrefs(context);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("NotificationToken", newToken);
      // apply updates memory at once and writes to disk in the background, so a read right after
      // this already sees the new token.
      editor.apply();
   }

   public final void incrementBarcodeScanCount(Context context) {
      SharedPreferences sharedPreferences = context.
              getSharedPreferences("timesBarcodeIsScanned", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // Builds on the stored count, 0 when none exists, so a first scan stores 1 and a count of 4
      // becomes 5.
      int numberOfTimesBarcodeIsScanned = getBarcodeScanCount(context);
      editor.putInt("numberOfTimesBarcodeIsScanned", numberOfTimesBarcodeIsScanned + 1);
      editor.commit();
   }

   public final void setSelectedDays(String value) {
      // A null value removes the key, since SharedPreferences treats a null string that way, and
      // getSelectedDays then returns the empty default.
      getAppPrefs().edit().putString("selectedDays", value).apply();
   }
}
