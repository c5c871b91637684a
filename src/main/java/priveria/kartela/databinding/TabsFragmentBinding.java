/*
 * Holds a tab screen's root layout, a text view and a view pager for a concrete subclass. The
 * constructor keeps three of the four views it receives, storing the titleView argument as
 * countTxt.
 */
package priveria.kartela.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ViewPager viewPager;

  protected TabsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIcon, ConstraintLayout rootLayout, TextView titleView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.countTxt = titleView;
    this.viewPager = viewPager;
  }
}
