/*
 * Shows the user's favorite brochures and a list of suggested brochures in two two-column grids.
 * Favorites are loaded from a view model fifty per page, and later pages are appended as the user
 * scrolls to the bottom. onActivityCreated wires the view model, recyclers and scroll listeners,
 * then requests page 1. The onInject* overrides attach LiveData observers that fill the lists,
 * stop the refresh spinner and replace pagination. The loadingMore flag is shared between the
 * scroll triggers and those observers, and changes to favorites are announced and received as a
 * Boolean TRUE event on the default EventBus.
 */
package priveria.kartela.architecture.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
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
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.BrochuresBaseBinding;
import priveria.kartela.settings.Destination;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.adapters.BrochureAdapter;
import priveria.kartela.favorites.FavoriteBrochuresViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.SpacingItemDecoration;

/**
 * Both adapters pass this fragment as their listener, so a tap in either grid ends up in
 * onBrochureClicked.
 */
public final class FavoriteBrochuresFragment extends BaseFragment implements BrochureAdapter.BrochureListener {
    private HashMap viewCache;
    private BrochuresBaseBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set true by fetchNextPage and reset by the favorites, pagination and error callbacks. While
     * true, no scroll listener requests a page, and arriving favorites are appended instead of
     * replacing the list.
     */
    private boolean loadingMore;
    /**
     * Only the first favorites delivery writes favoritesCount; every later one writes
     * previousFavoritesCount, and onDetach compares the two.
     */
    private boolean firstPage = true;
    private final BrochureAdapter favoritesAdapter = new BrochureAdapter(this);
    private final BrochureAdapter suggestionsAdapter = new BrochureAdapter(this);
    private List<Brochure> favorites = new ArrayList<>();
    private List<Brochure> suggestions = new ArrayList<>();
    /**
     * Replaced as a whole by the view model's pagination observer; hasNext gates scroll loads and
     * nextPage picks the page number.
     */
    private Pagination pagination = new Pagination();
    private FavoriteBrochuresViewModel viewModel;
    /**
     * Assigned in both setup methods, so after onActivityCreated it holds the suggestions grid's
     * manager, which both scroll listeners read.
     */
    private GridLayoutManager layoutManager;
    private int favoritesCount;
    private int previousFavoritesCount;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onEmptyStateChanged(boolean favorite) {
        // Nothing to do on this screen.
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // This activity-scoped instance serves only the null check; the field then ends up
            // holding the fragment-scoped instance built by the same factory.
            FavoriteBrochuresViewModel activityViewModel = new ViewModelProvider(activity, this.viewModelFactory).get(FavoriteBrochuresViewModel.class);
            if (activityViewModel != null) {
                this.viewModel = activityViewModel;
                ViewModel model = ViewModelProviders.of(this, this.viewModelFactory).get(FavoriteBrochuresViewModel.class);
                this.viewModel = (FavoriteBrochuresViewModel) model;
                SwipeRefreshLayout refreshLayout = this.binding.brochuresSwipeRefresh;
                // The spinner is shown before the first load and is turned off by the favorites or
                // error observer.
                refreshLayout.setRefreshing(true);
                this.injectAll();
                Context context = this.getContext();
                Integer color = null;
                if (context != null) {
                    // The color is resolved only while a context is attached; without one, the
                    // default spinner colors stay.
                    color = ContextCompat.getColor(context, R.color.cl_501450);
                }

                if (color != null) {
                    this.binding.brochuresSwipeRefresh.setColorSchemeColors(color);
                }

                this.setupFavoritesRecycler();
                this.setupSuggestionsRecycler();
                this.setupScrollListeners();
                // The first request is page 1 with 50 items; later pages come from
                // pagination.nextPage() with the same size.
                this.viewModel.loadFavoriteBrochures(1, 50);
                return;
            }
        }
        // Reached when there is no activity or the provider returned null; sneakyThrow lets the
        // checked Exception escape a method that does not declare it.
        throw FavoriteBrochuresFragment.<RuntimeException>sneakyThrow(new Exception("Invalid Activity"));
    }

    @Override
    public void onBrochureClicked(Brochure brochure) {
        // The brochure instance held by the adapter is changed in place before it is serialized.
        brochure.setSource("listing");
        brochure.setType("brochure");
        Gson gson = new Gson();
        // The whole brochure travels as a JSON string extra, next to the MAGAZINE_PAGE destination
        // name.
        String details = gson.toJson(brochure);
        Context context = this.getContext();
        // With no context, the fragment is detached and the tap is ignored.
        if (context != null) {
            Intent intent = new Intent(context, CardNavigationActivity.class);
            AppKeys aKeys = AppKeys.INSTANCE;
            intent.putExtra(aKeys.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(aKeys.getDetails(), details);
            this.startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.favorite_brochures_fragment, container, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal happens only here, so the subscription lasts
        // across stop and start.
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
        // Let other screens know that the favorites changed
        if (this.favoritesCount != this.previousFavoritesCount) {
            EventBus.getDefault().post(Boolean.TRUE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, and onStart runs again after
        // every stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private final void setupFavoritesRecycler() {
        RecyclerView recycler = this.binding.recyclerView;
        recycler.setHasFixedSize(true);
        Context context = this.getContext();
        if (context != null) {
            // The grid has two columns. Without a context, no layout manager is set and the field
            // keeps its earlier value.
            recycler.setLayoutManager(this.layoutManager = new GridLayoutManager(context, 2));
        }
        // The span of 2 given to the decoration matches the grid's two columns, with 16dp gaps.
        recycler.addItemDecoration(new SpacingItemDecoration(ExtensionsKt.dpToPx(16), 2));
        // RecyclerView refuses setHasStableIds once an adapter has observers, so the call must
        // come before setAdapter.
        favoritesAdapter.setHasStableIds(true);
        recycler.setAdapter(this.favoritesAdapter);
    }

    private final void setupSuggestionsRecycler() {
        RecyclerView recycler = this.binding.suggestedBrochuresRv;
        recycler.setHasFixedSize(true);
        Context context = this.getContext();
        if (context != null) {
            recycler.setLayoutManager(this.layoutManager = new GridLayoutManager(context, 2));
        }
        recycler.addItemDecoration(new SpacingItemDecoration(ExtensionsKt.dpToPx(16), 2));
        suggestionsAdapter.setHasStableIds(true);
        recycler.setAdapter(suggestionsAdapter);
    }

    private final void fetchNextPage() {
        // The flag is raised before the request so that further scroll events do not start a
        // second load while this one is pending.
        this.loadingMore = true;
        this.viewModel.loadFavoriteBrochures(this.pagination.nextPage(), 50);
    }

    private final void setupScrollListeners() {
        RecyclerView recyclerView1 = this.binding.recyclerView;
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                GridLayoutManager gridLayoutManager = FavoriteBrochuresFragment.this.layoutManager;
                if (gridLayoutManager != null) {
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();
                    // The load fires only on a downward scroll, with no load pending, more pages
                    // available and the last visible item at the end. For example, 2 children from
                    // position 48 with 50 items gives 50 ≥ 50. A first position of -1, as in an
                    // empty list, never fires.
                    if (dY > 0 && !FavoriteBrochuresFragment.this.loadingMore && FavoriteBrochuresFragment.this.pagination.hasNext() && visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0) {
                        FavoriteBrochuresFragment.this.fetchNextPage();
                    }
                }

            }
        });
        RecyclerView recyclerView2 = this.binding.suggestedBrochuresRv;
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                // This reads the same shared layoutManager field as the favorites listener above.
                GridLayoutManager gridLayoutManager = FavoriteBrochuresFragment.this.layoutManager;
                if (gridLayoutManager != null) {
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();
                    if (dY > 0 && !FavoriteBrochuresFragment.this.loadingMore && FavoriteBrochuresFragment.this.pagination.hasNext() && visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems >= 0) {
                        FavoriteBrochuresFragment.this.fetchNextPage();
                    }
                }

            }
        });
        this.binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                FrameLayout scrollView = FavoriteBrochuresFragment.this.binding.nestedScrollView;
                // The last child of the scroll view holds the content whose bottom edge is
                // measured.
                View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                // Load the next page once the bottom of the content is reached
                int distanceToBottom = lastChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
                // For example, a child bottom of 2000, a height of 800 and scrollY of 1200 gives 0
                // and fires; scrollY 1199 gives 1 and does not.
                if (distanceToBottom == 0 && !FavoriteBrochuresFragment.this.loadingMore && FavoriteBrochuresFragment.this.pagination.hasNext()) {
                    FavoriteBrochuresFragment.this.fetchNextPage();
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void checkForChanges(Object event) {
        // Any non-Boolean event is turned into null and ignored, and FALSE is ignored too; only
        // TRUE reloads.
        Boolean changed = (Boolean) (event instanceof Boolean ? event : null);
        if (changed != null && changed) {
            // If no next-page load is pending, the reloaded page 1 replaces the favorites list in
            // the favorites observer.
            this.viewModel.loadFavoriteBrochures(1, 50);
        }
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    /**
     * Called by the pagination observer with each value the view model publishes.
     */
    public final void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void onInjectTeardown() {
        BackToolbar toolbar = new BackToolbar("Fletushka t\u00eb p\u00eblqyera");
        // A back toolbar with a fixed title is bound, and its title label is then centered with
        // its padding cleared.
        this.binding.setBackToolbar(toolbar);
        TextView titleLabel = this.binding.includeToolbar.titleLabel;
        titleLabel.setGravity(Gravity.CENTER);
        this.binding.includeToolbar.titleLabel.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onInjectSetup() {
        // Bound to the fragment's lifecycle rather than the view's. Clearing loadingMore lets a
        // later scroll retry the failed page.
        this.viewModel.getErrors().observe(this, new Observer<Exception>() {
            @Override
            public final void onChanged(Exception it) {
                SwipeRefreshLayout refreshLayout = FavoriteBrochuresFragment.this.binding.brochuresSwipeRefresh;
                refreshLayout.setRefreshing(false);
                FavoriteBrochuresFragment.this.loadingMore = false;
                Context context = FavoriteBrochuresFragment.this.getContext();
                Toast.makeText(context, it.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onInjectResume() {
        SwipeRefreshLayout refreshBro = this.binding.brochuresSwipeRefresh;
        if (refreshBro != null) {
            // Pull to refresh always asks for page 1 with 50 items, as on first load.
            refreshBro.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    FavoriteBrochuresFragment.this.viewModel.loadFavoriteBrochures(1, 50);
                }
            });
        }

    }

    @Override
    public void onInjectPause() {
        // Bound to the view lifecycle, so this observer ends with the view.
        this.viewModel.getFavoriteBrochures().observe(this.getViewLifecycleOwner(), new Observer<FavoriteBrochures>() {
            @Override
            public final void onChanged(FavoriteBrochures brochures) {
                SwipeRefreshLayout refreshLayout = FavoriteBrochuresFragment.this.binding.brochuresSwipeRefresh;
                refreshLayout.setRefreshing(false);
                if (brochures != null) {
                    List<Brochure> favoriteList = brochures.getFavorites();
                    List<Brochure> suggestionList = brochures.getSuggestions();
                    if (FavoriteBrochuresFragment.this.firstPage) {
                        FavoriteBrochuresFragment.this.favoritesCount = favoriteList.size();
                        FavoriteBrochuresFragment.this.firstPage = false;
                    } else {
                        FavoriteBrochuresFragment.this.previousFavoritesCount = favoriteList.size();
                    }

                    // When the list is empty, the message is shown and the grid hidden; the stored
                    // favorites and the adapter are left as they were.
                    if (favoriteList.isEmpty()) {
                        TextView noFavoriteText = FavoriteBrochuresFragment.this.binding.noFavoriteBrochure;
                        ExtensionsKt.visible(noFavoriteText);
                        RecyclerView favoritesRecycler = FavoriteBrochuresFragment.this.binding.recyclerView;
                        ExtensionsKt.gone(favoritesRecycler);
                    } else {
                        RecyclerView favoritesRecycler = FavoriteBrochuresFragment.this.binding.recyclerView;
                        ExtensionsKt.visible(favoritesRecycler);
                        TextView noFavoriteText = FavoriteBrochuresFragment.this.binding.noFavoriteBrochure;
                        ExtensionsKt.gone(noFavoriteText);
                        // This choice decides between replacing and appending. Page 1 with 50
                        // items and loadingMore false leaves 50. A scroll-triggered page 2 with 20
                        // items and loadingMore true leaves 70.
                        if (!FavoriteBrochuresFragment.this.loadingMore) {
                            FavoriteBrochuresFragment.this.favorites.clear();
                        }

                        FavoriteBrochuresFragment.this.favorites.addAll(favoriteList);
                        FavoriteBrochuresFragment.this.favoritesAdapter.updateItems(FavoriteBrochuresFragment.this.favorites);
                    }

                    // Suggestions are replaced only by a non-empty list; a null or empty list
                    // keeps the ones already shown.
                    if (suggestionList != null && !suggestionList.isEmpty()) {
                        FavoriteBrochuresFragment.this.suggestions.clear();
                        FavoriteBrochuresFragment.this.suggestions.addAll(suggestionList);
                        FavoriteBrochuresFragment.this.suggestionsAdapter.updateItems(FavoriteBrochuresFragment.this.suggestions);
                    }

                    // Cleared only when a non-null value arrives; a null delivery leaves the flag
                    // unchanged.
                    FavoriteBrochuresFragment.this.loadingMore = false;
                }
            }
        });

        this.viewModel.getPagination().observe(this, new Observer<Pagination>() {
            @Override
            public final void onChanged(Pagination it) {
                FavoriteBrochuresFragment.this.setPagination(it);
                // This also clears loadingMore, so whichever of the pagination and favorites
                // callbacks arrives first unblocks scrolling.
                FavoriteBrochuresFragment.this.loadingMore = false;
            }
        });
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the Throwable is thrown unchanged.
        // The RuntimeException return type lets a caller write throw before the call, so the
        // compiler sees that the calling method ends there.
        throw (T) thrown;
    }
}
