/*
 * Base binding for a screen that combines an image, title and subtitle text, a footer, a tab strip
 * over a ViewPager, a WebView and an included toolbar binding. It declares three bindable
 * variables (a back toolbar, a list of strings and a Store) and leaves their setters abstract, so
 * the concrete subclass decides how each value reaches the views.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

public abstract class AbstractStoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView abonimTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final TextView numriAbonusveTv;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final WebView webView;

    /**
     * Protected so subclass code can read and write them; nothing here assigns them, so they stay
     * null until the subclass does.
     */
    @Bindable
    protected BackToolbar mToolbar;
    @Bindable
    protected ArrayList<String> mItems;
    @Bindable
    protected Store mStore;

    /**
     * Argument order matters more than names: titleText is stored in abonimTextView and
     * subtitleText in numriAbonusveTv.
     */
    protected AbstractStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleText, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout logoLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, TextView subtitleText, TextView footerText, TabLayout tabLayout, ToolbarBinding toolbar, ViewPager viewPager, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.abonimTextView = titleText;
        this.constraintLayout = constraintLayout;
        this.numriAbonusveTv = subtitleText;
        this.footerText = footerText;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbar;
        this.viewPager = viewPager;
        this.webView = webView;
    }

    /**
     * No getters exist for these variables here; each setter accepts null, per its annotation.
     */
    public abstract void setToolbar(@Nullable BackToolbar Toolbar);
    public abstract void setStore(@Nullable Store Store);
    public abstract void setItems(@Nullable ArrayList<String> Items);

}
