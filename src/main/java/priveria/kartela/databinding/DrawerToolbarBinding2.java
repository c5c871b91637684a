/*
 * Binds a drawer navigation toolbar to its layout. Of the eight mapped views, only the title text
 * is bound, and it takes its text from the toolbar's title. setDrawerToolbar stores the value and
 * sets a dirty bit. executeBindings writes the title only when that bit or the full-rebind bit is
 * set. The buttons are mapped by id into the parent's fields but receive no bound values here.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;

public class DrawerToolbarBinding2 extends DrawerToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray idViews;
    /**
     * Bit 0x1 means drawerToolbar changed and 0x4 means a full rebind. The field is read and
     * written only inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        includes = null;
        idViews = new SparseIntArray();
        idViews.put(R.id.search_button, 2);
        idViews.put(R.id.toGridLinear_button, 3);
        idViews.put(R.id.toVerticalLinear_button, 4);
        idViews.put(R.id.refresh_button, 5);
        idViews.put(R.id.preferences_button, 6);
        idViews.put(R.id.addCardsButton, 7);
    }

    public DrawerToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 is the root ConstraintLayout, 1 is the tagged title text,
        // and 2 to 7 are the buttons listed in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, idViews));
    }

    private DrawerToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameter order: 7 add cards, 0 root, 6 preferences,
        // 5 refresh, 2 search, 1 title, 3 grid and 4 vertical.
        super(bindingComponent, root, 0, (ImageButton) bindings[7], (ConstraintLayout) bindings[0], (ImageButton) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3], (ImageButton) bindings[4]);
        dirtyFlags = -1;
        drawerLayout.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x4, so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void setDrawerToolbar(@Nullable DrawerNavigationToolBar drawerToolbar) {
        this.drawerToolbar = drawerToolbar;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // This is the id that setVariable maps back to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // Nothing in this layout is bound to the click handler variable.
    public void setClickHandler(@Nullable View view) {}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter called during the pass from being
            // lost; its bit stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrawerNavigationToolBar drawerToolbar = this.drawerToolbar;
        String toolbarTitle = null;
        // 0x5 covers both a new drawerToolbar and a full rebind. Example: after invalidateAll the
        // flags are 0x4, so the mask is nonzero and the title is written. If no toolbar was set,
        // the title is set to null.
        long authority = dirtyFlags & 0x5L;
        if (authority != 0) {
            if (drawerToolbar != null) {
                toolbarTitle = drawerToolbar.getToolbar_title();
            }
        }
        if (authority != 0) {
            TextViewBindingAdapter.setText(titleText, toolbarTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int authority, Object object, int fieldId) {
        // No observed fields are registered (the count is 0), so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int authority, @Nullable Object object) {
        // Id 6 goes to setDrawerToolbar. Id 17 goes to setClickHandler, which ignores the value
        // but is still reported as accepted. Any other id returns false.
        boolean updated = false;
        if (6 == authority) {
            setDrawerToolbar((DrawerNavigationToolBar) object);
            updated = true;
        } else if (17 == authority) {
            setClickHandler((View) object);
            updated = true;
        }
        return updated;
    }
}
