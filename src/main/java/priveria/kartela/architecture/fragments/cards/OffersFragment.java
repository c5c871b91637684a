/*
 * Shows a horizontal strip of offer categories above a two-column staggered grid of brochures,
 * both fed by an activity-scoped OffersViewModel whose categories, brochures, pagination and
 * errors LiveData are observed from the onInject hooks. Loading starts in onActivityCreated with
 * categories only; each categories emission prepends a fixed "all" entry and then requests
 * brochure page one, filtered by the selected category positions when there are any. Scrolling
 * down near the end asks for the next page through requestPage, and the shared loading flag both
 * blocks duplicate requests and tells the brochures observer whether to append or replace. Pull to
 * refresh and category selection restart from page one.
 */
package priveria.kartela.architecture.fragments.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import priveria.kartela.R;
import priveria.kartela.adapters.BrochureAdapter2;
import priveria.kartela.adapters.OffersCategoryAdapter;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.activities.search.SearchActivity;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.OffersCategory;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.databinding.DrawerListBinding;
import priveria.kartela.offers2.OffersViewModel;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;
import priveria.kartela.utilities.helpers.StaggeredSpacingItemDecoration;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.viewmodel.ViewModelFactory;

public final class OffersFragment extends BaseFragment
        implements OffersCategoryAdapter.OnOffersSelectedListener, BrochureAdapter2.BrochureListener {

    /**
     * Replaced by each value the view model's pagination LiveData emits; starts as an empty
     * Pagination from the constructor so the scroll listener can call hasNext before any page has
     * arrived.
     */
    private Pagination pagination;
    /**
     * Set only by requestPage and cleared by the pagination and error observers, so it is true
     * while a next page is in flight; the brochures observer appends when it is true and replaces
     * the list when it is false.
     */
    private boolean loading;
    private DrawerListBinding binding;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Selected category positions from the category adapter; while ExtensionsKt.isNull reports
     * them as unset, requests go to loadBrochures, otherwise to loadBrochuresByCategory with this
     * array.
     */
    private int[] positions;
    /**
     * Public so OffersFragmentInjector can assign it; it has to be set before onActivityCreated
     * builds the view model.
     */
    public ViewModelFactory viewModelFactory;
    private OffersViewModel viewModel;
    private HashMap viewCache;
    private OffersCategoryAdapter categoryAdapter = new OffersCategoryAdapter(this);
    private BrochureAdapter2 brochureAdapter = new BrochureAdapter2(this);
    /**
     * Local copy of the categories with the extra "all" entry at index 0, rebuilt on each
     * categories emission; pull to refresh reloads categories only while this is empty.
     */
    private List<OffersCategory> categories = new ArrayList();
    /**
     * Backing list handed to the brochure adapter; the brochures observer mutates it in place and
     * then notifies the adapter instead of passing a new list.
     */
    private List<Brochure> brochures = new ArrayList();

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later setup step reads this binding, so it has to exist before onActivityCreated
        // runs.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.offers_fragment, container, false);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            // The activity is required because the view model is scoped to it, so any fragment of
            // the same activity asking for OffersViewModel gets this same instance; the checked
            // Exception is thrown unchecked through sneakyThrow.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        this.viewModel = new ViewModelProvider(activity, this.viewModelFactory).get(OffersViewModel.class);
        Context context = this.getContext();
        Integer color;
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.cl_501450);
        } else {
            color = null;
        }

        if (color != null) {
            int cl = color;
            this.binding.swipeRefresh.setColorSchemeColors(cl);
        }

        // Spinner is shown at once and is turned off by the first brochures emission or by an
        // error.
        this.binding.swipeRefresh.setRefreshing(true);
        this.setupCategoriesRecyclerView();
        this.setupBrochuresRecyclerView();
        // Runs after viewModel is assigned and both lists are set up, since the onInject hooks of
        // this class use binding and viewModel.
        this.injectAll();
        this.setupScrollListener();
        // Only categories are requested here; the first brochures page follows from the categories
        // observer.
        this.viewModel.loadCategories();
    }

    private void setupCategoriesRecyclerView() {
        RecyclerView recycler = this.binding.recyclerViewOffers;
        recycler.setHasFixedSize(true);
        // Orientation 0 is horizontal, so categories scroll sideways in a single row.
        linearLayoutManager = new LinearLayoutManager(this.getContext(), 0, false);
        recycler.setLayoutManager(this.linearLayoutManager);
        int spacing = UiUtils.dpToPx(8);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spacing, 0));
        recycler.setAdapter(this.categoryAdapter);
    }

    private void setupBrochuresRecyclerView() {
        RecyclerView list = this.binding.articlesRecyclerViewOffers;
        // Two spans, vertical.
        StaggeredGridLayoutManager manager = this.staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        if (manager != null) {
            // 0 is GAP_HANDLING_NONE, so the grid does not move items between spans to close gaps
            // while scrolling.
            manager.setGapStrategy(0);
        }

        list.setLayoutManager(this.staggeredLayoutManager);
        list.setHasFixedSize(true);
        int spacing = 12;
        list.addItemDecoration(new StaggeredSpacingItemDecoration(spacing));
        BrochureAdapter2 adapter = this.brochureAdapter;
        boolean stableIds = true;
        // Stable ids let RecyclerView keep item views matched across the full notifyDataSetChanged
        // calls of the brochures observer; the adapter has to return a distinct id per brochure.
        adapter.setHasStableIds(stableIds);
        adapter.setItems(this.brochures);
        list.setAdapter(this.brochureAdapter);
    }

    private void requestPage() {
        // Marks a request in flight, then asks for pagination.nextPage() with a fixed size of 20,
        // filtered when a category is selected; for example, if nextPage returns 3 and nothing is
        // selected, the call is loadBrochures(3, 20).
        this.loading = true;
        if (ExtensionsKt.isNull(this.positions)) {
            int pages = this.pagination.nextPage();
            int count = 20;
            this.viewModel.loadBrochures(pages, count);
        } else {
            int pages = this.pagination.nextPage();
            int count = 20;
            this.viewModel.loadBrochuresByCategory(pages, count, this.positions);
        }

    }

    private void setupScrollListener() {
        // Loads the next page once the end of the grid is reached.
        this.binding.articlesRecyclerViewOffers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager manager = staggeredLayoutManager;
                if (manager != null) {
                    // This array serves only as the output buffer for the next call, which
                    // overwrites it with the first visible position of each span.
                    int[] completelyVisibleItems = manager.findFirstCompletelyVisibleItemPositions(null);
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    int[] firstVisibleItems = manager.findFirstVisibleItemPositions(completelyVisibleItems);
                    // Only span 0 is checked. Example: with 20 items loaded, 6 children attached
                    // and span 0 starting at position 14, 6 + 14 = 20 >= 20 triggers a request; dy
                    // > 0 limits this to downward scrolls, and the >= 0 test skips the -1 an empty
                    // span reports.
                    if (dy > 0 && !loading && getPagination().hasNext() && visibleItemCount + firstVisibleItems[0] >= totalItemCount
                            && firstVisibleItems[0] >= 0) {
                        requestPage();
                    }
                }

            }
        });
    }

    /**
     * Empty-state display is handled in the brochures observer, so this callback does nothing.
     */
    @Override
    public void onEmptyStateChanged(boolean empty) {
    }

    @Override
    public void onInjectSetup() {
        // Clears loading when errors start being observed and again on each error.
        this.loading = false;
        // Tied to the view lifecycle, so the observer is removed with the view and registered
        // again for a new one.
        this.viewModel.getErrors().observe(this.getViewLifecycleOwner(), new Observer<Exception>() {
            @Override
            public final void onChanged(Exception error) {
                if (error != null) {
                    // Clearing loading lets the scroll listener request again after a failed page.
                    loading = false;
                    binding.swipeRefresh.setRefreshing(false);
                    Context context = OffersFragment.this.getContext();
                    if (context != null) {
                        Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onInjectTeardown() {
        // Sets a drawer toolbar with a fixed title, then shows the search button of the included
        // toolbar layout.
        this.binding.setToolbar(new DrawerNavigationToolBar("Oferta", null, null, null, 14, null));
        ImageButton searchButton = this.binding.include.searchButton;
        ExtensionsKt.visible(searchButton);
    }

    @Override
    public void onInjectResume() {
        // Refresh always restarts at page 1 with the current category filter; as loading is
        // normally false here, the brochures observer replaces the list instead of appending.
        // Categories are refetched only if none have arrived yet.
        this.binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (categories.isEmpty()) {
                    viewModel.loadCategories();
                }

                if (ExtensionsKt.isNull(positions)) {
                    viewModel.loadBrochures(1, 20);
                } else {
                    viewModel.loadBrochuresByCategory(1, 20, positions);
                }
            }
        });
        this.binding.include.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = OffersFragment.this.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra(AppKeys.INSTANCE.getDirection(), 1);
                    OffersFragment.this.startActivity(intent);
                }

            }
        });
        View view = this.getView();
        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The back key is consumed and passed to the activity; all other keys are left
                    // unhandled.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        FragmentActivity activity = OffersFragment.this.getActivity();
                        // Both the down and up events of the back key are consumed, but
                        // onBackPressed runs only on ACTION_UP, so one press goes back once.
                        if (activity != null && event.getAction() == KeyEvent.ACTION_UP) {
                            activity.onBackPressed();
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

    }

    @Override
    public void onBrochureClicked2(Brochure offer) {
        // Type and source are written onto the passed brochure object itself, then it is sent as
        // Gson JSON to CardNavigationActivity with the magazine-page destination name; nothing
        // starts when the fragment has no context.
        offer.setType("offer");
        offer.setSource("promotion");
        Gson gson = new Gson();
        String json = gson.toJson(offer);
        Context context = this.getContext();
        if (context != null) {
            Intent intent = new Intent(context, CardNavigationActivity.class);
            intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(AppKeys.INSTANCE.getDetails(), json);
            this.startActivity(intent);
        }
    }

    @Override
    public void onOffersSelected(int[] positions) {
        // Kept so later pages and refreshes use the same filter.
        this.positions = positions;
        // loading is not set, so unless a next page is in flight the result replaces the grid.
        this.viewModel.loadBrochuresByCategory(1, 20, positions);
    }

    @Override
    public void onInjectPause() {
        // Each pagination update clears loading, which re-enables scroll-triggered requests.
        this.viewModel.getPagination().observe(this.getViewLifecycleOwner(), new Observer<Pagination>() {
            @Override
            public final void onChanged(Pagination it) {
                if (it != null) {
                    setPagination(it);
                    loading = false;
                }

            }
        });

        this.viewModel.getCategories().observe(this.getViewLifecycleOwner(), new Observer<List<OffersCategory>>() {
            @Override
            public final void onChanged(List<OffersCategory> it) {
                if (it != null) {
                    // Rebuilt rather than merged so repeated emissions do not duplicate entries.
                    categories.clear();
                    categories.addAll(it);
                    // Fixed JSON for a synthetic entry with id 0 and isSelected true, parsed
                    // through OffersCategory.Companion.create and placed at index 0 ahead of the
                    // received categories.
                    String json = "{\"id\":0,\"icon_id\":\"https:\\/\\/images.example\\/icons\\/all_icon_off.png\",\"icon_selected_id\":\"https:\\/\\/images.example\\/icons\\/all_icon_selected.png\",\"name\":\"Të Gjitha\",\"created_at\":\"null\",\"updated_at\":\"null\",\"deleted_at\":null,\"isSelected\":true}";
                    OffersCategory allCategory = OffersCategory.Companion.create(json);
                    categories.add(0, allCategory);
                    categoryAdapter.setCategories(categories);
                    // The first brochure page, with the current filter if any, is requested only
                    // after categories arrive.
                    if (ExtensionsKt.isNull(positions)) {
                        viewModel.loadBrochures(1, 20);
                    } else {
                        viewModel.loadBrochuresByCategory(1, 20, positions);
                    }
                    categoryAdapter.notifyDataSetChanged();
                }

            }
        });

        this.viewModel.getBrochures().observe(this.getViewLifecycleOwner(), new Observer<List<Brochure>>() {
            @Override
            public final void onChanged(List<Brochure> it) {
                // Any emission, even null, stops the refresh spinner.
                binding.swipeRefresh.setRefreshing(false);
                if (it != null) {
                    // With loading false (first load, refresh, category change) old items are
                    // dropped; with loading true a page is appended. Example: 20 items shown,
                    // requestPage sets loading, 20 more arrive before the pagination update,
                    // giving 40.
                    if (!loading) {
                        brochures.clear();
                    }

                    brochures.addAll(it);
                    // The empty-state layout is shown only when the combined list has no items.
                    if (brochures.isEmpty()) {
                        ConstraintLayout emptyView = binding.constraintLayout7;
                        ExtensionsKt.visible(emptyView);
                    } else {
                        ConstraintLayout emptyView = binding.constraintLayout7;
                        ExtensionsKt.gone(emptyView);
                    }

                    RecyclerView list = binding.articlesRecyclerViewOffers;
                    RecyclerView.Adapter adapter = list.getAdapter();
                    if (adapter != null) {
                        // Full refresh rather than range inserts, relying on the stable ids set in
                        // setupBrochuresRecyclerView to keep views matched.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public OffersFragment() {
        this.pagination = new Pagination();
    }
}
