/*
 * Abstract binding base for a tabbed search screen, holding public references to its title text,
 * tab layout and view pager.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter names differ from field names: tabs becomes tabLayout and viewpager becomes
     * viewPager. Callers must keep this argument order.
     */
    protected SearchTabsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, SearchView searchCards, TabLayout tabs, View tabsDivider1, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.tabLayout = tabs;
        this.viewPager = viewpager;
    }
}
