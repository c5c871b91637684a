/*
 * Shows brochure search results in a two-column grid, using an activity-scoped SearchViewModel
 * built with an injected factory. After onCreateView inflates the layout, onActivityCreated gets
 * the view model, calls injectAll and sets up the grid. When ScreenSize reports a height under
 * 1500 it also shrinks the empty-state image, then it attaches a scroll listener. The results
 * observer copies each non-empty result's brochures into a held list, passes that list to the
 * adapter, and switches between the grid and the empty-state view. The scroll listener sets a
 * loading flag near the end of the list while pagination reports another page. Tapping a brochure
 * serializes it with Gson and opens CardNavigationActivity.
 */
package priveria.kartela.search.fragments;

import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lombok.SneakyThrows;

import priveria.kartela.R;
import priveria.kartela.ViewIds;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.SearchResult;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.databinding.RecyclerBaseBinding;
import priveria.kartela.adapters.BrochureAdapter;
import priveria.kartela.search.SearchViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.ScreenSize;
import priveria.kartela.utilities.helpers.SpacingItemDecoration;

public final class SearchBrochuresFragment extends BaseFragment
        implements BrochureAdapter.BrochureListener {

    /**
     * Public so SearchBrochuresFragmentInjector can assign it; it must be set before
     * onActivityCreated.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set by the scroll listener at the end of the list and cleared when a result arrives; while
     * it is true, further scrolling triggers nothing.
     */
    private boolean loading;
    private RecyclerView recyclerView;
    private RecyclerBaseBinding binding;
    private GridLayoutManager layoutManager;
    private SearchViewModel viewModel;
    private SearchResult searchResult;
    /**
     * The scroll listener reads only hasNext() from this object.
     */
    private Pagination pagination = new Pagination();
    private Calendar calendar = Calendar.getInstance();
    /**
     * Its time zone is switched to UTC in onActivityCreated.
     */
    private SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());

    /**
     * The getter returns this same list object, not a copy, and the adapter receives it after each
     * result.
     */
    private final List<Brochure> brochures = new ArrayList<>();
    private final BrochureAdapter adapter = new BrochureAdapter(this);

    public final BrochureAdapter getAdapter() {
        return adapter;
    }

    public final List<Brochure> getBrochures() {
        return brochures;
    }

    public final Pagination getPagination() {
        return pagination;
    }

    public final SearchResult getSearchResult() {
        return searchResult;
    }

    public final void setQuery(String query) {
        // The query is received but not stored.
    }

    public final void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public void onInjectSetup() {
        // Every emitted error shows a long toast with its localized message.
        viewModel.getErrors().observe(this, exception ->
                Toast.makeText(getContext(),
                        exception.getLocalizedMessage(), Toast.LENGTH_LONG).show());
    }

    private void setupRecycler() {
        recyclerView = binding.brochuresRecyclerview;
        // Two spans, matching the span count of 2 given to SpacingItemDecoration below.
        layoutManager = new GridLayoutManager(getContext(), 2);
        if(recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        if(recyclerView != null) {
            recyclerView.addItemDecoration(
                    new SpacingItemDecoration(UiUtils.dpToPx(16),
                            2)
            );
        }

        if(recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isShown) {
        if(isShown) {
            ExtensionsKt.visible(binding.noResult);
            ExtensionsKt.gone(binding.brochuresRecyclerview);
        } else {
            ExtensionsKt.gone(binding.noResult);
            ExtensionsKt.visible(binding.brochuresRecyclerview);
        }
    }

    @SneakyThrows
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if(activity != null) {
            // Scoped to the activity, so any fragment of the same activity that asks for
            // SearchViewModel shares this instance.
            SearchViewModel searchViewModel = new ViewModelProvider(
                    activity, viewModelFactory)
                    .get(SearchViewModel.class);
            if(searchViewModel != null) {
                viewModel = searchViewModel;
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateFormat.format(calendar.getTime());
                injectAll();
                setupRecycler();
                // On short screens the empty-state image is resized to 150dp wide and 140dp tall
                // by changing its existing LayoutParams in place.
                if(ScreenSize.INSTANCE.getScreenHeight() < 1500) {
                    ImageView cash = binding.noResult.findViewById(ViewIds.imageView3);
                    ViewGroup.LayoutParams params = cash.getLayoutParams();
                    params.height = ExtensionsKt.dpToPx(140);
                    params.width = ExtensionsKt.dpToPx(150);
                }
                setupScrollListener();
                return;
            }
        }
        throw new Exception("Invalid Activity");
    }

    private void markLoading() {
        loading = true;
    }

    private void setupScrollListener() {
        binding.brochuresRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager != null) {
                    // getChildCount counts attached child views, roughly the visible rows. With 10
                    // items, first visible position 6 and 4 children, 4 + 6 >= 10 counts as
                    // reaching the end.
                    int itemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Fires only on downward scrolls (dy > 0), and never when
                    // findFirstVisibleItemPosition returns -1 for an empty list.
                    boolean shouldLoad = dy > 0 &&
                            !loading &&
                            pagination.hasNext() &&
                            itemCount + firstVisibleItem >= totalItemCount &&
                            firstVisibleItem >= 0;

                    if(shouldLoad) {
                        // Only raises the flag; the results observer lowers it again.
                        markLoading();
                    }
                }
            }
        });
    }

    @Override
    public void onBrochureClicked(Brochure brochure) {
        // Changes the passed brochure before serializing it, so these source and type values are
        // carried in the JSON extra.
        brochure.setSource("listing");
        brochure.setType("brochure");
        Destination destination = Destination.MAGAZINE_PAGE;
        String magazineGson = new Gson().toJson(brochure);
        Intent intent =
                new Intent(getContext(),
                        CardNavigationActivity.class);

        // The destination is sent as its enum name string.
        intent.putExtra(AppKeys.INSTANCE.getCardDirection(),
                destination.name());

        intent.putExtra(AppKeys.INSTANCE.getDetails(),
                magazineGson);

        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.search_brochures_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onInjectPause() {
        viewModel.getQueries().observe(this, query -> setQuery(query));
        viewModel.getResults().observe(this, searchResult -> {
            // Stores the new result and clears loading before the list is updated.
            this.searchResult = searchResult;
            loading = false;

            Collection<Brochure> brochures =
                    this.searchResult != null ?
                            this.searchResult.getBrochures() :
                            null;

            // A null result, a null brochure collection and an empty one all count as no results
            // and show the empty state.
            boolean res = (
                    brochures == null ||
                            brochures.isEmpty()
            );

            if(res) {
                ExtensionsKt.visible(binding.noResult);
                ExtensionsKt.gone(binding.brochuresRecyclerview);
            } else {
                if(!loading) {
                    this.brochures.clear();
                }

                // Appends to the held list after the optional clear, then hands that same list to
                // the adapter.
                this.brochures.addAll(brochures);
                adapter.updateItems(this.brochures);
                ExtensionsKt.gone(binding.noResult);
                ExtensionsKt.visible(binding.brochuresRecyclerview);
            }
        });
    }

    @Override
    public void clearViewCache() {
        // Clears only when a cache map exists.
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    private HashMap viewCache;
}
