/*
 * Shows stores in a RecyclerView sorted by name, each row bound from one Store through
 * StoreItemBinding. setStores sorts and replaces the whole list, and onBindViewHolder decides
 * whether a row starts a new initial. bind fills the row and sets its two click handlers: the row
 * opens CardNavigationActivity on that store, and the subscribe button switches to a waiting state
 * and hands the store to the listener.
 */
package priveria.kartela.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.databinding.StoreItemBinding;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.views.StringExtensionsKt;

/**
 * Lists all stores by name, the first store of each initial under that letter, with their counts
 * of new brochures and offers. Tapping a row opens the store; the subscribe button reports to the
 * listener.
 */
public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    private List<Store> stores = new ArrayList<>();
    private final OnSubscribeListener listener;

    public interface OnSubscribeListener {
        void onSubscribe(Store store);
    }

    public final class StoreViewHolder extends RecyclerView.ViewHolder {
        private final StoreItemBinding binding;

        public StoreViewHolder(StoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every visible part is set on each bind, including the button text and indicator that a
         * previous tap changed, because holders are recycled between rows.
         */
        public final void bind(Store store, boolean firstOfLetter) {
            binding.setStore(store);
            binding.firstLetterGroup.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            String name = store.getName();
            // A null name leaves the name view empty instead of calling toCapitalizeWord.
            binding.storeName.setText(name != null ? StringExtensionsKt.toCapitalizeWord(name) : null);
            boolean subscribed = store.isSubscribed();
            binding.arrow.setVisibility(subscribed ? View.VISIBLE : View.GONE);
            binding.subscribeButton.setVisibility(subscribed ? View.GONE : View.VISIBLE);
            binding.subscribeButton.setText("Abonohu");
            binding.subscribeIndicator.setVisibility(View.GONE);

            // Example: 2 brochures and 0 offers show the group with only the plural brochure text,
            // built as the count followed by the plural words. The offer text and the comma stay
            // hidden, since the comma shows only when both counts are non-zero.
            int brochures = store.getNewBrochuresCount();
            int offers = store.getNewOffersCount();
            binding.brochuresAndOffers.setVisibility(brochures == 0 && offers == 0 ? View.GONE : View.VISIBLE);
            binding.brochureCount.setVisibility(brochures == 0 ? View.GONE : View.VISIBLE);
            binding.brochureCount.setText(brochures == 1 ? "1 fletushkë e re " : brochures + " fletushka të reja ");
            binding.offerCount.setVisibility(offers == 0 ? View.GONE : View.VISIBLE);
            binding.offerCount.setText(offers == 1 ? "1 ofertë e re" : offers + " oferta të reja");
            binding.comma.setVisibility(brochures == 0 || offers == 0 ? View.GONE : View.VISIBLE);

            // Handlers are set again on every bind and capture that bind's store, so a recycled
            // row never acts on a store it showed before.
            binding.getRoot().setOnClickListener(v -> {
                // The store page reads the store back from Gson JSON under the store key.
                Context context = v.getContext();
                context.startActivity(new Intent(context, CardNavigationActivity.class)
                        .putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.STORE.name())
                        .putExtra(AppKeys.INSTANCE.getStore(), new Gson().toJson(store)));
            });
            binding.subscribeButton.setOnClickListener(v -> {
                // Pending until the next bind, which the reloaded list brings.
                binding.subscribeButton.setText("");
                binding.subscribeIndicator.setVisibility(View.VISIBLE);
                listener.onSubscribe(store);
            });
        }
    }

    public StoreAdapter(OnSubscribeListener listener) {
        this.listener = listener;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.all_stores_item_adapter, parent, false);
        return new StoreViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        Store store = stores.get(position);
        // A row heads its letter group when it is first, or when its first letter differs from the
        // row above. With the sorted names Alfa, Apple and Beta, rows 0 and 2 get the header.
        holder.bind(store, position == 0 || !store.getFirstLetterOfName().equals(stores.get(position - 1).getFirstLetterOfName()));
    }

    /** Sorted by name (a new list, the caller's keeps its order), so each letter's stores are together. */
    public void setStores(List<Store> data) {
        // String.valueOf turns a null name into the text "null" instead of throwing, so such a
        // store sorts as if it had that name. The comparison ignores case.
        stores = CollectionsKt.sortedWith(data, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public long getItemId(int position) {
        return stores.get(position).getId();
    }
}
