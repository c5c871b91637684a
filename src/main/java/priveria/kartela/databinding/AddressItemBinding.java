/*
 * Holds the address row's views and its Address variable. AddressItemBindingImpl supplies
 * setAddress and writes the address name into tvAdress.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.models.Address;

/**
 * Base for one address row of a store location group, bound to an Address.
 */
public abstract class AddressItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final View saperateLineBody;
    @NonNull
    public final TextView tvAdress;

    /**
     * This field is written by the subclass's setAddress, which also marks it dirty so that the
     * next binding pass reads it.
     */
    @Bindable
    protected Address mAddress;

    /**
     * The subclass passes in views it found in the inflated row, and they are kept as final fields
     * so callers can reach them directly.
     */
    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardView, View saperateLineBody, TextView tvAdress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.saperateLineBody = saperateLineBody;
        this.tvAdress = tvAdress;
    }

    public abstract void setAddress(@Nullable Address address);
}
