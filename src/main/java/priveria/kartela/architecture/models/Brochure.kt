/*
 * Models a brochure parsed from server JSON with Gson, singly or as a list, and derives the text
 * shown on its card. checkForDays compares the current day with the start and end calendars
 * through checkBrochureExpired and daysBetween, and picks one of four labels. brochureImage and
 * checkForInfo read the parsed fields directly, and either one can be null or false when the
 * server omits them.
 */
package priveria.kartela.architecture.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A brochure or an offer (the server sends both in this shape). type and source are set by the
 * app for the view events.
 */
class Brochure {
    var id: Int = 0
    var title: String? = null
    var description: String? = null
    @SerializedName("start_time") var startTime: String? = null
    @SerializedName("end_time") var endTime: String? = null
    var url: String? = null
    var store: Store? = null
    var resources: List<Resource>? = null
    @SerializedName("is_favorited") var is_favorited: Boolean = false
    @SerializedName("is_seen") var is_seen: Boolean = false
    var type: String? = null
    var source: String? = null

    /** The first page's image. */
    val brochureImage: String?
        get() = resources?.firstOrNull()?.url

    /** The store block shows only when the brochure names its store. */
    fun checkForInfo(): Boolean = store != null

    /**
     * Only currentDay and endDay are compared, and the check is strict: at the exact end instant
     * the brochure still counts as running.
     */
    fun checkBrochureExpired(currentDay: Calendar, startDay: Calendar, endDay: Calendar): Boolean =
        currentDay.after(endDay)

    /** The days-left label: not started yet, days left, last day, or ended. */
    fun checkForDays(currentDay: Calendar, startDay: Calendar, endDay: Calendar): String {
        if (checkBrochureExpired(currentDay, startDay, endDay)) return "Ka përfunduar"
        if (currentDay.before(startDay)) return "Fillon pas ${daysBetween(currentDay, startDay)} ditësh"
        // The expiry check above returned early, so endDay is not before currentDay here and the
        // count is never negative. For example, 71 hours left gives 2, which produces "Edhe 2
        // ditë", and 20 hours left gives 0, which produces the last-day label.
        val days = daysBetween(currentDay, endDay)
        return if (days == 0L) "Dita e fundit" else "Edhe $days ditë"
    }

    /**
     * The millisecond difference is cut down to whole days, not rounded. So 23 hours gives 0, and
     * a start less than a day ahead yields a count of 0 in the not-started label.
     */
    private fun daysBetween(from: Calendar, to: Calendar): Long =
        TimeUnit.MILLISECONDS.toDays(to.timeInMillis - from.timeInMillis)

    companion object {
        fun create(string: String): Brochure = Gson().fromJson(string, Brochure::class.java)

        fun createArray(string: String): ArrayList<Brochure> =
            Gson().fromJson(string, object : TypeToken<ArrayList<Brochure>>() {}.type)
    }
}
