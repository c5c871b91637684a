/*
 * Describes a media item, read from JSON with Gson or built from a local file path, and uploads it
 * as a JPEG to the API's uploads endpoint. createImage fills localId, ext and the dimensions from
 * a decoded bitmap. upload then reads the file at localId, rotates it by its EXIF orientation,
 * compresses it and posts it as multipart form data with a bearer token from the account manager.
 * The response is parsed into a Resource and handed to the completion callback, while isImage,
 * isVideo and isAudio classify the item by ext.
 */
package priveria.kartela.architecture.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import priveria.kartela.h.f.AccountManager
import priveria.kartela.settings.AppConfig
import priveria.kartela.network.ApiResponse
import priveria.kartela.utilities.helpers.ActivityUtils
import java.io.ByteArrayOutputStream
import java.io.IOException

class AFMedia(private var baseAccountManager: AccountManager?)
{
    @SerializedName("resource_id") var mediaId = ""
    @SerializedName("cover") var cover     = ""

    var localId                 = ""
    var name                          = "".substringAfter(".")
    var ext                           = mediaId.substringAfterLast(".")
    /**
     * No separator is added, so ext carries its own dot: mediaId "image" with createImage's
     * default ".jpg" gives "image.jpg".
     */
    val resourceName                  get() = "$mediaId$ext"
    var height                        = -1
    var width                         = -1

    /**
     * A non-empty localId is the file path that upload decodes.
     */
    val isLocal     : Boolean
    get() = localId != ""

    /**
     * Matching is case-sensitive; a leading dot is ignored.
     */
    val isImage     : Boolean
    get() = when(ext.removePrefix("."))
    {
        "jpg" -> true
        "jpeg" -> true
        "png" -> true
        "gif" -> true
        else -> false}

    val isVideo     : Boolean
    get() = when(ext.removePrefix("."))
    {
        "mp4" -> true
        "mov" -> true
        else -> false}

    val isAudio     : Boolean
    get() = ext.removePrefix(".") == "m4a"

    override fun toString() = GsonBuilder().create().toJson(this)!!

    /**
     * Decoding and compressing happen on the calling thread; completion runs later on OkHttp's
     * callback thread, with a Resource and true, or with null, false and the exception.
     */
    fun upload(completion: (media: Resource?, success: Boolean, error: Exception?) -> Unit)
    {
        // rotate the image and pack it
        var bitmap            = BitmapFactory.decodeFile(localId)
        val bytes             = ByteArrayOutputStream()
        val ei                = ExifInterface(localId)
        val orientation       = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val degrees           = ActivityUtils.exifToDegrees(orientation)
        val matrix            = Matrix()

        // A non-zero orientation rebuilds the bitmap through the rotation matrix, with filtering,
        // using the angle from exifToDegrees.
        if (orientation != 0)
        {   matrix.preRotate(degrees.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)}

        // Quality 30 of 100 favors a smaller upload over image detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bytes)

        // prepare the request
        val client            = OkHttpClient()
        val fileBody          = RequestBody.create(MediaType.parse("image/jpeg"), bytes.toByteArray())
        val builder           = MultipartBody.Builder()

        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("file",
            this.resourceName,
            fileBody)

        val requestBody       = builder.build()

        val requestBuilder    = Request.Builder()

        requestBuilder.url("${AppConfig.instance.apiUrl}v1/uploads")
        requestBuilder.header("Accept", "application/json")
        // The token is read when the request is built, from the account manager given to the
        // constructor.
        requestBuilder.header("Authorization", "Bearer ${baseAccountManager?.token}")
        requestBuilder.header("Content-Type", "multipart/form-data")
        requestBuilder.post(requestBody)

        val request           = requestBuilder.build()

        // send the request
        client.newCall(request).enqueue(object : Callback {override fun onFailure(call: Call, e: IOException) {completion(null, false, e)}
            override fun onResponse(call: Call, response: Response) {
                // ApiResponse decides success; if its data fails to parse as a Resource, that is
                // reported through completion rather than thrown.
                val apiResponse = ApiResponse(call, response, null)
                if (apiResponse.isSuccessful)
                {
                    try {
                        val resource = Gson().fromJson(apiResponse.data, Resource::class.java)
                        completion(resource, true, null)}

                    catch (e: Exception) {
                        completion(null, false, e)}}

                else {
                    completion(null, false, apiResponse.exception)}}})}

    companion object
    {
        // The TypeToken keeps the element type so that Gson builds AFMedia elements; the cast to
        // ArrayList is unchecked.
        fun createArray(string: String) = Gson().fromJson(string, object : TypeToken<ArrayList<AFMedia>>() {}.type) as ArrayList<AFMedia>

        fun create(string: String): AFMedia    = Gson().fromJson(string, AFMedia::class.java)

        // Decodes the full bitmap only to read its size; ext is stored as given, so it should
        // include the leading dot that resourceName relies on.
        fun createImage(path: String, ext: String = ".jpg"): AFMedia {
            val media     = AFMedia(null)
            media.mediaId = "image"
            media.ext     = ext
            val bitmap    = BitmapFactory.decodeFile(path)

            media.width   = bitmap.width
            media.height  = bitmap.height
            media.localId = path

            return media}
    }
}
