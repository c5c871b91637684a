/*
 * Shows the add-card layout and, once the host activity exists, requires it to supply an
 * activity-scoped BrochureListViewModel, failing with a checked exception otherwise.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import priveria.kartela.R;
import priveria.kartela.offers2.BrochureListViewModel;

public final class AddCardFragment extends Fragment {
  private HashMap viewCache;

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();
    // The view model is scoped to the activity and made with its default factory if absent, so
    // fragments in that activity share one instance.
    if (activity == null || new ViewModelProvider(activity).get(BrochureListViewModel.class) == null) {
      // sneakyThrow lets this checked Exception escape a method that declares none.
      throw sneakyThrow(new Exception("Invalid Activity"));
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.add_card_fragment, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public void clearViewCache() {
    if (this.viewCache != null) this.viewCache.clear(); 
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
    // return type only allows writing "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
