// Stand-in: hand-written data-binding base class for res/layout/activity_tab_bar.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base for the tab bar screen (activity_tab_bar): the tab fragments' container, the bottom
 * navigation, a hidden web view and the add-card button.
 */
public abstract class WebNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final BottomNavigationView navigationTab;
    /**
     * Nothing in this class configures the web view; it is only held for callers.
     */
    @NonNull
    public final WebView webView;

    /**
     * The parameters start with backButton, while the subclass maps the back button to slot 4 and
     * so passes bindings[4] first. Arguments match by position, not by slot number.
     */
    protected WebNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton backButton, FrameLayout contentLayout,
                                   BottomNavigationView navigationTab, WebView webView) {
        // The root and local field count pass to ViewDataBinding unchanged, and the views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.navigationTab = navigationTab;
        this.webView = webView;
    }
}
