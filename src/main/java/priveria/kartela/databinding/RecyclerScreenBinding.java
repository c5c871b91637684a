/*
 * Declares the views and bindable values of a store location group for a concrete subclass. The
 * subclass passes, in a fixed order, a ConstraintLayout head, the inner RecyclerView, an
 * ImageView, a separator view and the title text. The title string and a GridSpacingItemDecoration
 * sit in protected fields that only the subclass's setters write. This class offers no getters for
 * them.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

/**
 * Base for a store location group: a clickable head with a title and an arrow, and the inner
 * address list below it.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final RecyclerView innerRvStoreLocation;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final View saperateLineHead;
    @NonNull
    public final TextView titleText;

    /**
     * Typed as the spacing decoration, and written only through the subclass's setHelper.
     */
    @Bindable
    protected GridSpacingItemDecoration mHelper;
    /**
     * Null until setTitle runs.
     */
    @Bindable
    protected String mTitle;

    protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardView, RecyclerView innerRvStoreLocation, ImageView imageView1,
            View saperateLineHead, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.innerRvStoreLocation = innerRvStoreLocation;
        this.imageView1 = imageView1;
        this.saperateLineHead = saperateLineHead;
        this.titleText = titleText;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setHelper(@Nullable GridSpacingItemDecoration helper);

    public abstract void setTitle(@Nullable String title);
}
