/*
 * Shows a swipeable gallery of resources passed as a string navigation argument, with a "current /
 * total" counter. onCreateView inflates the binding first; onActivityCreated then turns the
 * argument into a list through Resource.Companion.createArray and, when one comes back, stores it
 * and calls setupViewPager. That method hands the list to an ImagePagerAdapter and adds a listener
 * that rewrites the counter while the user swipes, so it relies on the binding already existing,
 * which the call order of these two lifecycle methods provides.
 */
package priveria.kartela.architecture.fragments.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import priveria.kartela.R;
import priveria.kartela.architecture.models.Resource;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.TabsFragmentBinding;
import priveria.kartela.adapters.ImagePagerAdapter;

public final class PreviewFragment extends BaseFragment {
  private TabsFragmentBinding binding;

  /**
   * Starts at 0, so the pager opens on the first item and the first counter text reads "1 / n".
   */
  private int currentPosition;

  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Starts as an empty list so getResourceList never returns null before the arguments are read.
   */
  private List<? extends Resource> resources = CollectionsKt.emptyList();

  private HashMap viewCache;

  private final void setupViewPager() {
    Context context = getContext();
    // Without a context the adapter and first counter text are skipped, but the page listener
    // below is still attached.
    if (context != null) {
      TabsFragmentBinding tabsFragmentBinding = this.binding;
      ViewPager vpPager = tabsFragmentBinding.viewPager;
      vpPager.setAdapter(new ImagePagerAdapter(context, resources));
      TabsFragmentBinding tabsFragmentBinding2 = this.binding;
      ViewPager vpPager2 = tabsFragmentBinding2.viewPager;
      vpPager2.setCurrentItem(currentPosition);
      // With exactly one item the counter keeps its layout text; with five items at position 0 it
      // reads "1 / 5".
      if (resources.size() != 1) {
        TabsFragmentBinding tabsFragmentBinding3 = this.binding;
        TextView txtTitle = tabsFragmentBinding3.countTxt;
        txtTitle.setText("" + (currentPosition + 1) + " / " + resources.size());
      }
    }
    TabsFragmentBinding tabsFragmentBinding4 = this.binding;
    tabsFragmentBinding4.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times during a drag with the leftmost visible page as
        // position, so the counter follows the page being dragged from until the scroll settles.
        if (getResourceList().size() != 1) {
          TextView txtTitle = PreviewFragment.getBinding(PreviewFragment.this).countTxt;
          txtTitle.setText("" + (position + 1) + " / " + getResourceList().size());
        }
      }

      public void onPageSelected(int position) {
      }

      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  public static final TabsFragmentBinding getBinding(PreviewFragment $this) {
    TabsFragmentBinding tabsFragmentBinding = $this.binding;
    return tabsFragmentBinding;
  }

  /**
   * Casts the wildcard list to List<Resource>; reading elements as Resource matches its declared
   * bound.
   */
  public final List<Resource> getResourceList() {
    return (List<Resource>)resources;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      Bundle it = arguments;
      PreviewFragmentArgs previewFragmentArgs = PreviewFragmentArgs.fromBundle(it);
      Resource.Companion companion = Resource.Companion;
      String fragmentArgs = previewFragmentArgs.getResources();
      ArrayList<Resource> array = companion.createArray(fragmentArgs);
      // A null result keeps the empty list and leaves the pager without an adapter.
      if (array != null) {
        resources = array;
        setupViewPager();
      } 
    } 
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = DataBindingUtil.inflate(inflater, R.layout.preview_fragment, container, false);
    // Setting the lifecycle owner lets observable data in the binding update the views while the
    // fragment is active.
    this.binding.setLifecycleOwner(this);
    return this.binding.getRoot();
  }

  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void clearViewCache() {
    if (this.viewCache != null) this.viewCache.clear(); 
  }
}
