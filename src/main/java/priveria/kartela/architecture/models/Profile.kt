/*
 * Holds a user's profile fields with Room column and Gson key mappings, and exposes gender as a
 * UserGender along with a check for a birthday.
 */
package priveria.kartela.architecture.models

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import priveria.kartela.utilities.views.isNull

class Profile
{
    @PrimaryKey
    @ColumnInfo(name = "profile_id")
    var      id          : Int           = 0
    @SerializedName("user_id")
    var      userId      : Int           = 0
    // Defaults to empty rather than null, unlike the other text fields.
    @ColumnInfo(name = "profile_bio")
    var      bio         : String? = ""
             var                             gender      : String?       = null
             var                             birthday    : String?       = null
    @SerializedName("phone_prefix")
    var                             phonePrefix : String?             = null
    @SerializedName("phone_number")
             var                             phoneNumber : String?             = null

    // A null gender reads as NONE. Otherwise valueOf throws unless
    // the uppercased gender names a UserGender constant.
    var userGender: UserGender
    get() { return if (gender.isNull()) { UserGender.NONE } else UserGender.valueOf(gender!!.toUpperCase()) }
    set(value) { gender = value.toString() }

    // Both null and empty count as no birthday; a whitespace-only value counts as present.
    fun hasBirthday(): Boolean = birthday != "" && birthday != null
}
