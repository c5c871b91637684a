/*
 * Holds a store parsed by Gson from JSON, with snake_case keys mapped through SerializedName. It
 * also provides display helpers for the contact and social fields. create and createArray build
 * instances from a JSON object string or a JSON array string. The other methods only read fields.
 */
package priveria.kartela.architecture.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Locale
import priveria.kartela.utilities.views.isNull

class Store {

    companion object {

        fun create(string: String): Store {
            // Store has a no-argument constructor, so any field absent from the JSON keeps the
            // initial value declared below.
            return Gson().fromJson(string, Store::class.java)
        }

        fun createArray(string: String): ArrayList<Store> {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Store objects rather than generic maps.
            return Gson().fromJson(string, object : TypeToken<ArrayList<Store>>() {}.type)
        }

    }

    var id: Int = 0

    var name: String? = null

    var url: String = ""

    var logo_url: String? = null

    var addresses: List<Address>? = null

    var email: String? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("background_color")
    var backgroundColor: String = ""

    @SerializedName("facebook_link")
    var facebookLink: String? = null

    @SerializedName("website_link")
    var websiteLink: String? = null

    @SerializedName("instagram_link")
    var instagramLink: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("subscribers_count")
    var subscribersCount: Int = 0

    @SerializedName("is_subscribed")
    var isSubscribed: Boolean = false

    @SerializedName("new_brochures_count")
    var newBrochuresCount: Int = 0

    @SerializedName("new_offers_count")
    var newOffersCount: Int = 0


    /**
     * Returns true for any non-null email, including an empty one; the other checkFor methods
     * follow the same rule.
     */
    fun checkForEmail(): Boolean {
        return email != null
    }

    fun checkForPhone(): Boolean {
        return phoneNumber != null
    }

    fun checkForFacebook(): Boolean {
        return facebookLink != null
    }

    fun checkForInstagram(): Boolean {
        return instagramLink != null
    }

    fun checkForWebsite(): Boolean {
        return websiteLink != null
    }

    /**
     * Falls back to "" when isNull() reports the field as null.
     */
    fun getEmailContent(): String = if (!email.isNull()) email!! else ""

    fun getPhoneContent(): String = if (!phoneNumber.isNull()) phoneNumber!! else ""

    fun getWebsiteContent(): String = if (!websiteLink.isNull()) websiteLink!! else ""

    // Keeps only the last path segment of the link, prefixed with a slash
    fun getInstagramContent(): String = if (!instagramLink.isNull()) "/" + instagramLink!!.substringAfterLast("/") else ""

    /**
     * For example, "a/b/shop" gives "/shop". A link with no "/" is kept whole after the added
     * slash, and a link ending in "/" gives just "/".
     */
    fun getFacebookContent(): String = if (!facebookLink.isNull()) "/" + facebookLink!!.substringAfterLast("/") else ""

    /**
     * For example, 12 gives "12 abonues". The word is fixed and does not change with the count.
     */
    fun getStoreSubscribers(): String = "$subscribersCount abonues"

    /**
     * Returns "" when the name is null, empty or starts with whitespace; otherwise the first
     * character, upper-cased in the default locale.
     */
    fun getFirstLetterOfName(): String {
        if (!name.isNullOrEmpty()) {
            if (name!![0].toString().isNotBlank()) {
                // uppercase can return more than one character; for example, "ß" becomes "SS".
                return name?.get(0).toString().uppercase(Locale.getDefault())
            }
        }
        return ""
    }

}
