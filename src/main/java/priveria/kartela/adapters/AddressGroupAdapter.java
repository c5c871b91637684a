/*
 * Shows addresses as one expandable row per city. setData groups the addresses into cityGroups and
 * copies its keys into cityNames, whose size is the row count. Binding resets a row to closed and
 * sets its city title. Tapping the card toggles the row and attaches a new InnerAddressAdapter
 * holding that city's addresses. The context for the inner layout managers is captured in
 * onCreateViewHolder, which RecyclerView runs before any bind of a new holder.
 */
package priveria.kartela.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Address;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.base.abstractactivity.BindableAdapter;
import priveria.kartela.databinding.RecyclerScreenBinding;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

public final class AddressGroupAdapter extends RecyclerView.Adapter<AddressGroupAdapter.AddressGroupViewHolder>
        implements BindableAdapter {
    private List<Address> addresses;
    private Map<String, List<Address>> cityGroups;
    /**
     * Row order: row i shows cityNames[i]. The list object is kept and refilled rather than
     * replaced.
     */
    private List<String> cityNames;
    private Context context;

    public final class AddressGroupViewHolder extends RecyclerView.ViewHolder {
        private RecyclerScreenBinding binding;

        public AddressGroupViewHolder(RecyclerScreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RecyclerScreenBinding getBinding() {
            return this.binding;
        }

        public final void bindCity(String address) {
            binding.setTitle(address);
        }
    }

    /**
     * These accessors return the adapter's own collections, so the click listener reads whatever
     * the latest setData left there.
     */
    public static final List getCityNames(AddressGroupAdapter adapter) {
        return adapter.cityNames;
    }

    public static final Map getCityGroups(AddressGroupAdapter adapter) {
        return adapter.cityGroups;
    }

    /**
     * The given row's own inner list visibility decides the action. When the list is not shown,
     * this call opens the row: the arrow rotates to 90 degrees, the separator and inner list are
     * shown. Otherwise the call closes the row.
     */
    public final void toggleExpanded(AddressGroupAdapter.AddressGroupViewHolder holder) {
        if (holder.getBinding().innerRvStoreLocation.getVisibility() != View.VISIBLE) {
            holder.getBinding().imageView1.animate().rotation(90.0F);
            View separator = holder.getBinding().saperateLineHead;
            ExtensionsKt.visible(separator);
            RecyclerView innerList = holder.getBinding().innerRvStoreLocation;
            ExtensionsKt.visible(innerList);
        } else {
            // Closing uses gone rather than invisible, so a closed row takes no room for its list.
            holder.getBinding().imageView1.animate().rotation(0.0F);
            View separator = holder.getBinding().saperateLineHead;
            ExtensionsKt.gone(separator);
            RecyclerView innerList = holder.getBinding().innerRvStoreLocation;
            ExtensionsKt.gone(innerList);
        }
    }

    public final void setupInnerLayoutManager(AddressGroupAdapter.AddressGroupViewHolder holder, Context context, int prefetchCount) {
        RecyclerView recyclerView = holder.getBinding().innerRvStoreLocation;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Sets how many inner rows the layout manager prepares ahead when the nested list first
        // comes into view; onBindViewHolder passes the row position here.
        layoutManager.setInitialPrefetchItemCount(prefetchCount);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void onBindViewHolder(final AddressGroupAdapter.AddressGroupViewHolder holder, final int position) {
        this.setupInnerLayoutManager(holder, this.context, position);
        // Holders are reused across rows, so any running arrow animation is cancelled and the row
        // is forced closed; otherwise a row opened for one city could reappear open over another
        // city.
        holder.getBinding().imageView1.animate().cancel();
        holder.getBinding().imageView1.setRotation(0.0F);
        ExtensionsKt.gone(holder.getBinding().saperateLineHead);
        ExtensionsKt.gone(holder.getBinding().innerRvStoreLocation);
        holder.bindCity(this.cityNames.get(position));
        holder.getBinding().cardView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Toggling comes first, and a new inner adapter is attached on every tap, whether
                // opening or closing. Example: with cities [A, B], tapping row 1 loads the list
                // for B.
                AddressGroupAdapter.this.toggleExpanded(holder);
                InnerAddressAdapter innerAdapter = new InnerAddressAdapter();
                // getValue throws NoSuchElementException for a missing key; this key comes from
                // cityNames, which is filled from the same map's keys.
                innerAdapter.setData((List<Address>) MapsKt.getValue(AddressGroupAdapter.getCityGroups(AddressGroupAdapter.this), AddressGroupAdapter.getCityNames(AddressGroupAdapter.this).get(position)));
                RecyclerView recyclerView = holder.getBinding().innerRvStoreLocation;
                recyclerView.setAdapter(innerAdapter);
                RecyclerView recyclerView1 = holder.getBinding().innerRvStoreLocation;
                RecyclerView.Adapter adapter = recyclerView1.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    public AddressGroupAdapter.AddressGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        this.context = ctx;
        RecyclerScreenBinding recyclerScreenBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_location_item, parent, false);
        recyclerScreenBinding.setHelper(new GridSpacingItemDecoration(UiUtils.dpToPx(8), 1));
        return new AddressGroupAdapter.AddressGroupViewHolder(recyclerScreenBinding);
    }

    public void setData(List<Address> data) {
        this.addresses = data;
        // Group the addresses by city, keeping the order in which cities first appear.
        Map<String, List<Address>> groups = new LinkedHashMap<>();
        // A null list throws here; an empty one gives no groups and zero rows.
        Iterator<Address> iterator = data.iterator();
        while (iterator.hasNext()) {
            Address address = iterator.next();
            // String.valueOf turns a null city into the text null, so those addresses share one
            // group. Example: cities A, B, A give group A with the first and third address, group
            // B with the second, and cityNames [A, B].
            String city = String.valueOf(address.getCity());
            List<Address> group = groups.get(city);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(city, group);
            }

            group.add(address);
        }

        this.cityGroups = groups;
        // Clearing and refilling keeps the list returned by getCityNames current.
        this.cityNames.clear();
        this.cityNames.addAll(this.cityGroups.keySet());
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.cityNames.size();
    }

    /**
     * The unchecked cast fails with ClassCastException for a non-list; element types are checked
     * only when an element is read as Address.
     */
    public void setData(Object data) {
        this.setData((List<Address>) data);
    }

    public AddressGroupAdapter() {
        super();
        this.addresses = new ArrayList<>();
        this.cityGroups = new LinkedHashMap<>();
        this.cityNames = new ArrayList<>();
    }
}
