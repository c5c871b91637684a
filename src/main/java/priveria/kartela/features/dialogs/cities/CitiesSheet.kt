/*
 * setViewModel supplies the view model and the user's current city after create(). Until it is
 * called, taps do nothing and no row is bold. The adapter reads AppConfig.instance.cities both for
 * its count and for each row. Rows are inflated through DataBindingUtil as SingleTextBinding and
 * are found again from the item view on each bind.
 */
package priveria.kartela.features.dialogs.cities

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import priveria.kartela.R
import priveria.kartela.databinding.RecyclerBaseBinding2
import priveria.kartela.databinding.SingleTextBinding
import priveria.kartela.offers2.EditProfileViewModel
import priveria.kartela.settings.AppConfig

/** Bottom sheet listing AppConfig's cities; a tap hands the city to the view model (the user's own is bold). */
class CitiesSheet : BottomSheetDialogFragment() {

    private var viewModel: EditProfileViewModel? = null
    private var selectedCity: String? = null

    companion object FACTORY {
        fun create() = CitiesSheet()
    }

    fun setViewModel(viewModel: EditProfileViewModel, city: String?) {
        this.viewModel = viewModel
        selectedCity = city
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerBaseBinding2 = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_cities, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = AppConfig.instance.cities.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row: SingleTextBinding = DataBindingUtil.inflate(inflater, R.layout.cities_adapter, parent, false)
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val city = AppConfig.instance.cities[position]
                // The binding was attached to the row's root when onCreateViewHolder inflated it,
                // so getBinding finds it here.
                val row = DataBindingUtil.getBinding<SingleTextBinding>(holder.itemView)!!
                row.setText(city)
                // Applies the text now rather than on the next frame, so a recycled row does not
                // briefly show the previous city.
                row.executePendingBindings()
                // The typeface is set on every bind in both directions, because a recycled row
                // keeps the typeface of the city it showed before.
                row.textView.setTypeface(null, if (city == selectedCity) Typeface.BOLD else Typeface.NORMAL)
                // The listener is replaced on each bind and captures this row's city.
                holder.itemView.setOnClickListener { viewModel?.setCity(city) }
            }
        }
        return binding.root
    }
}
