/*
 * Fills a contact screen from a Store: each of five channels (Facebook, Instagram, phone, website,
 * email) gets a text view set from a store content getter and a button container whose visibility
 * comes from the matching store check method. The constructor locates the views with mapBindings,
 * clears their binding tags and calls invalidateAll. setStore and invalidateAll raise bits in
 * mDirtyFlags and request a rebind, and executeBindings later reads and clears those bits and
 * writes all ten view values in one pass. No property of Store is observed, so changes inside a
 * Store that is already set show only after setStore or invalidateAll is called again.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.R;

public class ContactFragmentBinding extends ContactFragmentBindingBase {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 20 of the 21-slot array that mapBindings fills. Slot 0 is
        // the root frame, and slots 1 to 10 hold the containers and text views that
        // executeBindings writes to, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_facebook, 11);
        sViewsWithIds.put(R.id.iv_arrow1, 12);
        sViewsWithIds.put(R.id.iv_instagram, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.iv_phone, 15);
        sViewsWithIds.put(R.id.iv_arrow2, 16);
        sViewsWithIds.put(R.id.iv_link, 17);
        sViewsWithIds.put(R.id.iv_arrow3, 18);
        sViewsWithIds.put(R.id.iv_mail, 19);
        sViewsWithIds.put(R.id.iv_arrow4, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView facebookText;
    @NonNull
    private final android.widget.TextView instagramText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView websiteText;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and returns the 21 views by slot, and the private constructor then
     * casts them by position, so each slot number must stay in step with the cast type below.
     */
    public ContactFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle. The odd slots 1 to 9 are the button containers, and slots 11 to 20 are the icon
        // and arrow images listed in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            );
        // The text views sit at the even slots 2 to 10, and clearing each tag removes the marker
        // that mapBindings used to find that view.
        this.facebookText = (android.widget.TextView) bindings[2];
        this.facebookText.setTag(null);
        this.instagramText = (android.widget.TextView) bindings[4];
        this.instagramText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.websiteText = (android.widget.TextView) bindings[8];
        this.websiteText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[10];
        this.emailText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.instagramButton.setTag(null);
        this.phoneButton.setTag(null);
        this.websiteButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // executeBindings. The views therefore receive the null-store defaults even if setStore is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 1 alone passes the 0x3 test in executeBindings,
        // which already covers the store bit, so dropping a pending bit 0 loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same monitor that setStore and invalidateAll use to change the flags; any
        // nonzero bit means a binding pass still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setStore((priveria.kartela.architecture.models.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable priveria.kartela.architecture.models.Store Store) {
        this.store = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them inside the lock, so a setStore that
        // arrives while views are being written raises a fresh bit and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when store is null: every check is false and every text is
        // null. They are still written to the views below, so setting a null store resets the
        // screen.
        boolean storeContactVisibilityPhone = false;
        java.lang.String storeInstagramContentStr = null;
        java.lang.String storeEmailContentStr = null;
        boolean storeContactVisibilityFacebook = false;
        // The field is copied to a local so that one pass works on a single store object even if
        // setStore replaces the field meanwhile.
        priveria.kartela.architecture.models.Store store = this.store;
        boolean storeContactVisibilityInstagram = false;
        java.lang.String storePhoneContentStr = null;
        boolean storeContactVisibilityWebsite = false;
        java.lang.String storeWebsiteContentStr = null;
        boolean storeContactVisibilityEmail = false;
        java.lang.String storeFacebookContentStr = null;

        // 0x3 is the store bit or the full-rebind bit. For example, after only setStore the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the reads run; after invalidateAll, 0x2 & 0x3 = 2 does
        // the same.
        if ((dirtyFlags & 0x3L) != 0) {


            if (store != null) {
                // read store.checkForPhone()
                storeContactVisibilityPhone = store.checkForPhone();
                // read store.instagramContent
                storeInstagramContentStr = store.getInstagramContent();
                // read store.checkForFacebook()
                storeContactVisibilityFacebook = store.checkForFacebook();
                // read store.checkForInstagram()
                storeContactVisibilityInstagram = store.checkForInstagram();
                // read store.phoneContent
                storePhoneContentStr = store.getPhoneContent();
                // read store.checkForWebsite()
                storeContactVisibilityWebsite = store.checkForWebsite();
                // read store.websiteContent
                storeWebsiteContentStr = store.getWebsiteContent();
                // read store.facebookContent
                storeFacebookContentStr = store.getFacebookContent();
                // read store.checkForEmail()
                storeContactVisibilityEmail = store.checkForEmail();
                // read store.emailContent
                storeEmailContentStr = store.getEmailContent();
            }
        }
        // Uses the same test as the reads, so views are written whenever the store was read or
        // deliberately left null. The containers get the check results through the app's
        // setVisibleGone adapter, and the text views get the content strings through the standard
        // setText adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            priveria.kartela.binding.adapters.BindingAdapters.setVisibleGone(this.facebookButton, storeContactVisibilityFacebook);
            priveria.kartela.binding.adapters.BindingAdapters.setVisibleGone(this.instagramButton, storeContactVisibilityInstagram);
            priveria.kartela.binding.adapters.BindingAdapters.setVisibleGone(this.websiteButton, storeContactVisibilityWebsite);
            priveria.kartela.binding.adapters.BindingAdapters.setVisibleGone(this.emailButton, storeContactVisibilityEmail);
            priveria.kartela.binding.adapters.BindingAdapters.setVisibleGone(this.phoneButton, storeContactVisibilityPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, storeEmailContentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebookText, storeFacebookContentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instagramText, storeInstagramContentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, storePhoneContentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, storeWebsiteContentStr);
        }
    }
    // bit 0: store, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
