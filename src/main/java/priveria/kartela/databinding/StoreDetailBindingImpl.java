/*
 * Keeps the store screen in step with three variables through dirty bits. Each setter stores its
 * value, sets its bit under the object lock and requests a rebind. executeBindings later takes and
 * clears all the bits at once and updates only the views whose bits are set. The included toolbar
 * works as a child binding: it is invalidated, given the lifecycle owner and executed together
 * with this one. The constructor ends with invalidateAll, so the first pass binds every view and
 * also wires the tab and pager listeners, which happens only on a full invalidation.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;

/**
 * Binds the store screen: the name from the Store, one tab per item title tied to the pager,
 * and the BackToolbar pushed into the included toolbar. Bits: 0x1 included toolbar changed,
 * 0x2 toolbar, 0x4 items, 0x8 store, 0x10 full invalidation.
 */
public class StoreDetailBindingImpl extends AbstractStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots in all. Slot 1 (mboundView1) holds the back_toolbar include,
        // whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"back_toolbar"}, new int[]{5}, new int[]{R.layout.back_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get slots 6 to 10, so mapBindings can place them
        // in the array handed to the superclass.
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.abonimTextView, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.numriAbonusveTv, 9);
        sViewsWithIds.put(R.id.webView, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no logoLayout or constraintLayout4, so those views are null.
        super(bindingComponent, root, 1, (ImageView) bindings[6], (TextView) bindings[7], (ConstraintLayout) bindings[8],
                null, (ConstraintLayout) bindings[1], null, (TextView) bindings[9], (TextView) bindings[2],
                (TabLayout) bindings[3], (ToolbarBinding) bindings[5], (ViewPager) bindings[4], (WebView) bindings[10]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.footerText.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own passes all four tests in executeBindings, because 0x18, 0x14, 0x10
            // and 0x12 each include it.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2, 12 and 11 are the variable ids for toolbar, items and store. Any other id is refused
        // with false.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        } else if (12 == variableId) {
            setItems((ArrayList<String>) variable);
        } else if (11 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar Toolbar) {
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable ArrayList<String> Items) {
        this.mItems = Items;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setStore(@Nullable Store Store) {
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of local field 0 sets bit 0x1 and returns true. Any other change is ignored
        // and asks for no rebind.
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
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets its bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackToolbar toolbar = mToolbar;
        ArrayList<String> items = mItems;
        Store store = mStore;
        String storeName = null;

        // 0x18 is the store bit or full invalidation. After only setStore the flags are 0x8: this
        // test passes while the 0x14 and 0x12 tests fail, so only the footer changes. A null store
        // sets the footer text to null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (store != null) {
                storeName = store.getName();
            }
            TextViewBindingAdapter.setText(this.footerText, storeName);
        }
        // The adapter takes a non-null list, and each call adds one tab per title.
        if ((dirtyFlags & 0x14L) != 0 && items != null) {
            BindingAdapters.addTab(this.tabLayout, items);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners tying tabs and pager are wired only on bit 0x10, so setting new items
            // does not add them again.
            BindingAdapters.onTabSelected(this.tabLayout, this.viewPager);
            BindingAdapters.onPageChangeListener(this.viewPager, this.tabLayout);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is the toolbar bit or full invalidation. A null toolbar is passed on as null.
            this.toolbarBinding.setBackToolbar(toolbar);
        }
        // This runs the toolbar binding's pending work now, so the value set just above reaches
        // its views in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
