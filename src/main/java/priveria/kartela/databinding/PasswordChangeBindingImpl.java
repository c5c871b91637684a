/*
 * Wires a password-change layout that includes a toolbar layout: it maps views by slot index,
 * tracks pending work in a bit mask and pushes the toolbar value into the included binding. The
 * constructor maps the views, links the included binding and calls invalidateAll, which schedules
 * the first executeBindings. setToolbar and changes reported by the included binding set bits.
 * executeBindings takes and clears the mask under the lock, applies only the parts those bits
 * select, and then runs the included binding's own pending work.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.binding.adapters.BindingAdapters;

public class PasswordChangeBindingImpl extends PasswordChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        // There are twelve slots in total, and view slot 1 (the inner ConstraintLayout) holds the
        // back_toolbar include, whose binding goes into slot 4.
        includes = new IncludedLayouts(12);
        includes.setIncludes(1
                , new String[] {"back_toolbar"}
                , new int[] {4}
                , new int[] {R.layout.back_toolbar});
        // Views found by id go into slots 5 through 11, while slots 0 to 3 (root frame, inner
        // layout and the two show buttons) are found by tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView12, 5);
        viewsWithIds.put(R.id.textView17, 6);
        viewsWithIds.put(R.id.passwordLinearLayout, 7);
        viewsWithIds.put(R.id.constraintForHelpField, 8);
        viewsWithIds.put(R.id.currentPasswordField, 9);
        viewsWithIds.put(R.id.newPasswordField, 10);
        viewsWithIds.put(R.id.changePasswordButton, 11);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: included toolbar changed, 0x2: toolbar variable changed, 0x4: full rebind
    private long dirtyFlags = -1;

    /**
     * The slot count 12 must cover every index used by both static tables and by the private
     * constructor's casts.
     */
    public PasswordChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private PasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the included toolbar binding, which
        // is the id onFieldChange switches on.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[9]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ToolbarBinding) bindings[4]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        // Clears the tags mapBindings used to locate these views, so the tags do not stay on them
        // after mapping.
        this.showCurrentPasswordButton.setTag(null);
        this.showNewPasswordButton.setTag(null);
        setContainedBinding(this.backToolbarInclude);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with 0x4 and schedules the first pass, so both
        // branches of executeBindings run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone selects both branches in
                // executeBindings, so dropping earlier bits loses no applied work.
                dirtyFlags = 0x4L;
        }
        // Also invalidates the included toolbar so its own views are rebound on the next pass.
        backToolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, since executeBindings
        // runs it through executeBindingsOn.
        if (backToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the toolbar, and the same id goes to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable was not taken.
        if (2 == variableId) {
            setToolbar((BackToolbar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbar(@Nullable BackToolbar toolbar) {
        this.mToolbar = toolbar;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar layout observes with the same lifecycle as
        // this one.
        backToolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar, the only observed field, and any other id
                // returns false.
                return onBackToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBackToolbarChanged(ToolbarBinding BackToolbarInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change of the whole included binding. Setting 0x1 and returning
            // true lets the base class schedule a rebind, while any other field id is ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running meanwhile sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackToolbar toolbar = this.mToolbar;
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnShowButton(this.showCurrentPasswordButton, this.currentPasswordField);
            BindingAdapters.setOnShowButton(this.showNewPasswordButton, this.newPasswordField);
        }
        // 0x6 is 0x2 or 0x4. A setToolbar right after construction leaves 0x6 and runs both
        // branches, while a later setToolbar alone leaves 0x2, which pushes the toolbar but skips
        // rewiring the show buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backToolbarInclude.setBackToolbar(toolbar);
        }
        // A lone 0x1 bit matches neither mask above, so a change in the included toolbar leads
        // only to this call.
        executeBindingsOn(backToolbarInclude);
    }
}
