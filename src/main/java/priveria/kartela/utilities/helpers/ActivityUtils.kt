/*
 * Small stateless helpers that take the Activity or Context they act on. getFilePath turns any
 * image Uri into a readable path and copies content Uris into the cache. exifToDegrees maps an
 * EXIF orientation tag to a rotation angle.
 */
package priveria.kartela.utilities.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File

/** Helpers the profile screens share: image files, the keyboard and the store page. */
object ActivityUtils {

    /** A path the image can be decoded from: a file Uri's own path, or a copy of the content in the cache. */
    fun getFilePath(activity: Activity, uri: Uri): String {
        // A file Uri is used in place; the !! throws if it has no path.
        if (uri.scheme == "file") return uri.path!!
        // Every call with a non-file Uri creates a new temp file in the cache, and nothing here
        // deletes it.
        val file = File.createTempFile("image", ".jpg", activity.cacheDir)
        // use closes both streams; a null stream from the resolver throws at the !!.
        activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the app's page in the store app, or in the browser when no store app is there. */
    fun rateApp(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
        }
    }

    /**
     * Only the three rotate tags give an angle. Normal, undefined and the flip or transpose tags
     * all give 0; for example, ORIENTATION_ROTATE_270 gives 270.
     */
    fun exifToDegrees(orientation: Int): Int = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
