/*
 * Shows a store's brochures in a two-column grid with pull-to-refresh and loads more when the user
 * scrolls to the end. onActivityCreated gets an activity-scoped BrochureViewModel from the
 * injected factory and reads the store id from the arguments into page. It then stamps lastUpdated
 * with the current UTC time and requests the first batch. Observers on the view model's brochure,
 * pagination and error data update the grid, the empty container, the stored pagination and the
 * spinner. The shared loading flag decides whether an incoming list replaces or extends the
 * accumulated brochures. Tapping a brochure serializes it to JSON and opens
 * CardNavigationActivity.
 */
package priveria.kartela.architecture.fragments.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.ListRefreshBinding;
import priveria.kartela.adapters.BrochureAdapter;
import priveria.kartela.architecture.viewmodels.store.BrochureViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.SpacingItemDecoration;

public final class StoreFragment2 extends BaseFragment implements BrochureAdapter.BrochureListener {
    /**
     * Single shared holder for the factory method, reached as
     * StoreFragment2.Companion.newInstance(id).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final StoreFragment2 newInstance(final int id) {
            final StoreFragment2 fragmentFirst = new StoreFragment2();
            final Bundle args = new Bundle();
            // The id goes under the store-id key; onActivityCreated reads it back into page, so it
            // becomes the page argument of every load.
            args.putInt(AppKeys.INSTANCE.getStoreId(), id);
            fragmentFirst.setArguments(args);
            return fragmentFirst;
        }
    }

    /**
     * Assigned in onCreateView; every later callback dereferences it without a null check, so they
     * must run after view creation.
     */
    private ListRefreshBinding binding;
    private final BrochureAdapter adapter = new BrochureAdapter(this);
    /**
     * Accumulated brochures: emptied when a result arrives while loading is false (first load or
     * refresh), and extended when loading is true (scroll load).
     */
    private List<Brochure> brochures = new ArrayList<>();
    /**
     * True from a scroll-triggered load until the next brochure or error emission; while true the
     * scroll listener will not start another load.
     */
    private boolean loading;
    private GridLayoutManager layoutManager;
    private BrochureViewModel viewModel;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Replaced wholesale by the pagination observer; the scroll listener only loads when hasNext()
     * reports more data.
     */
    private Pagination pagination = new Pagination();
    /**
     * Public so StoreFragmentInjector can assign it, and it must be set before onActivityCreated
     * builds the view model.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private String lastUpdated = "";
    /**
     * Holds the store id from the arguments, 0 when the key is absent; the same value is sent with
     * every load, including scroll loads.
     */
    private Integer page = 0;
    /**
     * Its time zone is switched to UTC in onActivityCreated before the first format, so every
     * timestamp it produces is UTC.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private void loadBrochures() {
        // Set before the request so further scroll events cannot start a duplicate load; the
        // brochure or error observer clears it.
        loading = true;
        if (lastUpdated == null || page == null) return;
        // Uses the same fixed first two arguments as the initial and refresh loads.
        viewModel.loadBrochures(1, 100, page, lastUpdated);
    }

    public final void setupRecyclerView() {
        RecyclerView recyclerView = binding.recycler;
        recyclerView.setHasFixedSize(true);
        Context context = getContext();
        // Without a context no layout manager is created, and the scroll listener then does
        // nothing because it reads a null field.
        if (context != null) {
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
        }
        // 16dp spacing across 2 columns, matching the span count above.
        recyclerView.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPx(16), 2));
        recyclerView.setAdapter(adapter);
    }

    // Loads more brochures when scrolling down reaches the end of the list.
    private void attachScrollListener() {
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition;
                super.onScrolled(recyclerView, dx, dy);

                // Read at each scroll event, so it sees whatever setupRecyclerView assigned.
                GridLayoutManager layoutManager = StoreFragment2.this.layoutManager;
                int totalItemCount;
                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Only downward scrolls can trigger a load.
                    if (dy > 0) {
                        if (!loading) {
                            if (pagination.hasNext()) {
                                // End-of-list test, e.g. 4 visible children starting at position
                                // 16 with 20 items gives 16 + 4 >= 20, so a load starts.
                                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                    // A negative position means no item is laid out yet, so
                                    // nothing is loaded.
                                    if (firstVisibleItemPosition >= 0) {
                                        loadBrochures();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers two observers, one for the brochure list and one for pagination.
     */
    @Override
    public void onInjectPause() {
        // The observers are bound to the fragment's view lifecycle and stop receiving updates while
        // the fragment is stopped.
        viewModel.getBrochures().observe(getViewLifecycleOwner(), new Observer<List<? extends Brochure>>() {
            @Override
            public final void onChanged(List<? extends Brochure> it) {
                SwipeRefreshLayout swipeRefreshLayout;
                swipeRefreshLayout = binding.swipeRefresh;
                // Any emission, even null, stops the refresh spinner.
                swipeRefreshLayout.setRefreshing(false);

                if (it != null) {
                    boolean isEmpty = it.isEmpty();
                    // An empty list shows the container and hides the grid; a non-empty one does
                    // the reverse.
                    if (isEmpty) {
                        ConstraintLayout constraintLayout = binding.container;
                        ExtensionsKt.visible(constraintLayout);

                        RecyclerView recyclerView = binding.recycler;
                        ExtensionsKt.gone(recyclerView);
                    } else {
                        ConstraintLayout constraintLayout = binding.container;
                        ExtensionsKt.gone(constraintLayout);

                        RecyclerView recyclerView = binding.recycler;
                        ExtensionsKt.visible(recyclerView);

                        // loading is false for the first load and for refreshes, so the list
                        // restarts; a scroll load keeps the earlier items and appends.
                        if (!loading) {
                            brochures.clear();
                        }

                        brochures.addAll(it);
                        // The adapter receives only this emission, not the accumulated brochures
                        // list.
                        adapter.updateItems((List<Brochure>) it);
                    }
                }
                // Cleared on every emission so the next end-of-list scroll can load again.
                loading = false;
            }
        });
        viewModel.getPagination().observe(getViewLifecycleOwner(), new Observer<Pagination>() {
            @Override
            public final void onChanged(Pagination it) {
                StoreFragment2 storeFragment2 = StoreFragment2.this;
                // Keeps the latest pagination for the scroll listener's hasNext() check.
                storeFragment2.setPagination(it);
            }
        });
    }

    @Override
    public void onInjectResume() {
        final SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // A fresh UTC timestamp for each refresh, via the dateFormat configured in
                    // onActivityCreated.
                    calendar = Calendar.getInstance();
                    lastUpdated = dateFormat.format(calendar.getTime());
                    if (lastUpdated != null) {
                        final Integer num = page;
                        if (num != null) {
                            // loading is not set here, so unless a scroll load is pending the
                            // result replaces the list.
                            viewModel.loadBrochures(1, 100, num, lastUpdated);
                            return;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onInjectSetup() {
        // Registers the error observer.
        viewModel.getError().observe(getViewLifecycleOwner(), new Observer<Exception>() {
            @Override
            public final void onChanged(Exception it) {
                SwipeRefreshLayout swipeRefreshLayout;
                swipeRefreshLayout = binding.swipeRefresh;
                swipeRefreshLayout.setRefreshing(false);
                // Clearing loading lets a later scroll retry after a failed load.
                loading = false;

                Context context = StoreFragment2.this.getContext();
                Toast.makeText(context, it.getLocalizedMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
    }

    @Override
    public void onBrochureClicked(Brochure brochure) {
        // These values are written onto the brochure object itself, so they end up in the JSON
        // below.
        brochure.setSource("listing");
        brochure.setType("brochure");
        Gson gson = new Gson();
        final String json = gson.toJson(brochure);

        final Context context = getContext();
        if (context != null) {
            final Intent intent = new Intent(context, CardNavigationActivity.class);
            final AppKeys k = AppKeys.INSTANCE;
            // The destination travels as its enum constant name, and the brochure as a JSON string
            // under the details key.
            intent.putExtra(k.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(k.getDetails(), json);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity it = getActivity();
        if (it != null) {
            // Scoped to the activity, so the provider hands back the same BrochureViewModel
            // instance to every request from that activity.
            viewModel = new ViewModelProvider(it, viewModelFactory)
                    .get(BrochureViewModel.class);

            final Bundle arguments = getArguments();
            if (arguments != null) {
                // getInt yields 0 when the key is missing.
                page = arguments.getInt(AppKeys.INSTANCE.getStoreId());
            }

            // Must precede the first format so lastUpdated is in UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            lastUpdated = dateFormat.format(calendar.getTime());
            // Spinner stays on until the brochure or error observer stops it.
            binding.swipeRefresh.setRefreshing(true);
            injectAll();

            final Context context = getContext();
            final Integer color = context != null ? ContextCompat.getColor(context, R.color.cl_501450) : null;
            if (color != null) {
                binding.swipeRefresh.setColorSchemeColors(color);
            }

            setupRecyclerView();

            attachScrollListener();

            // The first load calls the view model directly, leaving loading false, so its result
            // replaces the list.
            if (lastUpdated != null) {
                final Integer num = page;
                if (num != null) {
                    viewModel.loadBrochures(1, 100, num, lastUpdated);
                }
            }
        } else {
            // sneakyThrow throws the checked Exception itself; the throw keyword only satisfies
            // the compiler.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.store_brochures_fragment, container, false);
        // Lets the binding's expressions follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final BrochureAdapter getAdapter() {
        return this.adapter;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final Integer getPage() {
        return this.page;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final void setLastUpdated(String str) {
        this.lastUpdated = str;
    }

    /**
     * Called by the pagination observer.
     */
    public final void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged without
        // a throws clause.
        throw (T) thrown;
    }
}
