/*
 * Inflates the scanner-problems layout through data binding into a bottom sheet whose close button
 * dismisses it.
 */
package priveria.kartela.ui.sheets.problems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import priveria.kartela.R
import priveria.kartela.databinding.ScannerIntroBinding

/** The bottom sheet of scanning tips that CardDetailsFragment opens; its button closes it. */
class ProblemsSheet : BottomSheetDialogFragment() {
    /**
     * The companion is named FACTORY, so Java callers reach build through ProblemsSheet.FACTORY;
     * it returns a new sheet on every call.
     */
    companion object FACTORY {
        fun build() = ProblemsSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ScannerIntroBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_scannerproblems, container, false)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
