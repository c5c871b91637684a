/*
 * Lists one city's addresses inside an expanded city row. Each row shows its address through data
 * binding and hides the address label when the name is empty. A tap opens map directions to the
 * address coordinates, and the last row also hides its bottom separator.
 */
package priveria.kartela.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Address;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.base.abstractactivity.BindableAdapter;
import priveria.kartela.databinding.AddressItemBinding;

public final class InnerAddressAdapter extends RecyclerView.Adapter<InnerAddressAdapter.AddressViewHolder> implements BindableAdapter<List<Address>> {
    private List<Address> addresses = new ArrayList<>();

    @Override
    public void onBindViewHolder(InnerAddressAdapter.AddressViewHolder holder, int position) {
        holder.bindAddress(this.addresses.get(position));
        // Only the final row loses its separator, so lines appear between rows but not after the
        // last one.
        if (position == this.addresses.size() - 1) {
            View separator = holder.getBinding().saperateLineBody;
            ExtensionsKt.gone(separator);
        }

        // Coordinates are narrowed to float before they are handed to MapOpenClickListener.
        float lat = (float) (this.addresses.get(position)).getLatitude();
        float lng = (float) (this.addresses.get(position)).getLongitude();
        // A new listener is set on each bind so a recycled row opens the coordinates of the
        // address it now shows.
        holder.getBinding().cardView.setOnClickListener(new MapOpenClickListener(lat, lng));
    }

    @Override
    public InnerAddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressItemBinding addressItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.store_location_inner_item, parent, false);
        return new InnerAddressAdapter.AddressViewHolder(addressItemBinding);
    }

    @Override
    public void setData(List<Address> data) {
        // Keeps the caller's list itself rather than a copy; a null list would make getItemCount
        // throw.
        this.addresses = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        private AddressItemBinding binding;

        public AddressViewHolder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AddressItemBinding getBinding() {
            return this.binding;
        }

        public final void bindAddress(Address address) {
            CharSequence name = address.getName();
            TextView addressView;
            // A null or zero-length name hides the label; the binding still receives the whole
            // address.
            if (name == null || name.length() == 0) {
                addressView = this.binding.tvAdress;
                ExtensionsKt.gone(addressView);
            } else {
                addressView = this.binding.tvAdress;
                ExtensionsKt.visible(addressView);
            }

            this.binding.setAddress(address);
        }
    }
}
