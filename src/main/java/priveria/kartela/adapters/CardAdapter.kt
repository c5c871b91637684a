/*
 * Lists cards alphabetically in a RecyclerView, with a letter header at the start of each group
 * that shares a first letter, and narrows them with a name search. accept is the ValueCallback
 * entry point: it sorts the incoming data and stores it in both cards and filteredCards. The
 * filter searches filteredCards and publishes its matches into cards, which is the list the
 * adapter reads. The search keeps the sorted order, so the headers still group correctly on a
 * filtered list. Tapping a card navigates from the choose-card screen to the camera screen.
 */
package priveria.kartela.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import priveria.kartela.R
import priveria.kartela.architecture.fragments.main.ChooseCardFragmentDirections
import priveria.kartela.architecture.models.Card
import priveria.kartela.databinding.CardBaseBinding
import priveria.kartela.injection.ValueCallback
import priveria.kartela.utilities.views.gone
import priveria.kartela.utilities.views.visible

class CardAdapter(val listener: CardListener) : RecyclerView.Adapter<CardAdapter.CardViewHolder>(), ValueCallback<List<Card>>, Filterable {

    var cards: List<Card> = ArrayList()
    var filteredCards: List<Card> = ArrayList()

    interface CardListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {

        val binding: CardBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.adapter_choose_card, parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: CardViewHolder, position: Int) {

        viewHolder.bind(cards[position])

        // Clips the image to its view outline, so the drawn content follows the outline's shape.
        viewHolder.binding.cardImageView.clipToOutline = true

        // The header shows at position 0 and wherever the first letter differs from the card
        // above. For example, "Apple, Avon, Bata" shows it at positions 0 and 2. This depends on
        // the sort done in accept.
        if (position == 0) {
            viewHolder.binding.firstLetterGrouped.visible()
        } else {
            if (position > 0 && position < cards.size) {
                if (cards[position].getFirstLetterOfName() != cards[position - 1].getFirstLetterOfName()) {
                    viewHolder.binding.firstLetterGrouped.visible()
                } else {
                    viewHolder.binding.firstLetterGrouped.gone()
                }
            }
        }
    }

    override fun accept(data: List<Card>) {
        // Sorts by name regardless of case, so cards that share an initial letter end up next to
        // each other.
        cards = data.sortedWith(CardNameComparator())
        filteredCards = cards
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val keywords = constraint.toString()
                val result: MutableList<Card> = ArrayList<Card>()
                val filterResults = FilterResults()
                // Search filter
                if (keywords.isEmpty()) result.addAll(filteredCards)
                else
                    for (card in filteredCards) {
                        val cardName = card.name
                        // Cards with a null or blank name are skipped. The rest match on a
                        // case-insensitive substring, so "ca" matches "Cafe Roma".
                        cardName?.let { if (cardName.isNotBlank()) {
                            if (cardName.lowercase(Locale.getDefault()).contains(keywords.lowercase(Locale.getDefault())))
                                result.add(card)
                        } }
                    }
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The cast holds because performFiltering always builds an ArrayList. Filter runs
                // this method on the main thread.
                cards = results?.values as ArrayList<Card>
                listener.onEmptyStateChanged(cards.isEmpty())
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the card's id as the RecyclerView item id.
        return cards[position].id.toLong()
    }

    class CardViewHolder(val binding: CardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: Card) {
            binding.card = card

            binding.root.setOnClickListener {
                // findNavController resolves the controller hosting this view, and the card is
                // passed to the camera screen in its toString form.
                it.findNavController().navigate(
                    ChooseCardFragmentDirections.actionChooseCardFragmentToCameraFragment(card.toString())
                )
            }
        }
    }

    /**
     * Compares names upper-cased in the default locale, so case does not affect the order.
     * compareValues places a null name, or a null card, before any non-null one.
     */
    class CardNameComparator : Comparator<Card> {
        override fun compare(first: Card?, second: Card?): Int {
            val firstName = first?.name?.uppercase(Locale.getDefault())
            val secondName = second?.name?.uppercase(Locale.getDefault())
            return  compareValues(firstName, secondName)
        }
    }
}
