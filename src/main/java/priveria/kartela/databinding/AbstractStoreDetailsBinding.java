/*
 * Holds the details screen's included toolbar binding, a HackyViewPager and a WebView as final
 * public fields, plus one bindable BackToolbar whose setter is left to the subclass. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then
 * stores those three views.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import priveria.kartela.architecture.adapters.viewpager.HackyViewPager;
import priveria.kartela.architecture.models.toolbar.BackToolbar;

/**
 * Base for the store details screen; the subclass pushes the back toolbar into the included
 * includeToolbar.
 */
public abstract class AbstractStoreDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final HackyViewPager viewpagerDetails;
    @NonNull
    public final WebView webView;

    /**
     * Starts null and has no getter here; only subclass code reads or writes it.
     */
    @Bindable
    protected BackToolbar mToolbar;

    protected AbstractStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMesoMeShume, ToolbarBinding toolbar, ImageButton ivStoreDetails, ConstraintLayout parent, HackyViewPager viewpagerDetails, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar argument becomes includeToolbar, the object a subclass registers as its
        // child binding.
        this.includeToolbar = toolbar;
        this.viewpagerDetails = viewpagerDetails;
        this.webView = webView;
    }

    public abstract void setToolbar(@Nullable BackToolbar Toolbar);

}
