/*
 * Binds a Brochure to the brochure card layout. setBrochure records the value and schedules a
 * rebind, and executeBindings later copies the title, description, store name, store logo and info
 * flag into five views. A single long of dirty bits, guarded by synchronizing on the binding,
 * links the setters to executeBindings. executeBindings takes a snapshot of the bits and clears
 * them first, so a change that arrives during a bind marks the binding dirty again. Views are
 * looked up once at construction through the id map into a 21-slot array.
 */
package priveria.kartela.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.binding.adapters.BindingAdapters;

public class BrochureBindingImpl extends BrochureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Maps layout ids to array slots 6 to 20 for views that have ids but no binding
        // expressions. Slots 0 to 5 are the tagged views (the root, the image and the four bound
        // views), which is why the constructor clears their tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.constraint_parent, 6);
        viewIdMap.put(R.id.constraint_header, 7);
        viewIdMap.put(R.id.constraint_with_an_imageview_inside, 8);
        viewIdMap.put(R.id.constraintLayout9, 9);
        viewIdMap.put(R.id.header_arrow, 10);
        viewIdMap.put(R.id.body_constraint, 11);
        viewIdMap.put(R.id.constrant_info, 12);
        viewIdMap.put(R.id.constraint_validiteti, 13);
        viewIdMap.put(R.id.title_validiteti, 14);
        viewIdMap.put(R.id.iv_validiteti, 15);
        viewIdMap.put(R.id.tv_validiteti, 16);
        viewIdMap.put(R.id.saperate_line, 17);
        viewIdMap.put(R.id.title_info, 18);
        viewIdMap.put(R.id.iv_info, 19);
        viewIdMap.put(R.id.btnClose, 20);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RoundedImageView brochureImage;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 means the brochure changed; bit 0x2 means rebind everything.
     */
    private long dirtyFlags = -1L;

    public BrochureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: one past the highest index used, 20 for btnClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    private BrochureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[11],
                (Button) bindings[20],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[10],
                (ImageView) bindings[19],
                (ImageView) bindings[15],
                (View) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[18],
                (TextView) bindings[14],
                (TextView) bindings[5],
                (TextView) bindings[16]
        );
        // mapBindings found these views by their binding tags; each tag is reset to null once the
        // view is held in a field.
        this.constraintLayout5.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brochureImage = (RoundedImageView) bindings[1];
        this.brochureImage.setTag(null);
        this.subtitle.setTag(null);
        this.titleInfo.setTag(null);
        this.tvValiditeti.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if setBrochure is never
        // called.
        invalidateAll();
    }

    @Override
    public void setBrochure(@Nullable Brochure brochure) {
        this.brochure = brochure;
        // Setting the bit under the same lock that executeBindings uses keeps its read-and-clear
        // from losing this change.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 3 is the brochure variable id, the same id setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen in one locked step; any bit set after this point triggers
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean checkForInfo = false;
        String brochureTitle = null;
        String storeName = null;
        String brochureDescription = null;
        String logoUrl = null;
        Brochure brochure = this.brochure;

        // Either bit selects the full update. For example, flags of 0x2 after construction, or 0x3
        // after setBrochure on a fresh binding, both give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null brochure every value keeps its default: the texts become null, the logo
            // URL is null and the info flag is false.
            if (brochure != null) {
                // read brochure.title
                brochureTitle = brochure.getTitle();
                // read brochure.description
                brochureDescription = brochure.getDescription();
                // read  brochure.getStore()
                Store brochureStore = brochure.getStore();

                // A brochure without a store still gets its title and description; only the store
                // name and logo stay null.
                if (brochureStore != null) {
                    // read Store.getName()
                    storeName = brochureStore.getName();
                    // read  Store.getLogo_url()
                    logoUrl = brochureStore.getLogo_url();
                }
                // read brochure.checkForInfo()
                checkForInfo = brochure.checkForInfo();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are written together whenever a relevant bit was set, so no view
            // keeps a value from an earlier brochure.
            BindingAdapters.setVisibleGone(this.constraintLayout5, checkForInfo);
            BindingAdapters.loadImageUrl(this.brochureImage, logoUrl);
            TextViewBindingAdapter.setText(this.subtitle, brochureTitle);
            TextViewBindingAdapter.setText(this.titleInfo, storeName);
            TextViewBindingAdapter.setText(this.tvValiditeti, brochureDescription);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is waiting for executeBindings, including the
            // initial full-invalidate bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a pending 0x1 is replaced by 0x2, which
            // executeBindings treats the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so no field change
        // ever needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only id 3, the brochure, is recognised. A value of another type throws
        // ClassCastException at the cast, and any other id returns false.
        if (3 == variableId) {
            setBrochure((Brochure) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
