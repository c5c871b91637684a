/*
 * Shows store search results from the activity-scoped SearchViewModel in a vertical list, and
 * reacts to taps, errors and EventBus refresh signals. The factory must be set through
 * SearchStoresFragmentInjector before onActivityCreated, which gets the view model, calls
 * injectAll and sets up the recycler from the binding that onCreateView inflated. onInjectPause
 * wires three observers: results replace the stores list or show the empty view, queries keep
 * searchQuery current, and a loaded store re-runs that query. Tapping a store calls loadStore,
 * which leads to that refresh, and a Boolean true on EventBus triggers a search in the same way.
 * EventBus registration begins in onStart and ends in onDestroy.
 */
package priveria.kartela.search.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.adapters.StoreAdapter2;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.SearchResult;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.databinding.RecyclerBinding;
import priveria.kartela.search.SearchViewModel;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;
import priveria.kartela.utilities.helpers.ScreenSize;

public final class SearchStoresFragment extends BaseFragment implements StoreAdapter2.OnStoreClickListener {

    /**
     * Public so SearchStoresFragmentInjector can set it; it is read in onActivityCreated.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private SearchViewModel viewModel;

    private RecyclerBinding binding;

    private GridLayoutManager layoutManager;

    private final StoreAdapter2 adapter = new StoreAdapter2(this);
    private Pagination pagination = new Pagination();
    /**
     * Copy of the view model's latest query, fed by the queries observer. It stays null until the
     * first query arrives, and while it is null both refresh paths do nothing.
     */
    private String searchQuery;
    private SearchResult searchResult;
    /**
     * Set by startLoading; while it is true the scroll listener does not call startLoading again.
     */
    private boolean loading;
    private final List<Store> stores = new ArrayList<>();

    private Calendar calendar;
    private SimpleDateFormat dateFormat;

    /**
     * Captures the creation time and a timestamp pattern in the default locale; the time zone is
     * switched to UTC later, in onActivityCreated.
     */
    public SearchStoresFragment() {
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    private void setupRecyclerView() {
        final RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Spacing of 16 dp, converted to pixels by UiUtils.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(UiUtils.dpToPx(16), 1));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void startLoading() {
        loading = true;
    }

    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = SearchStoresFragment.this.layoutManager;
                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Same threshold as the offers grid: e.g. 8 visible children starting at
                    // position 12 with 20 items gives 20 >= 20. It fires only on a downward
                    // scroll, with more pages left and no load pending.
                    if ((dy > 0) && !loading
                            && pagination.hasNext()
                            && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        startLoading();
                    }
                }
            }
        });
    }

    public final StoreAdapter2 getAdapter() {
        return adapter;
    }

    public final Pagination getPagination() {
        return pagination;
    }

    public final String getSearchQuery() {
        return searchQuery;
    }

    public final SearchResult getSearchResult() {
        return searchResult;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public void onInjectSetup() {
        // Each error from the view model becomes a long toast showing its localized message; the
        // observer is tied to this fragment's lifecycle.
        viewModel.getErrors().observe(this, error -> {
            Toast.makeText(getContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onStoreClick(Store store) {
        // Only asks the view model to load the store; the list refresh follows from the store
        // observer registered in onInjectPause.
        viewModel.loadStore(store.getId());
    }

    /**
     * Called on the main thread for any posted Object, but only a Boolean true acts, and only
     * after a query has been seen. It searches with the view model's current query value rather
     * than the field: e.g. posting true after a search for "milk" re-runs "milk".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkIfSubscribedChanged(Object event) {
        Boolean shouldRefresh = (event instanceof Boolean) ? (Boolean) event : null;
        if (shouldRefresh != null && shouldRefresh && searchQuery != null) {
            String query = viewModel.getQueries().getValue();
            if (query != null) {
                viewModel.search(query);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so fragments under the same activity share this
            // SearchViewModel and its results.
            SearchViewModel viewModel = new ViewModelProvider(activity, viewModelFactory).get(SearchViewModel.class);
            if (viewModel != null) {
                this.viewModel = viewModel;
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateFormat.format(calendar != null ? calendar.getTime() : null);
                injectAll();
                setupRecyclerView();
                // When the reported screen height is below 1500, the empty-view image is resized
                // to 140 by 150 dp.
                if (ScreenSize.INSTANCE.getScreenHeight() < 1500) {
                    ImageView noResult = binding.emptyView.findViewById(ViewIds.imageView3);
                    ViewGroup.LayoutParams layoutParams = noResult.getLayoutParams();
                    layoutParams.height = ExtensionsKt.dpToPx(140);
                    layoutParams.width = ExtensionsKt.dpToPx(150);
                }
                setupScrollListener();
                return;
            }
        }
        // Reached without an activity or view model; the checked Exception propagates undeclared
        // through sneakyThrow.
        throw sneakyThrow(new Exception("Invalid Activity"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_store_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart; events posted while the fragment is stopped but
        // not destroyed still reach the subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids EventBus's error on registering a subscriber twice, which would
        // otherwise happen on every restart, because unregistering waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onInjectPause() {
        // Results with stores replace the list and pass it to the adapter. Null or empty results
        // clear the backing list and switch to the empty view without calling setStores.
        viewModel.getResults().observe(this, searchResult -> {
            SearchStoresFragment.this.setSearchResult(searchResult);
            SearchResult searchResult1 = SearchStoresFragment.this.getSearchResult();
            Collection<Store> newStores = searchResult1 != null ? searchResult1.getStores() : null;
            if (newStores == null || newStores.isEmpty()) {
                stores.clear();
                ExtensionsKt.visible(binding.emptyView);
                ExtensionsKt.gone(binding.recyclerView);
            } else {
                stores.clear();
                stores.addAll(newStores);
                adapter.setStores(stores);
                ExtensionsKt.gone(binding.emptyView);
                ExtensionsKt.visible(binding.recyclerView);
            }
        });
        viewModel.getQueries().observe(this, this::setSearchQuery);
        // Any emission, including one for a store loaded through onStoreClick, re-runs the last
        // known query.
        viewModel.getStore().observe(this,
                store -> {
                    if (searchQuery != null) {
                        viewModel.search(searchQuery);
                    }
                });
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
