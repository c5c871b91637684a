/*
 * Shows offer categories as a clickable list and keeps their selected flags consistent. A tap goes
 * from the row's click listener to select, which rewrites the flags on the category objects
 * themselves. It then rebinds every row so the selected or normal icon shows, and hands the
 * listener the ids of all selected categories in list order.
 */
package priveria.kartela.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import priveria.kartela.R;
import priveria.kartela.architecture.models.OffersCategory;
import priveria.kartela.databinding.AbstractImageTextBinding;
import priveria.kartela.utilities.views.ExtensionsKt;

/**
 * The offer categories strip. The first entry (id 0) stands for all offers: choosing it clears the
 * other choices; choosing other categories toggles them, and with none left "all" is chosen again.
 * Every change reports the chosen categories' ids.
 */
public class OffersCategoryAdapter extends RecyclerView.Adapter<OffersCategoryAdapter.ViewHolder> {

    public interface OnOffersSelectedListener {
        /**
         * Receives category ids in list order, not adapter positions. The array is empty only when
         * no category is selected.
         */
        void onOffersSelected(int[] positions);
    }

    private final OnOffersSelectedListener listener;
    private List<OffersCategory> categories = new ArrayList<>();

    public OffersCategoryAdapter(OnOffersSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list without copying it, so select changes the selected flags on the
     * caller's own category objects.
     */
    public void setCategories(List<OffersCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractImageTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.offers_item_adapter, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OffersCategory category = categories.get(position);
        holder.binding.textView.setText(category.getName());
        // A selected category shows its selected icon. A null icon skips loading, so the image
        // view keeps whatever it last showed.
        String icon = category.isSelected() ? category.getIconSelectedId() : category.getIconId();
        if (icon != null) {
            ExtensionsKt.loadUrl(holder.binding.imageView, icon);
        }
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        // NO_POSITION means the holder no longer maps to a row, for example while the data is
        // changing; the tap is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        OffersCategory chosen = categories.get(position);
        // Example with ids 0, 5 and 7: tapping 0 leaves only 0 selected, even if 0 was already
        // selected.
        if (chosen.getId() == 0) {
            for (OffersCategory category : categories) {
                category.setSelected(category == chosen);
            }
        } else {
            // Tapping 5 while only 0 is selected turns 5 on, so any becomes true, 0 is cleared and
            // [5] is reported. Tapping 5 again turns it off, any is false, 0 comes back and [0] is
            // reported.
            chosen.setSelected(!chosen.isSelected());
            boolean any = false;
            for (OffersCategory category : categories) {
                if (category.getId() != 0) {
                    any |= category.isSelected();
                }
            }
            for (OffersCategory category : categories) {
                if (category.getId() == 0) {
                    category.setSelected(!any);
                }
            }
        }
        List<Integer> ids = new ArrayList<>();
        for (OffersCategory category : categories) {
            if (category.isSelected()) {
                ids.add(category.getId());
            }
        }
        int[] selected = new int[ids.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = ids.get(i);
        }
        // Every row is rebound because one tap can change several rows' flags. The listener is
        // called only after that.
        notifyDataSetChanged();
        listener.onOffersSelected(selected);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AbstractImageTextBinding binding;

        ViewHolder(AbstractImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
