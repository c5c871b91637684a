/*
 * Shows the user's subscribed stores and a list of suggested stores, both fed by a
 * FavoriteStoresViewModel scoped to the host activity. onActivityCreated resolves the view model,
 * requests page 1 with 50 items and sets up both lists and the scroll listener. The observers
 * registered in onInjectPause merge each result into the favorites and suggestions lists and keep
 * the Pagination current. Scrolling to the bottom asks for the next page, and the loading flag
 * both limits this to one pending request and tells the observer to append instead of replace.
 * EventBus Boolean events trigger a reload, and onDetach posts one when the sampled favorite
 * counts differ.
 */
package priveria.kartela.architecture.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.ToolbarListBaseBinding;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.adapters.StoreAdapter2;
import priveria.kartela.favorites.FavoriteStoresViewModel;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

/**
 * Represents Favorite Stores Screen
 */
public final class SubscribedStoresFragment extends BaseFragment implements StoreAdapter2.OnStoreClickListener {

    private ToolbarListBaseBinding binding;
    /**
     * Assigned by SubscribedStoresFragmentInjector and must be set before onActivityCreated, which
     * hands it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private FavoriteStoresViewModel viewModel;

    /**
     * True while a next-page request is pending. It blocks further scroll-triggered loads and
     * makes the favorites observer append rather than clear. The favorites, pagination and error
     * observers reset it.
     */
    private boolean loading;
    private Pagination pagination = new Pagination();

    /**
     * Favorite counts are sampled before each result is merged: the first emission sets
     * previousCount and later emissions set currentCount. onDetach compares the two to decide
     * whether to announce a change.
     */
    private int previousCount;
    private int currentCount;

    /**
     * Both setup methods assign this field, so after setup it holds the suggestions list's
     * manager.
     */
    private LinearLayoutManager layoutManager;


    /**
     * The two lists have separate adapters, and both report clicks back to this fragment through
     * onStoreClick.
     */
    private final StoreAdapter2 favoritesAdapter = new StoreAdapter2(this);
    private final StoreAdapter2 suggestionsAdapter = new StoreAdapter2(this);


    /**
     * Backing lists handed to the adapters; the observer mutates them in place and passes them
     * again.
     */
    private List<Store> favorites = new ArrayList<>();
    private List<Store> suggestions = new ArrayList<>();

    /**
     * Tells the favorites observer whether the next emission is the first one, which decides which
     * count it records.
     */
    private boolean firstLoad = true;

    public Pagination getPagination() {
        return pagination;
    }

    public List<Store> getFavorites() {
        return favorites;
    }

    public StoreAdapter2 getFavoritesAdapter() {
        return favoritesAdapter;
    }

    public List<Store> getSuggestions() {
        return suggestions;
    }

    public StoreAdapter2 getSuggestionsAdapter() {
        return suggestionsAdapter;
    }

    public boolean getFirstLoad() {
        return firstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setPreviousCount(int previousCount) {
        this.previousCount = previousCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    @Override
    public void onInjectSetup() {
        // On failure the spinner stops and a toast shows the message. Clearing loading lets a
        // later scroll to the bottom retry the page request.
        viewModel.getErrors().observe(getViewLifecycleOwner(), exception -> {
            binding.subscribedStoresSwipeRefresh.setRefreshing(false);
            Toast.makeText(getContext(), exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            loading = false;
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The provider is scoped to the activity, so this fragment shares the view model
            // instance with anything else resolving it from the same activity.
            FavoriteStoresViewModel model = new ViewModelProvider(activity, viewModelFactory)
                    .get(FavoriteStoresViewModel.class);
            if (model != null) {
                viewModel = model;
            } else {
                throw sneakyThrow(new Exception("Invalid Activity"));
            }
        } else {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        // viewModel is assigned before injectAll, so any hook reached from there that reads it
        // finds it set.
        injectAll();

        Integer color = null;
        Context context = getContext();
        if (context != null) {
            // The brand color is applied only when a Context is available; without one the refresh
            // spinner keeps its default colors.
            color = ContextCompat.getColor(context, R.color.cl_501450);
        }
        if (color != null) {
            binding.subscribedStoresSwipeRefresh.setColorSchemeColors(color);
        }

        // The spinner is shown before the first request, and the favorites and error observers
        // turn it off.
        binding.subscribedStoresSwipeRefresh.setRefreshing(true);
        viewModel.loadFavoriteStores(1, 50);

        setupFavoritesList();
        setupSuggestionsList();
        setupScrollListener();
    }

    private void setupFavoritesList() {
        RecyclerView itemsList = binding.recyclerView;
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(layoutManager);
        itemsList.setHasFixedSize(true);

        GridSpacingItemDecoration myItemDecoration = new GridSpacingItemDecoration(
                UiUtils.dpToPx(16),
                1
        );
        itemsList.addItemDecoration(myItemDecoration);
        itemsList.setLayoutManager(layoutManager);

        // The adapter must be given stable ids before it is attached to the RecyclerView.
        favoritesAdapter.setHasStableIds(true);

        itemsList.setAdapter(favoritesAdapter);
    }

    private void setupSuggestionsList() {
        RecyclerView itemsList = binding.suggestedStoresRecyclerView;
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(layoutManager);
        itemsList.setHasFixedSize(true);

        GridSpacingItemDecoration myItemDecoration = new GridSpacingItemDecoration(
                UiUtils.dpToPx(16),
                1
        );
        itemsList.addItemDecoration(myItemDecoration);
        itemsList.setLayoutManager(layoutManager);

        suggestionsAdapter.setHasStableIds(true);

        itemsList.setAdapter(suggestionsAdapter);
    }

    private void loadNextPage() {
        loading = true;
        // Asks for the page after the current Pagination, still with 50 items; the observer then
        // appends it because loading is true.
        viewModel.loadFavoriteStores(pagination.nextPage(), 50);
    }

    private void setupScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // diff is how far the bottom of the last child lies below the viewport. For
                // example, a bottom of 2400 with a height of 800 and a scrollY of 1600 gives 0,
                // which means the end has been reached.
                View view = (View) binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView
                        .getScrollY()));
                // The next page is requested only at the exact bottom, with no request pending and
                // Pagination reporting more pages.
                if (diff == 0 && !loading) {
                    if (pagination.hasNext()) {
                        loadNextPage();
                    }

                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.subscribed_stores_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onInjectTeardown() {
        binding.setToolbar(new BackToolbar("Dyqane të abonuara"));
        binding.includeToolbar.titleLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        binding.includeToolbar.titleLabel.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onStoreClick(Store store) {
        int storeId = store.getId();
        viewModel.loadStore(storeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkForChanges(@NonNull Object event) {
        // Only a Boolean true causes a reload of page 1; any other event object is ignored.
        Boolean isLocationFavorited = event instanceof Boolean ? ((Boolean) event) : null;
        if (isLocationFavorited != null ? isLocationFavorited : false) {
            viewModel.loadFavoriteStores(1, 50);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times while registration lasts until onDestroy, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (previousCount != currentCount) {
            // onDetach runs after onDestroy has unregistered this fragment, so the true event goes
            // only to other subscribers, such as screens that reload on it.
            EventBus.getDefault().post(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInjectResume() {
        if (binding.subscribedStoresSwipeRefresh != null) {
            binding.subscribedStoresSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh always restarts from page 1; the observer replaces the list
                    // because loading is false.
                    viewModel.loadFavoriteStores(1, 50);
                }
            });
        }
    }

    @Override
    public void onInjectPause() {
        // Every emission stops the spinner. A null value changes nothing, not even the loading
        // flag.
        viewModel.getFavoriteStores().observe(getViewLifecycleOwner(), favoriteStores -> {
            binding.subscribedStoresSwipeRefresh.setRefreshing(false);
            if (favoriteStores != null) {
                Collection<Store> newFavorites = favoriteStores.getFavorites();
                Collection<Store> newSuggestions = favoriteStores.getSuggestions();

                // The counts are taken before the new items are merged, so each one reflects the
                // list as it stood before that emission.
                if (firstLoad) {
                    previousCount = favorites.size();
                    firstLoad = false;
                } else {
                    currentCount = favorites.size();
                }
                boolean isListEmpty = newFavorites == null || newFavorites.isEmpty();
                // An empty or null favorites result only toggles the empty view; the old favorites
                // list and adapter contents stay as they were.
                if (isListEmpty) {
                    ExtensionsKt.visible(binding.noSubscribedStore);
                    ExtensionsKt.gone(binding.recyclerView);
                } else {
                    ExtensionsKt.visible(binding.recyclerView);
                    ExtensionsKt.gone(binding.noSubscribedStore);
                    // A refresh or reload, with loading false, replaces the list. A next-page load
                    // keeps the existing items and appends the new page to them.
                    if (!loading) {
                        favorites.clear();
                    }
                    favorites.addAll(newFavorites);
                    favoritesAdapter.setStores(favorites);
                }
                boolean isSuggestionsListEmpty = newSuggestions == null || newSuggestions.isEmpty();
                // Suggestions are always replaced as a whole and are left unchanged when the
                // result carries none.
                if (!isSuggestionsListEmpty) {
                    suggestions.clear();
                    suggestions.addAll(newSuggestions);
                    suggestionsAdapter.setStores(suggestions);
                }
                loading = false;
            }
        });

        viewModel.getPagination().observe(getViewLifecycleOwner(), pagination1 -> {
            // Replacing pagination decides what loadNextPage requests next and whether hasNext
            // allows more scrolling loads.
            pagination = pagination1;
            loading = false;
        });

        viewModel.getStore().observe(getViewLifecycleOwner(), store -> {
            // Once a clicked store has been loaded, the favorites are reloaded from page 1 so the
            // list reflects any change.
            viewModel.loadFavoriteStores(1, 50);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so a
        // checked Exception escapes. The method never returns; its RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
