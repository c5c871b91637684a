/*
 * Shows brochures as image cards in a RecyclerView and narrows them by a text query. setItems
 * stores one list both as the search source (filteredBrochures) and as the displayed list
 * (brochures). The Filter reads the source, writes the matches back into brochures and tells
 * BrochureListener whether the result is empty. Each card sizes its image from the first
 * resource's proportions, loads it with Glide and dims expired brochures, and taps go to the
 * listener.
 */
package priveria.kartela.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Locale
import java.util.Random
import priveria.kartela.R
import com.bumptech.glide.Glide
import priveria.kartela.architecture.models.Brochure
import priveria.kartela.injection.ValueCallback
import priveria.kartela.utilities.views.dpToPx
import priveria.kartela.utilities.views.isNotNull
import priveria.kartela.utilities.views.pxToDp
import priveria.kartela.utilities.views.toCalendar
import priveria.kartela.settings.UiUtils
import priveria.kartela.databinding.CardImageBinding
import priveria.kartela.utilities.helpers.CalendarHelper
import priveria.kartela.utilities.helpers.ScreenSize

class BrochureAdapter2(val listener: BrochureListener) :
    RecyclerView.Adapter<BrochureAdapter2.BrochureViewHolder>(),
    Filterable {

    /**
     * The list currently displayed; binding, item count and item ids all read it, and each filter
     * pass replaces it.
     */
    var brochures: List<Brochure> = ArrayList()
    /**
     * Unfiltered list from the last setItems call; every search starts from it, so a new query is
     * not narrowed by the previous one.
     */
    var filteredBrochures: List<Brochure> = ArrayList()
        private set

    /**
     * May be null, in which case expiry dimming in bind is skipped.
     */
    val calendar = CalendarHelper.INSTANCE.calendar

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) {
        holder.bind(brochures[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureViewHolder {
        val binding: CardImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_offers_articles_adapter,
            parent,
            false
        )
        return BrochureViewHolder(binding)
    }

    /**
     * Returns a value in [min, max); for example, nextFloat 0.5 with 160 and 300 gives 0.5 * 140 +
     * 160 = 230. Each call creates a new Random.
     */
    fun randomFloat(min: Float, max: Float): Float {
        val random = Random()
        return random.nextFloat() * (max - min) + min
    }

    //For searching
    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint.toString()
            val filteredList = ArrayList<Brochure>()

            // An empty query restores the full source list.
            if (query.isEmpty())
                filteredList.addAll(filteredBrochures)
            else {
                for (brochure in filteredBrochures) {
                    // With a non-empty query, brochures lacking a title or a store name are
                    // dropped, even if the other field would match.
                    if (!brochure.title.isNullOrBlank() && !brochure.store?.name.isNullOrBlank()) {

                        // Case-insensitive substring match on title or store name, lowercasing
                        // both sides with the default locale.
                        if (brochure.title!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                            brochure.store?.name!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                        )
                            filteredList.add(brochure)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Results only come from performFiltering above, so the values are always an ArrayList
            // of brochures.
            brochures = results?.values as ArrayList<Brochure>

            // The listener learns whether the list is empty before the list is redrawn.
            listener.onEmptyStateChanged(brochures.isEmpty())
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = brochures.size

    override fun getItemId(position: Int) = brochures[position].id.toLong()

    /**
     * Sets both lists, so any previous filter result is dropped until the next search.
     */
    fun setItems(data: List<Brochure>) {
        brochures = data
        filteredBrochures = data
        notifyDataSetChanged()
    }

    inner class BrochureViewHolder(private val binding: CardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(brochure: Brochure) {

            // Cards are sized for two columns across the screen.
            val width = ScreenSize.INSTANCE.screenWidth/2

            val startTime = brochure.startTime?.toCalendar()
            val endTime = brochure.endTime?.toCalendar()

            //bind brochure image
            binding.apply {

                // height follows the image's aspect ratio, random when the brochure has no resources
                val imageHeight =
                    if(brochure.resources.isNotNull())
                    {
                        // Empty resources give zero height. Otherwise height divided by width of
                        // the first resource is scaled to the half-screen width, and each missing
                        // side falls back to a random 160–300 value.
                        if(brochure.resources!!.isEmpty())
                            0f else UiUtils.dpToPxFloat((brochure.resources?.get(0)?.properties?.height?.toFloat()?: randomFloat(160f, 300f)) / (brochure.resources?.get(0)?.properties?.width?.toFloat()?: randomFloat(160f, 300f))) * width
                    }else
                        UiUtils.dpToPxFloat((160..360).random().toFloat() / (160..360).random().toFloat()) * width
                // Takes a 32dp margin off the computed height before applying it.
                cardImageView.layoutParams.height = (imageHeight - 32.dpToPx()).toInt().pxToDp()

                // Spinner shown as the Glide placeholder until the image arrives.
                val circularProgressDrawable = CircularProgressDrawable(root.context).apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    setBackgroundColor(ContextCompat.getColor(root.context,R.color.light_gray_f5))
                    start()
                }

                // DiskCacheStrategy.DATA keeps the downloaded source data on disk, not the resized
                // result.
                Glide.with(root.context)
                    .load(brochure.brochureImage)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(circularProgressDrawable)
                    .into(cardImageView)

                cardImageView.apply {
                    //set default scale type to CENTER_CROP
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // Alpha is only set when the calendar and both dates are present; otherwise the
                // view's alpha is left unchanged.
                if (calendar != null && startTime!=null && endTime!=null) {
                    cardImageView.alpha =
                        if (brochure.checkBrochureExpired(calendar!!,startTime,endTime)) 0.3f else 1f
                }

                itemView.setOnClickListener {
                    listener.onBrochureClicked2(brochure)
                }
            }
        }
    }

    /**
     * Host callbacks: empty state after each filter pass, and card taps with the bound brochure.
     */
    interface BrochureListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
        fun onBrochureClicked2(brochure: Brochure)
    }

}
