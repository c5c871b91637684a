/*
 * Starts the camera app for a full-size photo and returns the Uri it will write to. The caller
 * keeps that Uri and reads the image once the result arrives.
 */
package priveria.kartela.utilities.helpers

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

object CameraHelper {

    /**
     * Asks the camera app to write a photo into a new cache file, shared through the manifest's
     * FileProvider; the result comes back to the fragment's onActivityResult under requestCode.
     */
    fun capturePhoto(fragment: Fragment, requestCode: Int): Uri {
        val context = fragment.requireContext()
        // A new temp file is created on each call, so earlier photos are not overwritten.
        val file = File.createTempFile("photo", ".jpg", context.cacheDir)
        // The authority packageName + ".provider" has to match the provider declared in the
        // manifest, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Without the write grant the camera app could not write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, requestCode)
        return uri
    }
}
