/*
 * Shows brochures in a RecyclerView and narrows them with a text search. updateItems stores the
 * full list in both filteredBrochures and brochures. The filter always searches filteredBrochures
 * and writes its matches into brochures, which is the list that getItemCount and onBindViewHolder
 * read. Each bind sizes the card from the screen width, shows the new-marker for unseen brochures
 * and dims expired ones. Taps and changes to the empty state go out through BrochureListener.
 */
package priveria.kartela.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.roundToInt
import priveria.kartela.R
import priveria.kartela.architecture.models.Brochure
import priveria.kartela.databinding.BrochureBindingBase
import priveria.kartela.injection.ValueCallback
import priveria.kartela.utilities.helpers.CalendarHelper
import priveria.kartela.utilities.helpers.ScreenSize
import priveria.kartela.utilities.views.dpToPx
import priveria.kartela.utilities.views.gone
import priveria.kartela.utilities.views.toCalendar
import priveria.kartela.utilities.views.visible

class BrochureAdapter(val listener: BrochureListener) : RecyclerView.Adapter<BrochureAdapter.BrochureViewHolder>(), Filterable {

    /**
     * The list currently on screen; publishResults replaces it with each search result.
     */
    var brochures: List<Brochure> = ArrayList()
    /**
     * The unfiltered source for every search; only updateItems assigns it.
     */
    var filteredBrochures: List<Brochure> = ArrayList()

    /**
     * The host implements this: onEmptyStateChanged fires after each published search, and
     * onBrochureClicked fires on an item tap.
     */
    interface BrochureListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
        fun onBrochureClicked(brochure: Brochure)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureViewHolder {

        val binding: BrochureBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.recyclerview_brochure_page, parent, false)
        return BrochureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) {
        holder.bind(brochures[position])
    }

    /**
     * Resets both lists, so any earlier search result is dropped until the filter runs again.
     */
    fun updateItems(data: List<Brochure>) {
        brochures = data
        filteredBrochures = data
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes the text "null" through Kotlin's toString on a
                // nullable, so it is searched for literally.
                val keywords = constraint.toString()
                val result: MutableList<Brochure> = ArrayList<Brochure>()
                // Search filter
                if (keywords.isEmpty())
                    // Empty keywords return the whole unfiltered list.
                    result.addAll(filteredBrochures)
                else
                    for (brochure in filteredBrochures) {
                        // A brochure is considered only if both its title and its store name are
                        // non-blank; if either is missing it never matches.
                        if (!brochure.title.isNullOrBlank() && !brochure.store?.name.isNullOrBlank()) {
                            // The match is a case-insensitive substring test on the title or the
                            // store name. For example, keywords "MAR" match the store name
                            // "Market" because both sides are lower-cased in the default locale.
                            if (brochure.title!!.lowercase(Locale.getDefault())
                                    .contains(keywords.lowercase(Locale.getDefault()))
                                || brochure.store?.name!!.lowercase(Locale.getDefault())
                                    .contains(keywords.lowercase(Locale.getDefault()))
                            ) {
                                result.add(brochure)
                            }
                        }
                    }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast holds because performFiltering always builds an ArrayList. Filter calls
                // this method on the main thread, so swapping the list and notifying happen
                // together.
                brochures = results?.values as ArrayList<Brochure>
                listener.onEmptyStateChanged(brochures.isEmpty())
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return brochures.size
    }

    inner class BrochureViewHolder(private val binding: BrochureBindingBase)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(brochure: Brochure) {

            // The height is half the screen width times 1.41, rounded, minus 32.dpToPx(). For
            // example, a width of 1080 gives 540 * 1.41 = 761.4, which rounds to 761 before the
            // subtraction.
            binding.cardView3.layoutParams.height = (((ScreenSize.INSTANCE.getScreenWidth() / 2) * 1.41).roundToInt() - 32.dpToPx())

            val currentDay = CalendarHelper.INSTANCE.getCalendar()
            val startDay = brochure.startTime?.toCalendar()
            val endDay = brochure.endTime?.toCalendar()

            binding.brochure = brochure

            // Sets the marker from is_seen first; the expired branch below may hide it again.
            if (brochure.is_seen) {
                binding.ivNewIcon.gone()
            } else {
                binding.ivNewIcon.visible()
            }

            // Runs only when all three calendars exist. Otherwise this bind does not set the
            // daysUntilEnd text or the alphas.
            if (currentDay != null && startDay != null && endDay != null) {
                binding.daysUntilEnd.text = brochure.checkForDays(currentDay, startDay, endDay)
                if (!brochure.checkBrochureExpired(currentDay, startDay, endDay)) {
                    binding.cardView3.alpha = 1f
                    binding.textView20.alpha = 1f
                    binding.daysUntilEnd.alpha = 1f
                } else {
                    binding.cardView3.alpha = .3f
                    binding.textView20.alpha = .3f
                    binding.daysUntilEnd.alpha = .3f
                    // Hiding the icon here overrides the is_seen step above, so an expired
                    // brochure never shows it.
                    binding.ivNewIcon.gone()
                }
            }

            // Replaces any listener from an earlier bind of this recycled view, so a tap reports
            // the brochure bound now.
            binding.root.setOnClickListener {
                listener.onBrochureClicked(brochure)
            }
        }
    }
}
