package priveria.kartela.presentation.dialogs.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.databinding.BrochureBinding;
import priveria.kartela.utilities.helpers.CalendarHelper;
import priveria.kartela.utilities.views.ExtensionsKt;

/**
 * The brochure's info sheet: its store, title, validity and description. The store header asks the
 * listener for the store's page; the close button dismisses the sheet.
 */
public class StoreDetailsDialog extends BottomSheetDialogFragment {

    public interface ShopDetailsListener {
        void onDetailsRequested();
    }

    private final ShopDetailsListener listener;
    private Brochure brochure;

    /** For the fragment manager, which re-creates a showing sheet after a rotation or a restore. */
    public StoreDetailsDialog() {
        this(null);
    }

    public StoreDetailsDialog(ShopDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created sheet has lost its listener and brochure, so it closes; the page makes a new one.
        if (listener == null) {
            dismiss();
        }
    }

    public void setBrochure(Brochure brochure) {
        this.brochure = brochure;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BrochureBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_shop_details, container, false);
        binding.setBrochure(brochure);
        if (brochure != null && brochure.getStartTime() != null && brochure.getEndTime() != null) {
            binding.validityText.setText(brochure.checkForDays(CalendarHelper.INSTANCE.getCalendar(),
                    ExtensionsKt.toCalendar(brochure.getStartTime()), ExtensionsKt.toCalendar(brochure.getEndTime())));
        }
        binding.constraintHeader.setOnClickListener(view -> {
            dismiss();
            listener.onDetailsRequested();
        });
        binding.btnClose.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
