/*
 * Wires the sign-in screen's three buttons to a SignInViewModel held in mOffer. Each button gets a
 * ViewClickListener that carries a fixed number, and onItemClick turns that number into a
 * SignInEvent passed to navigateTo. setOffer only stores the model and sets bit 1. The listeners
 * are attached on the full rebind (bit 2) that the constructor's invalidateAll schedules. Because
 * they read mOffer at click time, replacing the model needs no rebinding.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;
import priveria.kartela.offers.SignInViewModel;
import priveria.kartela.view.click.ViewClickListener;

/**
 * Binds three buttons to a SignInViewModel. Clicks reach onItemClick with the id that was given to
 * each ViewClickListener.
 */
public class SignInBinding extends OfferButtonsBaseBinding  implements ViewClickListener.ItemClickListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The field names do not match the numbers they carry: mCallback4 carries 3, mCallback2
     * carries 1 and mCallback3 carries 2.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public SignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots. 0 to 3 are the tagged root and buttons, and 4 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[3], (LinearLayout)bindings[6], (LinearLayout)bindings[7], (Button)bindings[1], (Button)bindings[2], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[5], (TextView)bindings[4], (View)bindings[8], (View)bindings[10]);
        this.firstButton.setTag((Object)null);
        this.secondButton.setTag((Object)null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.thirdButton.setTag((Object)null);
        this.setRootTag(root);
        // These numbers are the positions onItemClick switches on: 1 is LOG_IN, 2 is REGISTER and
        // 3 is FACEBOOK.
        this.mCallback4 = new ViewClickListener(this, 3);
        this.mCallback2 = new ViewClickListener(this, 1);
        this.mCallback3 = new ViewClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-rebind bit that attaches the click listeners; bit 1 only records a
            // new model.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is also the id that setOffer reports through notifyPropertyChanged. Any other id
        // returns false.
        if (18 == variableId) {
            this.setOffer((SignInViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setOffer(@Nullable SignInViewModel offer) {
        // Listeners read this field when clicked, so the new model takes effect without
        // reattaching them.
        this.mOffer = offer;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Listeners are set only on a full rebind. For example, after setOffer alone the mask is
        // 1, and 1 & 2 = 0, so nothing is reattached.
        if ((dirtyFlags & 2L) != 0L) {
            // firstButton gets position 3 (FACEBOOK), secondButton gets 1 (LOG_IN) and thirdButton
            // gets 2 (REGISTER).
            this.firstButton.setOnClickListener(this.mCallback4);
            this.secondButton.setOnClickListener(this.mCallback2);
            this.thirdButton.setOnClickListener(this.mCallback3);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        SignInViewModel offer;
        // Each case reads mOffer afresh and does nothing when no model is set. Positions other
        // than 1 to 3 are ignored.
        switch(position) {
            case 1:
                offer = this.mOffer;
                if (offer != null) {
                    offer.navigateTo(SignInViewModel.SignInEvent.LOG_IN);
                }
                break;
            case 2:
                offer = this.mOffer;
                if (offer != null) {
                    offer.navigateTo(SignInViewModel.SignInEvent.REGISTER);
                }
                break;
            case 3:
                offer = this.mOffer;
                if (offer != null) {
                    offer.navigateTo(SignInViewModel.SignInEvent.FACEBOOK);
                }
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fill the view fields passed to the super constructor and must match
        // its casts.
        sViewsWithIds.put(R.id.tv_title_kartela, 4);
        sViewsWithIds.put(R.id.tv_description_start_fragment, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.textView13, 11);
    }
}
