/*
 * Shows the search-cards layout and, once the host activity exists, fetches an activity-scoped
 * EmptyViewModel with the injected factory before calling injectAll. A missing activity or view
 * model instead raises a checked exception without declaring it.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import priveria.kartela.R;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.ViewOnlyBinding;
import priveria.kartela.architecture.viewmodels.EmptyViewModel;

public final class SearchCardsFragment extends BaseFragment {
  private ViewOnlyBinding binding;

  public ViewModelProvider.Factory viewModelFactory;

  private HashMap viewCache;

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      ViewModelProvider.Factory factory = this.viewModelFactory;
      // The injected factory creates the view model if the activity has none, so viewModelFactory
      // must be assigned before this lifecycle call.
      if (new ViewModelProvider(activity, factory).get(EmptyViewModel.class) != null) {
        // injectAll runs only after the lookup succeeds, and returning here skips the failure
        // below.
        injectAll();
        return;
      }
    }
    // Reached when there is no activity or the lookup yields null; sneakyThrow lets the checked
    // Exception out undeclared.
    throw sneakyThrow(new Exception("Invalid Activity"));
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is not attached to container here; the fragment manager adds the returned root.
    this.binding = DataBindingUtil.inflate(inflater, R.layout.search_cards_fragment, container, false);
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

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure removes the cast, so the caller receives the very Throwable passed in.
    throw (T) thrown;
  }
}
