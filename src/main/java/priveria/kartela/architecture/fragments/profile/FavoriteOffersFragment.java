/*
 * Shows the user's favorite brochures and a list of suggested ones, each in a two-column staggered
 * grid, with data coming from a shared OffersFavoritesViewModel. onActivityCreated gets the view
 * model from the activity, sets up both lists and the scroll listeners, then asks for favorites;
 * the observers fill the adapters and update the pagination and loading flag that the scroll
 * listeners read before fetching the next page. Swipe-to-refresh and a Boolean.TRUE event on the
 * EventBus both reload from page 1. On detach, a Boolean.TRUE event is posted if the favorites
 * count seen on the first emission differs from the latest one.
 */
package priveria.kartela.architecture.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.FavoriteBrochures;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.databinding.FavoriteOffersBinding;
import priveria.kartela.adapters.BrochureAdapter2;
import priveria.kartela.favorites.OffersFavoritesViewModel;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.StaggeredSpacingItemDecoration;

public final class FavoriteOffersFragment extends BaseFragment implements BrochureAdapter2.BrochureListener {
    private FavoriteOffersBinding binding;

    /**
     * Backs the main grid; the fragment passes itself as the listener, so taps come back to
     * onBrochureClicked2.
     */
    private BrochureAdapter2 favoritesAdapter = new BrochureAdapter2(this);

    /**
     * Marks the first favorites emission, whose size becomes the baseline for the change check in
     * onDetach.
     */
    private boolean isFirstLoad = true;

    /**
     * True while a page request is in flight; it blocks duplicate requests from the scroll
     * listeners and makes the favorites observer append results instead of replacing them.
     */
    private boolean isLoading;

    private BrochureAdapter2 suggestionsAdapter = new BrochureAdapter2(this);
    public ViewModelProvider.Factory viewModelFactory;
    private OffersFavoritesViewModel viewModel;

    /**
     * Accumulates favorites across pages; this same list is handed to the adapter on each update.
     */
    private List < Brochure > favorites = new ArrayList<>();

    private List < Brochure > suggestions = new ArrayList<>();

    /**
     * Replaced wholesale by each pagination emission from the view model; hasNext and nextPage on
     * it drive paging.
     */
    private Pagination pagination = new Pagination();

    /**
     * Size of the favorites on the first emission; the later sizes land in currentFavoritesCount
     * and the two are compared in onDetach.
     */
    private int initialFavoritesCount;

    private int currentFavoritesCount;
    private HashMap _$_findViewCache;

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final void setPagination(final Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Sets the loading flag before the request so the favorites observer appends this page to the
     * list rather than clearing it.
     */
    private void requestNextPage() {
        this.isLoading = true;
        this.viewModel.loadFavoriteBrochures(this.pagination.nextPage(), 100);
    }

    @Override
    public void onBrochureClicked2(Brochure offer) {
        // Type and source are set on the passed object itself before serializing, so the JSON the
        // detail screen receives carries both values.
        offer.setType("offer");
        offer.setSource("listing");
        final String json = new Gson().toJson(offer);
        final Context context = getContext();
        // With no attached context no activity can be started, so the tap is ignored.
        if (context != null) {
            final Intent intent = new Intent(context, CardNavigationActivity.class);
            final AppKeys keys = AppKeys.INSTANCE;
            // The destination travels as the enum constant's name, a plain string.
            intent.putExtra(keys.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(keys.getDetails(), json);
            this.startActivity(intent);
        }
    }

    @Override
    public void onEmptyStateChanged(final boolean b) {
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // sneakyThrow lets this checked Exception escape a method that declares none.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        final OffersFavoritesViewModel viewModel = new ViewModelProvider(activity, this.viewModelFactory)
    .get(OffersFavoritesViewModel.class);
        if (viewModel == null) {
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        // Assigned before injectAll so any code that runs from it and reads viewModel finds it
        // set.
        this.viewModel = viewModel;
        this.injectAll();
        final Context context = this.getContext();
        Integer color;
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.cl_501450);
        } else {
            color = null;
        }
        if (color != null) {
            final SwipeRefreshLayout offersSwipeRefresh = this.binding.offersSwipeRefresh;
            offersSwipeRefresh.setColorSchemeColors(color);
        }
        final RecyclerView recyclerView = this.binding.recyclerView;
        // Two spans, vertical.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new StaggeredSpacingItemDecoration(12));
        this.favoritesAdapter.setHasStableIds(true);
        recyclerView.setAdapter(this.favoritesAdapter);
        final RecyclerView suggestedRecycler = this.binding.suggestedOffersRv;
        final StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        suggestedRecycler.setLayoutManager(layoutManager2);
        suggestedRecycler.setHasFixedSize(true);
        suggestedRecycler.addItemDecoration(new StaggeredSpacingItemDecoration(12));
        this.suggestionsAdapter.setHasStableIds(true);
        suggestedRecycler.setAdapter(this.suggestionsAdapter);
        // Starts a page request with the loading flag set, so its results are appended; the later
        // page-1 load at the end of this method does not set the flag.
        this.requestNextPage();
        // Loads the next page once the list is scrolled down to its end
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final FavoriteOffersFragment fragment = FavoriteOffersFragment.this;
                final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // These positions are only used as the output array passed to
                    // findFirstVisibleItemPositions below.
                    final int[] completelyVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null);
                    final int childCount = layoutManager.getChildCount();
                    final int itemCount = layoutManager.getItemCount();
                    final int firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(completelyVisibleItemPositions)[0];
                    // Fetches only when scrolling down, nothing is in flight, another page exists
                    // and the last item is reached: with first visible position 90, 10 attached
                    // children and 100 items, 90 + 10 >= 100 triggers a load. The >= 0 check skips
                    // the NO_POSITION value.
                    if (dy > 0 && !fragment.isLoading && fragment.getPagination().hasNext()
                            && firstVisiblePosition + childCount >= itemCount && firstVisiblePosition >= 0) {
                        fragment.requestNextPage();
                    }
                }
            }
        });
        // Loads the next page once the scroll view reaches its bottom
        this.binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(final NestedScrollView view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                final NestedScrollView nestedScrollView = FavoriteOffersFragment.this.binding.nestedScrollView;
                final View child = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                // The last child's bottom minus the visible bottom edge: with a bottom of 3000, a
                // height of 1200 and scrollY 1800 the result is 0, meaning fully scrolled, which
                // is the only case that fetches.
                final int remaining = child.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
                if (remaining == 0 && !FavoriteOffersFragment.this.isLoading && FavoriteOffersFragment.this.getPagination().hasNext()) {
                    FavoriteOffersFragment.this.requestNextPage();
                }
            }
        });
        // Loads page 1 with 50 items without setting isLoading, so its results replace the
        // favorites list.
        this.viewModel.loadFavoriteBrochures(1, 50);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.favorite_offers_fragment, viewGroup, false);
        (this.binding = (FavoriteOffersBinding)inflate).setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // currentFavoritesCount stays 0 until a second favorites emission, so it only reflects
        // changes seen after the first load; any difference from the first count posts
        // Boolean.TRUE for other subscribers.
        if (this.initialFavoritesCount != this.currentFavoritesCount) {
            EventBus.getDefault().post(Boolean.TRUE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a second onStart from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onInjectPause() {
        this.viewModel.getFavoriteBrochures().observe(getViewLifecycleOwner(), new Observer<FavoriteBrochures>() {
            @Override
            public final void onChanged(final FavoriteBrochures favoriteBrochures) {
                final FavoriteOffersFragment fragment = FavoriteOffersFragment.this;
                final SwipeRefreshLayout offersSwipeRefresh = fragment.binding.offersSwipeRefresh;
                // Any emission ends the refresh spinner, even a null one.
                offersSwipeRefresh.setRefreshing(false);
                if (favoriteBrochures != null) {
                    final List<Brochure> favorites = favoriteBrochures.getFavorites();
                    final Collection<? extends Brochure> suggestions = favoriteBrochures.getSuggestions();
                    // The first emission only records the baseline count; later ones update the
                    // current count.
                    if (fragment.isFirstLoad) {
                        if (favorites != null) {
                            fragment.initialFavoritesCount = favorites.size();
                        }
                        fragment.isFirstLoad = false;
                    } else if (favorites != null) {
                        fragment.currentFavoritesCount = favorites.size();
                    }
                    // A null or empty list shows the empty-state text and hides the grid, leaving
                    // the favorites list and adapter unchanged.
                    if (favorites == null || favorites.isEmpty()) {
                        final TextView noFavoriteOffers = fragment.binding.noFavoriteOffers;
                        ExtensionsKt.visible(noFavoriteOffers);
                        final RecyclerView recyclerView = fragment.binding.recyclerView;
                        ExtensionsKt.gone(recyclerView);
                    } else {
                        final RecyclerView recyclerView = fragment.binding.recyclerView;
                        ExtensionsKt.visible(recyclerView);
                        final TextView noFavoriteOffers = fragment.binding.noFavoriteOffers;
                        ExtensionsKt.gone(noFavoriteOffers);
                        // A refresh or page-1 load arrives with isLoading false and replaces the
                        // list; a requested next page arrives with it true and is appended.
                        if (!fragment.isLoading) {
                            fragment.favorites.clear();
                        }
                        fragment.favorites.addAll(favorites);
                        fragment.favoritesAdapter.setItems(fragment.favorites);
                    }
                    // Suggestions are only replaced when the new set is non-empty, so an empty or
                    // missing set keeps the ones already shown.
                    if (suggestions != null && !suggestions.isEmpty()) {
                        fragment.suggestions.clear();
                        fragment.suggestions.addAll(suggestions);
                        fragment.suggestionsAdapter.setItems(fragment.suggestions);
                    }
                    fragment.isLoading = false;
                }
            }
        });
        this.viewModel.getPagination().observe(getViewLifecycleOwner(), new Observer<Pagination>() {
            @Override
            public final void onChanged(final Pagination pagination) {
                // A new pagination also clears the loading flag, reopening the scroll listeners
                // for the next page.
                FavoriteOffersFragment.this.isLoading = false;
                FavoriteOffersFragment.this.setPagination(pagination);
            }
        });
    }

    @Override
    public void onInjectResume() {
        this.binding.offersSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Swipe-to-refresh reloads page 1 with 50 items without setting isLoading, so the
                // observer replaces the list.
                FavoriteOffersFragment.this.viewModel.loadFavoriteBrochures(1, 50);
            }
        });
    }

    @Override
    public void onInjectSetup() {
        this.viewModel.getErrors().observe(getViewLifecycleOwner(), new Observer<Exception>() {
            @Override
            public final void onChanged(final Exception ex) {
                final SwipeRefreshLayout offersSwipeRefresh = FavoriteOffersFragment.this.binding.offersSwipeRefresh;
                offersSwipeRefresh.setRefreshing(false);
                FavoriteOffersFragment.this.isLoading = false;
                final Context context = FavoriteOffersFragment.this.getContext();
                if (context != null) {
                    Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onInjectTeardown() {
        // The toolbar shows only a title, all other arguments are null; the title label is then
        // centered with its padding removed.
        this.binding.setToolbar(new BackToolbar("Oferta t\u00eb p\u00eblqyera", null, null, null, null, null, null, 126, null));
        final TextView titleLabel = this.binding.includeToolbar.titleLabel;
        titleLabel.setGravity(Gravity.CENTER);
        this.binding.includeToolbar.titleLabel.setPadding(0, 0, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkForChanges(final Object event) {
        final Boolean changed = event instanceof Boolean ? (Boolean) event : null;
        if (changed != null && changed) {
            this.viewModel.loadFavoriteBrochures(1, 50);
        }
    }

    @Override
    public void clearViewCache() {
        final HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw so the compiler treats that branch
        // as ending there.
        throw (T) thrown;
    }
}
