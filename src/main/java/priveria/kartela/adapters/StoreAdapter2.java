/*
 * Shows stores sorted by id, highest first, with subscription controls and a summary of new
 * brochures and offers. setStores sorts the input and refreshes the list, and bind sets the row's
 * visibility states from the store each time because holders are reused. Tapping a row opens
 * CardNavigationActivity at the store destination with the store as Gson JSON. Tapping subscribe
 * switches the button to a loading state and reports the store to the OnStoreClickListener given
 * at construction.
 */
package priveria.kartela.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.views.StringExtensionsKt;
import priveria.kartela.base.abstractactivity.BindableAdapter;
import priveria.kartela.databinding.OfferItemBinding;
import priveria.kartela.utilities.helpers.AppKeys;

public final class StoreAdapter2 extends RecyclerView.Adapter<StoreAdapter2.StoreViewHolder> implements BindableAdapter {
    /**
     * Sorted copy of the latest input; it starts empty, so the adapter shows no rows before
     * setStores.
     */
    private List<Store> stores;
    private OnStoreClickListener listener;

    /**
     * Receives the tapped store when its subscribe button is pressed; the adapter itself does not
     * change the subscription state.
     */
    public interface OnStoreClickListener {
        void onStoreClick(Store store);
    }

    public final class StoreViewHolder extends RecyclerView.ViewHolder {
        private final OfferItemBinding binding;

        public StoreViewHolder(OfferItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final OfferItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(final Store store) {
            this.binding.setStore(store);
            TextView storeName = this.binding.tvStoreName;
            String name = store.getName();
            // A null name leaves the label empty instead of going through toCapitalizeWord.
            storeName.setText(name != null ? StringExtensionsKt.toCapitalizeWord(name) : null);
            // A subscribed store shows only the arrow; the button and loading indicator are
            // hidden.
            if (store.isSubscribed()) {
                ImageView rightArrow = this.binding.abonimetRightArrow;
                rightArrow.setVisibility(View.VISIBLE);
                Button subscribeButton = (Button) this.binding.subscribeToStore.findViewById(ViewIds.SUBSCRIBE_TO_STORE);
                subscribeButton.setVisibility(View.GONE);
                AVLoadingIndicatorView indicator = this.binding.subscribeStoreIndicator;
                indicator.setVisibility(View.GONE);
            } else {
                // Unsubscribed rows show the button, hide the indicator and restore the label,
                // undoing the loading look that a subscribe tap leaves on a reused holder.
                Button subscribeButton = (Button) this.binding.subscribeToStore.findViewById(ViewIds.SUBSCRIBE_TO_STORE);
                subscribeButton.setVisibility(View.VISIBLE);
                AVLoadingIndicatorView indicator = this.binding.subscribeStoreIndicator;
                indicator.setVisibility(View.GONE);
                ImageView rightArrow = this.binding.abonimetRightArrow;
                rightArrow.setVisibility(View.GONE);
                subscribeButton = this.binding.subscribeToStore;
                subscribeButton.setText("Abonohu");
            }

            LinearLayout newItemsLayout;
            // The whole summary row hides only when both counts are zero; otherwise all three
            // parts are shown first and then trimmed below.
            if (store.getNewBrochuresCount() == 0 && store.getNewOffersCount() == 0) {
                newItemsLayout = this.binding.linearLayoutNewBrochuresandOffers;
                newItemsLayout.setVisibility(View.GONE);
            } else {
                newItemsLayout = this.binding.linearLayoutNewBrochuresandOffers;
                newItemsLayout.setVisibility(View.VISIBLE);
                this.binding.nrBrochures.setVisibility(View.VISIBLE);
                this.binding.nrOffers.setVisibility(View.VISIBLE);
                this.binding.tvComma.setVisibility(View.VISIBLE);
                TextView textView;
                // A count of 1 gets the singular wording and larger counts the plural. The comma
                // hides whenever either count is zero, so it appears only between two shown parts.
                // Example: 2 brochures and 0 offers show the brochure text alone, with the offers
                // text and comma hidden.
                if (store.getNewBrochuresCount() == 0) {
                    textView = this.binding.nrBrochures;
                    textView.setVisibility(View.GONE);
                    textView = this.binding.tvComma;
                    textView.setVisibility(View.GONE);
                } else if (store.getNewBrochuresCount() == 1) {
                    textView = this.binding.nrBrochures;
                    textView.setText(store.getNewBrochuresCount() + " fletushkë e re ");
                } else if (store.getNewBrochuresCount() > 1) {
                    textView = this.binding.nrBrochures;
                    textView.setText(store.getNewBrochuresCount() + " fletushka të reja ");
                }

                if (store.getNewOffersCount() == 0) {
                    textView = this.binding.nrOffers;
                    textView.setVisibility(View.GONE);
                    textView = this.binding.tvComma;
                    textView.setVisibility(View.GONE);
                } else if (store.getNewOffersCount() == 1) {
                    textView = this.binding.nrOffers;
                    textView.setText(store.getNewOffersCount() + " ofertë e re");
                } else if (store.getNewOffersCount() > 1) {
                    textView = this.binding.nrOffers;
                    textView.setText(store.getNewOffersCount() + " oferta të reja");
                }
            }

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The whole store travels as JSON, so any field Gson serializes reaches the
                    // next screen.
                    String json = new Gson().toJson(store);
                    Context context = StoreAdapter2.StoreViewHolder.this.getBinding().getRoot().getContext();
                    context.startActivity(new Intent(StoreAdapter2.StoreViewHolder.this.getBinding().getRoot().getContext(), CardNavigationActivity.class).putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.STORE.name()).putExtra(AppKeys.INSTANCE.getStore(), json));
                }
            });
            // Blanks the label and shows the indicator before calling the listener; nothing here
            // hides the indicator again until the row is bound anew, for example after setStores.
            // The listener must not be null by then.
            this.binding.subscribeToStore.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    Button subscribeButton = StoreViewHolder.this.getBinding().subscribeToStore;
                    subscribeButton.setText("");
                    AVLoadingIndicatorView indicator = StoreViewHolder.this.getBinding().subscribeStoreIndicator;
                    indicator.setVisibility(View.VISIBLE);
                    StoreAdapter2.this.getListener().onStoreClick(store);
                }
            });
        }
    }

    /**
     * The listener is stored as given and used only on subscribe taps.
     */
    public StoreAdapter2(OnStoreClickListener listener) {
        this.stores = new ArrayList<>();
        this.listener = listener;
    }

    public final OnStoreClickListener getListener() {
        return this.listener;
    }

    public void onBindViewHolder(StoreAdapter2.StoreViewHolder holder, int position) {
        holder.bind(this.stores.get(position));
    }

    public StoreAdapter2.StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OfferItemBinding offerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.subscribed_store_item, parent, false);
        return new StoreAdapter2.StoreViewHolder(offerItemBinding);
    }

    public void setStores(List<Store> data) {
        Comparator<Store> comparator = new StoreIdComparator<>();
        // sortedWith returns a new list ordered by StoreIdComparator and leaves the caller's list
        // unchanged. Example: ids 3, 9, 5 come out as 9, 5, 3.
        this.stores = CollectionsKt.sortedWith(data, comparator);
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.stores.size();
    }

    public long getItemId(int position) {
        // Row ids are the store ids; RecyclerView uses them only when stable ids are turned on.
        return this.stores.get(position).getId();
    }

    public void setData(Object data) {
        // BindableAdapter entry point; a non-list input fails with ClassCastException, and
        // elements are cast to Store when sorted.
        this.setStores((List<Store>) data);
    }
}
