/*
 * Card is a Room entity for card_table that Gson also converts to and from JSON, with snake_case
 * keys mapped through SerializedName. cardType presents the stored barcodeType string as a
 * CardType, and getFirstLetterOfName derives an uppercase initial from name.
 */
package priveria.kartela.architecture.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

@Entity(tableName = "card_table")
class Card
{
    // Room stores id in the card_id column, while Gson still uses the key id.
    @PrimaryKey @ColumnInfo(name = "card_id") var id = 0
    var name :   String?= null
    // Starts as false but stays nullable, so an explicit JSON null stores null.
    @SerializedName("support_points") var        supportPoints : Boolean ? = false

    @SerializedName("back_image")     var        backImage     : String ? = null
    @SerializedName("front_image")    var        frontImage    : String ? = null
    @SerializedName("points_type")    var        pointsType    : String ? = null
    @SerializedName("barcode_type")   var        barcodeType   : String ? = null

    @SerializedName("created_at")     @ColumnInfo(name = "card_created_at")     var        createdAt     : String ? = null

    // Null or empty barcodeType gives NONE. Otherwise it is matched against each type's toString
    // identifier, the form the setter stores; an unknown identifier throws NoSuchElementException.
    var cardType: CardType
    get() = if (barcodeType != null && barcodeType != "") CardType.values().first { it.toString() == barcodeType } else CardType.NONE
    set(value) { barcodeType = value.toString() }

    override fun toString() = GsonBuilder().create().toJson(this)!!

    // Uppercases the first character with the default locale, so "anna" gives "A".
    fun getFirstLetterOfName(): String
    {
        return if (!name.isNullOrEmpty())
        {
            // An empty name yields "". A whitespace first character yields "".
            if (name!![0].toString().isNotBlank())
            {
                name!![0].toString().toUpperCase()
            }

            else
            {
                ""
            }
        }

        else
        {
            ""
        }
    }

    companion object
    {
        // Malformed JSON makes Gson throw; the cast in createArray is unchecked.
        fun create(string: String): Card = Gson().fromJson(string, Card::class.java)

        fun createArray(string: String) = Gson().fromJson(string, object : TypeToken<ArrayList<Card>>() {}.type) as ArrayList<Card>
    }
}
