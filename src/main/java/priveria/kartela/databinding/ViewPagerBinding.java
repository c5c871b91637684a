/*
 * Holds typed handles for an intro pager screen: a ViewPager, a TabLayout, two navigation images
 * and two texts, all passed in by a generated subclass. The page header and the four containers
 * are accepted but not stored, so they are reachable only through the layout.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPrevious;
    @NonNull
    public final TabLayout indicator;
    @NonNull
    public final TextView introDescription;
    @NonNull
    public final TextView introTitle;
    @NonNull
    public final ViewPager screenPager;


    protected ViewPagerBinding(Object parent, View root, int localFieldCount, ImageView backIcon, ImageView nextIcon, TextView pageHeader,
                               ConstraintLayout backContainer, ConstraintLayout nextContainer, ConstraintLayout headerContainer,
                               ConstraintLayout footerContainer, TabLayout tabLayout, TextView titleText,
                               TextView subtitleText, ViewPager viewPager) {

        super(parent, root, localFieldCount);
        // Field and parameter names cross here: btnNext receives backIcon and btnPrevious receives
        // nextIcon, so check the parameter to know which view a field holds.
        this.btnNext = backIcon;
        this.btnPrevious = nextIcon;
        this.indicator = tabLayout;
        // Likewise introDescription holds titleText and introTitle holds subtitleText.
        this.introDescription = titleText;
        this.introTitle = subtitleText;
        this.screenPager = viewPager;
    }

}
