/*
 * Binds the user cards screen: a drawer toolbar model goes to an included toolbar layout, and a
 * list of user cards goes to the RecyclerView. The setters and the included binding's change
 * callback each set one bit in a shared dirty long under the binding's lock. executeBindings takes
 * a snapshot of the bits and clears them, pushes the toolbar and the list only when their bits or
 * the invalidate-all bit are set, and then always runs the included binding's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the included binding
 * as well.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mutualmobile.cardstack.CardStackLayout;

import java.util.List;

import priveria.kartela.R;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.binding.adapters.BindingAdapters;

public class UserCardsBindingImpl extends UserCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Ten slots in all. Slot 1 (the content layout) contains the toolbar_drawer_activity
        // include, whose binding lands in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1,
                new String[]{"toolbar_drawer_activity"},
                new int[]{3},
                new int[]{R.layout.toolbar_drawer_activity}
        );
        // Slots 0 to 2 are tagged views (the root, the content layout and the recycler), and these
        // ids fill slots 4 to 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.swipe_refresh, 4);
        viewIdMap.put(R.id.cardStack, 5);
        viewIdMap.put(R.id.emptyView, 6);
        viewIdMap.put(R.id.iv_empty_icon, 7);
        viewIdMap.put(R.id.tv_nuk_keni_kartela, 8);
        viewIdMap.put(R.id.tv_info, 9);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout contentLayout2;

    private long dirtyFlags = -1L;

    public UserCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, viewIdMap));
    }

    private UserCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for the included toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (CardStackLayout) bindings[5], (ConstraintLayout) bindings[6], (DrawerToolbarBinding) bindings[3], (ImageView) bindings[7], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[8]);
        // Links the included binding to this one as its container, so rebind requests from the
        // include go through this binding.
        this.setContainedBinding(this.include);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // A pending pass in the included toolbar also counts, so a true result covers both
        // bindings.
        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate-all bit. It is the only bit that both masks in executeBindings
            // test, so it refreshes both the toolbar and the list.
            this.dirtyFlags = 8L;
        }
        // The include is invalidated too, because its own views are not covered by this binding's
        // flags.
        this.include.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                // Local field 0 is the included toolbar binding, reserved by the field count of 1.
                return this.onToolbarChanged((DrawerToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(DrawerToolbarBinding object, int fieldId) {
        // Only field id 0 counts as a change and sets bit 1. No mask in executeBindings includes
        // bit 1, so the change only leads to a pass in which the include runs its own bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar) {
        this.drawerToolbar = drawerToolbar;
        synchronized (this) {
            // Bit 2 is tested by the toolbar mask 10.
            this.dirtyFlags |= 2L;
        }
        // 8 is the toolbar variable id, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setUserCards(@Nullable List<UserCard> userCards) {
        this.userCards = userCards;
        synchronized (this) {
            // Bit 4 is tested by the list mask 12; 15 is the list variable id.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long orCaseInsensitiveValidator;
        DrawerNavigationToolBar toolBar;
        List<UserCard> cards;
        synchronized (this) {
            // The dirty bits are copied and cleared together under the lock; the variables are
            // read afterwards, outside it.
            orCaseInsensitiveValidator = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        toolBar = this.drawerToolbar;
        cards = this.userCards;
        // Mask 12 is bits 4 and 8. For example, after only setUserCards the snapshot is 4: 4 & 12
        // is nonzero so the list is rebound, while 4 & 10 is zero so the toolbar is skipped.
        long cardsDirty = orCaseInsensitiveValidator & 12L;
        // Mask 10 is bits 2 and 8, so the toolbar is pushed after setDrawerToolbar or a full
        // invalidate, even when the model is null.
        if ((orCaseInsensitiveValidator & 10L) != 0L) {
            include.setDrawerToolbar(toolBar);
        }
        if (cardsDirty != 0L) {
            BindingAdapters.setData(this.recyclerView, cards);
        }

        // Runs the include's pending bindings on every pass, after its toolbar model may have just
        // been set above.
        ViewDataBinding.executeBindingsOn(this.include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast, but the List cast is unchecked, so element types are not verified.
        if (8 == variableId) {
            setDrawerToolbar((DrawerNavigationToolBar) obj);
            return true;
        } else if (15 == variableId) {
            setUserCards((List<UserCard>) obj);
            return true;
        } else {

            return false;
        }

    }
}
