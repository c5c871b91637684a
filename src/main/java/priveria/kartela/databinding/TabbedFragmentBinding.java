// Stand-in: hand-written data-binding base class for res/layout/activity_search.xml (no data-binding compiler in this build).
package priveria.kartela.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the search screen layout (activity_search): a tab layout kept in step with a view
 * pager, under a search field with a cancel label.
 */
public abstract class TabbedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final EditText searchView;
    /**
     * tabLayout and viewPager are only held here. Nothing in this class links them, so keeping
     * them in step falls to other code.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * view is held as a plain View, so callers get no narrower type for it.
     */
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor only stores the views it is given, and the subclass that calls it decides
     * which view fills which parameter.
     */
    protected TabbedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView cancel, EditText searchView, TabLayout tabLayout,
                                    View view, ViewPager viewPager) {
        // The root and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.view = view;
        this.viewPager = viewPager;
    }
}
