// Stand-in: hand-written data-binding implementation for res/layout/fragment_edit_profile.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.hdodenhof.circleimageview.CircleImageView;

import priveria.kartela.R;
import priveria.kartela.architecture.models.User;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;
import priveria.kartela.offers2.EditProfileViewModel;
import priveria.kartela.view.click.ViewClickListener;

/**
 * Written like the data-binding compiler's output for fragment_edit_profile.xml: the user's fields
 * fill the inputs, the avatar and camera button ask the helper for an image and the city field for
 * a city. Bits: 0x1 include changed, 0x2 toolbar, 0x4 user, 0x8 helper, 0x10 full rebind.
 */
public class MyProfileFragmentBindingImpl extends AbstractEditProfileBinding implements ViewClickListener.ItemClickListener {

    /**
     * One layout is included. Slot 9 is inflated from back_toolbar inside the ConstraintLayout at
     * slot 1. The 17 given to IncludedLayouts and mapBindings is the slot count, covering 0 to 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{9}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 10 to 16 so the constructor can
        // hand them to the parent; slots 0 to 8 are found through their binding tags.
        sViewsWithIds.put(R.id.constraintEmailField, 10);
        sViewsWithIds.put(R.id.constraintIdCardField, 11);
        sViewsWithIds.put(R.id.constraintPasswordField, 12);
        sViewsWithIds.put(R.id.mask, 13);
        sViewsWithIds.put(R.id.passwordField, 14);
        sViewsWithIds.put(R.id.updateButton, 15);
        sViewsWithIds.put(R.id.nameTitle, 16);
    }

    /**
     * Passed as the second ViewClickListener argument and compared with the position that
     * onItemClick receives, which tells the two listeners apart.
     */
    private static final int CLICK_IMAGE = 1;
    private static final int CLICK_CITY = 2;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Created once in the constructor and attached to the profile image and backButton views only
     * on a full rebind.
     */
    @NonNull
    private final View.OnClickListener imageClickListener;
    @NonNull
    private final View.OnClickListener cityClickListener;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;

    public MyProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MyProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, which onFieldChange treats as the include.
        super(bindingComponent, root, 1
                , (EditText) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ImageButton) bindings[3]
                , (EditText) bindings[8]
                , (View) bindings[13]
                , (EditText) bindings[5]
                , (ToolbarBinding) bindings[9]
                , (EditText) bindings[4]
                , (EditText) bindings[14]
                , (EditText) bindings[6]
                , (CircleImageView) bindings[2]
                , (Button) bindings[15]
                , (TextView) bindings[16]
        );
        // Registers this binding as the include's container, so the include is run from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.profileImageView.setTag(null);
        this.backButton.setTag(null);
        this.nameField.setTag(null);
        this.idCardField.setTag(null);
        this.phoneField.setTag(null);
        this.cityField.setTag(null);
        this.emailField.setTag(null);
        setRootTag(root);
        // Both listeners call back into onItemClick on this binding, each with its own id.
        imageClickListener = new ViewClickListener(this, CLICK_IMAGE);
        cityClickListener = new ViewClickListener(this, CLICK_CITY);
        invalidateAll();
    }

    /**
     * Any position other than CLICK_CITY, CLICK_IMAGE included, selects the IMAGE target.
     */
    @Override
    public void onItemClick(int position, View view) {
        // The helper is read at click time; with none set the click does nothing.
        EditProfileViewModel helper = mHelper;
        if (helper != null) {
            helper.setPickerTarget(position == CLICK_CITY
                    ? EditProfileViewModel.PickerTarget.CITY : EditProfileViewModel.PickerTarget.IMAGE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone triggers every block in executeBindings, because each mask tested there
            // includes that bit. The include is invalidated too so its own views refresh.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar also counts, even when this binding's own flags
        // are clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 2, 13 and 19 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell the value was not applied.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        } else if (13 == variableId) {
            setUser((User) variable);
        } else if (19 == variableId) {
            setHelper((EditProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar toolbar) {
        this.mToolbar = toolbar;
        synchronized (this) {
            // Bit 0x2 makes the next pass push the toolbar into the include through the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            // Bit 0x4 makes the next pass reload the avatar and all five text fields through the
            // 0x14 mask. A null user passes null to the image loader and to every text field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setHelper(@Nullable EditProfileViewModel helper) {
        // Read only when clicked, so no view is redrawn.
        this.mHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 is not tested in executeBindings. Marking it only makes hasPendingBindings true,
        // and returning true asks for a pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running meanwhile sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one snapshot.
        BackToolbar toolbar = mToolbar;
        User user = mUser;
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // guarantees once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.profileImageView.setOnClickListener(imageClickListener);
            this.backButton.setOnClickListener(imageClickListener);
            this.cityField.setOnClickListener(cityClickListener);
        }
        // This mask matches a changed user or a full rebind. For example, setUser alone leaves
        // flags at 0x4. Since 0x4 & 0x14 is nonzero, this block runs, while 0x4 & 0x12 is zero, so
        // the toolbar block is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            String mediaId = null;
            String fullName = null;
            String personalId = null;
            String phoneNumber = null;
            String city = null;
            String email = null;
            if (user != null) {
                mediaId = user.getMediaId();
                fullName = user.getFullName();
                personalId = user.getPersonalId();
                phoneNumber = user.getPhoneNumber();
                city = user.getCity();
                email = user.getEmail();
            }
            BindingAdapters.loadImageUrl(this.profileImageView, mediaId);
            TextViewBindingAdapter.setText(this.nameField, fullName);
            TextViewBindingAdapter.setText(this.idCardField, personalId);
            TextViewBindingAdapter.setText(this.phoneField, phoneNumber);
            TextViewBindingAdapter.setText(this.cityField, city);
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Passing the toolbar into the include marks it dirty there, and executeBindingsOn
            // below applies it in the same pass.
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // Runs the include's pending bindings on every pass, whether or not this binding's own
        // flags selected anything.
        executeBindingsOn(toolbarBinding);
    }
}
