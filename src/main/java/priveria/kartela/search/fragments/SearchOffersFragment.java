/*
 * Shows offer brochures from the activity-scoped SearchViewModel in a two-column staggered grid
 * and opens a card screen when one is tapped. viewModelFactory must be set through
 * SearchOffersFragmentInjector before onActivityCreated runs. onActivityCreated fetches the view
 * model, calls injectAll, and sets up the recycler and scroll listener using the binding that
 * onCreateView inflated earlier. Observed results flow through doInPause into the offers list and
 * the adapter, which switch between the grid and the no-result view; the adapter's empty-state
 * callback switches the same two views. The loading flag is shared by the scroll listener,
 * onInjectSetup and doInPause.
 */
package priveria.kartela.search.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.adapters.BrochureAdapter2;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.SearchResult;
import priveria.kartela.databinding.OffersBinding;
import priveria.kartela.search.SearchViewModel;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.ScreenSize;
import priveria.kartela.utilities.helpers.StaggeredSpacingItemDecoration;

public final class SearchOffersFragment extends BaseFragment implements BrochureAdapter2.BrochureListener {
    /**
     * Public so SearchOffersFragmentInjector can assign it; it is read once, in onActivityCreated,
     * to build the ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private SearchViewModel viewModel;

    private OffersBinding binding;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * Backing list given to the adapter; doInPause empties and refills this same instance rather
     * than creating a new list.
     */
    private List<Brochure> offers = new ArrayList<>();
    private BrochureAdapter2 adapter = new BrochureAdapter2(this);
    private Pagination pagination = new Pagination();

    /**
     * Set by startLoading and reset by onInjectSetup and doInPause; while it is true the scroll
     * listener does not call startLoading again.
     */
    private boolean loading;
    private SearchResult searchResult;

    private void setupRecyclerView() {
        final RecyclerView recyclerView = binding.offersRecycler;
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps left by uneven item heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        StaggeredSpacingItemDecoration decoration = new StaggeredSpacingItemDecoration(16);
        recyclerView.addItemDecoration(decoration);
        // Must come before setAdapter, because RecyclerView.Adapter rejects a stable-id change
        // once it has observers, and attaching it to the recycler adds one.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void startLoading() {
        loading = true;
    }

    private void setupScrollListener() {
        binding.offersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = SearchOffersFragment.this.layoutManager;
                if (layoutManager != null) {
                    // The same array is passed as the output buffer to
                    // findFirstVisibleItemPositions below, so these positions are overwritten;
                    // index 0 then holds the first column's first visible item.
                    int[] lastVisibleItems = layoutManager.findFirstCompletelyVisibleItemPositions(null);
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(lastVisibleItems);
                    // Fires only on a downward scroll, with no load pending and more pages left,
                    // once the visible rows reach the end: e.g. 6 children, first visible 14 and
                    // 20 items gives 14 + 6 = 20 >= 20. A first position of -1 (nothing laid out
                    // in that column) is excluded.
                    if ((dy > 0) && !loading
                            && pagination.hasNext()
                            && (visibleItemCount + firstVisibleItemPositions[0]) >= totalItemCount
                            && firstVisibleItemPositions[0] >= 0) {
                        startLoading();
                    }
                }
            }
        });
    }

    public final Pagination getPagination() {
        return pagination;
    }

    public final SearchResult getSearchResult() {
        return searchResult;
    }

    public final void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (isEmpty) {
            ExtensionsKt.visible(binding.noResultView);
            ExtensionsKt.gone(binding.offersRecycler);
        } else {
            ExtensionsKt.gone(binding.noResultView);
            ExtensionsKt.visible(binding.offersRecycler);
        }
    }

    @Override
    public void onInjectSetup() {
        // Resets the flag so that the scroll listener can trigger loading again.
        loading = false;
    }

    @Override
    public void onInjectResume() {}

    @Override
    public void onBrochureClicked2(Brochure offer) {
        // Sets source and type on the tapped brochure object itself before serializing, so the
        // values travel in the JSON extra and also stay on the item held in the list.
        offer.setSource("listing");
        offer.setType("offer");
        String json = new Gson().toJson(offer);
        Intent intent = new Intent(getContext(), CardNavigationActivity.class);
        intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
        intent.putExtra(AppKeys.INSTANCE.getDetails(), json);
        startActivity(intent);
    }

    @Override
    public void onInjectPause() {
        // Observes with this fragment as lifecycle owner, so doInPause receives values only while
        // the fragment is at least started, and the observer is removed when the fragment is
        // destroyed.
        viewModel.getResults().observe(this, this::doInPause);
    }

    private void doInPause(SearchResult result) {
        setSearchResult(result);
        SearchResult results = getSearchResult();
        Collection<Brochure> newBrochures = results != null ? results.getOffers(): null;
        loading = false;
        // Non-empty results replace the list contents and are pushed to the adapter. Null or empty
        // results only switch to the no-result view and leave the previous items in the adapter.
        if (newBrochures != null && !newBrochures.isEmpty()) {
            if (!loading) {
                offers.clear();
            }
            offers.addAll(newBrochures);
            adapter.setItems(offers);
            ExtensionsKt.gone(binding.noResultView);
            ExtensionsKt.visible(binding.offersRecycler);
        } else {
            ExtensionsKt.visible(binding.noResultView);
            ExtensionsKt.gone(binding.offersRecycler);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so fragments under the same activity share one
            // SearchViewModel and its results.
            SearchViewModel viewModel = new ViewModelProvider(activity, viewModelFactory).get(SearchViewModel.class);
            if (viewModel != null) {
                this.viewModel = viewModel;
                injectAll();
                setupRecyclerView();
                setupScrollListener();
                // When the reported screen height is below 1500, the no-result image is resized to
                // 140 by 150 dp by editing its existing layout params.
                if (ScreenSize.INSTANCE.getScreenHeight() < 1500) {
                    ImageView noResult = binding.noResultView.findViewById(ViewIds.imageView3);
                    ViewGroup.LayoutParams layoutParams = noResult.getLayoutParams();
                    layoutParams.height = ExtensionsKt.dpToPx(140);
                    layoutParams.width = ExtensionsKt.dpToPx(150);
                }
                return;
            }
        }
        // Reached when there is no activity or the lookup gives null; the checked Exception
        // escapes undeclared, and the throw keyword only satisfies the compiler's flow analysis.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_offers_fragment, container, false);
        // Lets LiveData-bound expressions in the layout update along with this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
