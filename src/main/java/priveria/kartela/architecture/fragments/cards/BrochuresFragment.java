/*
 * Shows brochures in two places: a horizontal pager of promotion brochures at the top and a
 * two-column grid of listing brochures loaded page by page, both from a shared view model. The
 * requests are filtered by the current time, formatted in UTC. onActivityCreated gets the view
 * model, sizes the pager, builds the filter, wires the grid and scroll listeners and sends the
 * first two requests; the inject hooks attach LiveData observers that fill promotionBrochures and
 * listingBrochures and rebind their adapters. Reaching the bottom requests the next page, with
 * isLoading guarding against duplicate requests, and pull-to-refresh reloads both lists from page
 * 1. EventBus events carrying a brochure id mark matching brochures as seen, and a click in either
 * list opens the brochure screen with the brochure as JSON.
 */
package priveria.kartela.architecture.fragments.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.adapters.viewpager.BrochurePagerAdapter;
import priveria.kartela.architecture.models.Brochure;
import priveria.kartela.architecture.models.Pagination;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.h.f.AccountManager;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.databinding.MainDrawerBinding;
import priveria.kartela.adapters.BrochureAdapter;
import priveria.kartela.offers2.BrochureListPagerViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.CenterScaleTransformer;
import priveria.kartela.utilities.helpers.ScreenSize;
import priveria.kartela.utilities.helpers.SpacingItemDecoration;

public final class BrochuresFragment extends BaseFragment implements BrochurePagerAdapter.OnBrochureClickListener, BrochureAdapter.BrochureListener {

    /*========= Global =========*/
    public ViewModelFactory viewModelFactory;
    public AccountManager preferences;
    private MainDrawerBinding binding;
    private BrochureListPagerViewModel viewModel;
    /**
     * Replaced by each value the view model publishes; hasNext() gates paging and nextPage()
     * supplies the page number for loadNextPage.
     */
    private Pagination pagination = new Pagination();
    private HashMap viewCache;
    /*======= Listing Properties =======*/
    private final BrochureAdapter listingAdapter = new BrochureAdapter(this);
    /**
     * Accumulates listing pages: a paging response is appended and any other response replaces it,
     * and the same list is handed to listingAdapter.
     */
    private final List<Brochure> listingBrochures = new ArrayList<>();
    /*======= Pager Screen Properties =======*/
    private ViewPager screenPager;
    private BrochurePagerAdapter screenAdapter;
    /**
     * Contents of the top pager, replaced wholesale by every filtered-list response; the pager
     * adapter is rebuilt over this list each time.
     */
    private final List<Brochure> promotionBrochures = new ArrayList<>();
    //============ Filter ==============//
    private String dateFilter = "";
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Page the pager returns to after promotions are reloaded; set on refresh and reset to 0 when
     * that page's brochure was already seen.
     */
    private int selectedIndex;

    @Override
    public void onInjectSetup() {

        // On any load error, stops the spinner and clears isLoading so that scrolling can request
        // a page again; the toast is skipped once the fragment is detached.
        viewModel.getErrors().observe(this, new androidx.lifecycle.Observer<Exception>() {
            @Override
            public void onChanged(Exception e) {
                isLoading = false;
                binding.swipeRefresh.setRefreshing(false);
                Context ctx = getContext();
                if (ctx != null) {
                    Toast.makeText(ctx, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBrochureClick(Brochure brochure) {
        // Pager clicks are tagged "promotion" and grid clicks "listing"; the tags are written onto
        // the brochure object itself, so they are part of the JSON sent to the card screen.
        brochure.setSource("promotion");
        brochure.setType("brochure");
        Gson gson = new Gson();
        String brochureJson = gson.toJson(brochure);
        Context ctx = getContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, CardNavigationActivity.class);
            intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(AppKeys.INSTANCE.getDetails(), brochureJson);
            startActivity(intent);
        }
    }

    //================= EventBus Listener =====================//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getListingBrochureId(Object eventData) {

        // Both subscribers take Object, so EventBus hands them every posted event and each filters
        // by runtime type: a String id targets the grid, an Integer id targets the pager.
        String data = null;
        if (eventData instanceof String) {
            data = (String) eventData;
        }

        if (data != null) {
            boolean isUpdated = false;
            for (int i = 0; i < listingBrochures.size(); i++) {
                // Ids are compared as text, so the event string must match String.valueOf(getId())
                // exactly; only brochures not yet seen are flipped, and the adapter is refreshed
                // only if something changed.
                if (String.valueOf(listingBrochures.get(i).getId()).equals(data) && listingBrochures.get(i).is_seen() != true) {
                    listingBrochures.get(i).set_seen(true);
                    isUpdated = true;
                }
            }
            if (isUpdated) {
                listingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getPromotionBrochureId(Object eventData) {
        Integer data = null;
        if (eventData instanceof Integer) {
            data = (Integer) eventData;
        }
        if (data != null) {
            int position;
            boolean isUpdated = false;
            Brochure updatedBrochure = null;
            for (Brochure brochure : promotionBrochures) {
                if (brochure.getId() == data && brochure.is_seen() != true) {
                    brochure.set_seen(true);
                    updatedBrochure = brochure;
                    isUpdated = true;
                }
            }
            // Uses the last brochure that was flipped; if nothing changed, indexOf(null) gives -1,
            // but that position is only used inside the isUpdated branch.
            position = promotionBrochures.indexOf(updatedBrochure);
            if (isUpdated) {
                Context ctx = getContext();
                if (ctx != null) {
                    // Rebuilds the pager adapter rather than notifying it, then jumps back to the
                    // updated brochure so the user stays on the same page.
                    screenAdapter = new BrochurePagerAdapter(ctx, promotionBrochures, this);
                    binding.screenPager.setAdapter(screenAdapter);
                    binding.screenPager.setCurrentItem(position);
                }
            }
        }
    }
//========================= Recycler View =========================//

    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * True from a next-page request until a list, pagination or error response arrives; it blocks
     * repeat requests and tells the list observer to append instead of replace.
     */
    private boolean isLoading;

    private void setupRecyclerView() {

        recyclerView = binding.recyclerView;
        Context ctx = getContext();
        if (ctx != null) {
            // Two columns; the spacing decoration below is given the same span count, so both must
            // change together.
            layoutManager = new GridLayoutManager(ctx, 2);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPx(16), 2));

        // RecyclerView refuses to change stable-id mode once the adapter has registered observers,
        // so this must happen before setAdapter.
        if (!listingAdapter.hasStableIds()) {
            listingAdapter.setHasStableIds(true);
        }
        recyclerView.setAdapter(listingAdapter);
    }

    /**
     * Uses the same page size of 50 as the first load, so page numbers line up with the pagination
     * the view model returns.
     */
    private void loadNextPage() {
        isLoading = true;
        if (dateFilter != null) {
            viewModel.loadBrochureList(pagination.nextPage(), 50, dateFilter);
        }
    }

    private void setupScrollListeners() {

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reads the field, because the local layoutManager stays null if no context was
                // available in setupRecyclerView.
                GridLayoutManager layoutManager = BrochuresFragment.this.layoutManager;
                if (layoutManager != null) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (dy > 0) {
                        if (!isLoading && pagination.hasNext()) {
                            // Fires only when scrolling down and the last item is visible: with 6
                            // visible children, the first at position 44 and 50 items in total, 6
                            // + 44 >= 50 triggers loadNextPage.
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                                loadNextPage();
                            }
                        }
                    }
                }
            }
        });


        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The grid sits inside this scroll view, so its end is also detected here: a last
                // child with bottom 3000 in a view 1800 high scrolled to 1200 gives diff 0 and
                // loads the next page.
                View view = (View) binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));
                if (diff == 0) {
                    if (!isLoading && pagination.hasNext()) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    public final void setRefreshEnabled(boolean isEnabled) {
        binding.swipeRefresh.setEnabled(isEnabled);
    }

    public final BrochureAdapter getListingAdapter() {
        return this.listingAdapter;
    }

    public final List<Brochure> getListingBrochures() {
        return this.listingBrochures;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final String getDateFilter() {
        return this.dateFilter;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final SimpleDateFormat getDateFormat() {
        return this.dateFormat;
    }

    public final List<Brochure> getPromotionBrochures() {
        return this.promotionBrochures;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    public final void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
    }

    @Override
    public void onInjectTeardown() {
        // Binds the toolbar model for this screen into the layout.
        DrawerNavigationToolBar toolBar = new DrawerNavigationToolBar("Fletushka", null, null, null, 14, null);
        binding.setDrawerToolbar(toolBar);

    }

    @Override
    public void onBrochureClicked(Brochure brochure) {
        brochure.setSource("listing");
        brochure.setType("brochure");
        Gson gson = new Gson();
        String brochureJson = gson.toJson(brochure);
        Context ctx = getContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, CardNavigationActivity.class);
            intent.putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.MAGAZINE_PAGE.name());
            intent.putExtra(AppKeys.INSTANCE.getDetails(), brochureJson);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Any failure, including the missing activity or view model below, is rethrown unchecked
        // through sneakyThrow.
        try {
            super.onActivityCreated(savedInstanceState);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Scoped to the activity, so the view model and its LiveData are shared by
                // everything in that activity.
                BrochureListPagerViewModel viewModel = new ViewModelProvider(activity, viewModelFactory).get(BrochureListPagerViewModel.class);
                if (viewModel != null) {

                    this.viewModel = viewModel;
                    Context ctx = getContext();
                    Integer color = null;
                    if (ctx != null) {
                        color = ContextCompat.getColor(ctx, R.color.cl_501450);
                    }

                    if (color != null) {
                        binding.swipeRefresh.setColorSchemeColors(color);
                    }

                    // The spinner stays on until the first list response or an error turns it off.
                    binding.swipeRefresh.setRefreshing(true);

                    screenPager = binding.screenPager;
                    ViewGroup.LayoutParams params = this.screenPager.getLayoutParams();
                    binding.nestedScrollView.setSmoothScrollingEnabled(true);
                    ViewCompat.setNestedScrollingEnabled(binding.nestedScrollView, false);
                    // Height is the screen width minus 24dp, times 1.41: with a width of 1080 px
                    // and 24dp = 72 px, (1080 - 72) * 1.41 = 1421.28, rounded to 1421 px.
                    params.height = (int) Math.round((double) (ScreenSize.INSTANCE.getScreenWidth() - ExtensionsKt.dpToPx(24)) * 1.41);
                    if (screenPager != null) {
                        // Unclipped children, the page margin and the centre-scale transformer let
                        // neighbouring pages show beside the current one; three pages are kept
                        // built on each side.
                        screenPager.setClipChildren(false);
                    }

                    if (screenPager != null) {
                        screenPager.setPageMargin(ExtensionsKt.dpToPx(24));
                    }

                    if (screenPager != null) {
                        screenPager.setOffscreenPageLimit(3);
                    }

                    Context ctx1 = getContext();
                    if (ctx1 != null) {
                        if (screenPager != null) {
                            screenPager.setPageTransformer(false, new CenterScaleTransformer(ctx1));
                        }
                    }

                    // The zone must be set before the first format so that the filter string is in
                    // UTC rather than device time.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    dateFilter = dateFormat.format(calendar.getTime());

                    // viewModel and binding must both be set before this point, because the hook
                    // methods dereference them.
                    injectAll();
                    setupRecyclerView();
                    setupScrollListeners();

                    // Promotions ask for page 1 of up to 100 with the extra flag set; the grid
                    // asks for page 1 of 50, and further grid pages come from loadNextPage.
                    if (dateFilter != null) {
                        viewModel.loadFilteredBrochureList(1, 100, true, dateFilter);
                        viewModel.loadBrochureList(1, 50, dateFilter);
                    }
                    return;
                }

            }
            // Reached only when there is no activity or no view model.
            throw new Exception("Invalid Activity");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated layout is cast to MainDrawerBinding, so this layout must produce that
        // binding class or the cast fails.
        ViewDataBinding inflated = (ViewDataBinding) DataBindingUtil.inflate(inflater, R.layout.broshures_fragment, container, false);
        binding = (MainDrawerBinding) inflated;
        binding.setLifecycleOwner(this);


        return binding.getRoot();
    }

    @Override

    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in onStart; events keep arriving while stopped, since
        // unregistration happens only here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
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

    @Override
    public void onInjectResume() {
        binding.screenPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is enabled only while the pager is idle, so a vertical pull
                // cannot start a refresh while a page is being dragged or settling.
                setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });


        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A refresh takes a new timestamp, so both reloads use the current UTC time as
                // their filter.
                setCalendar(Calendar.getInstance());
                dateFilter = dateFormat.format(calendar.getTime());
                setSelectedIndex(binding.screenPager.getCurrentItem());

                // Only the entry at selectedIndex is checked: on page 2 with that brochure seen,
                // the pager goes back to page 0; if it is unseen, or the index is beyond the list,
                // the page is kept.
                int j = promotionBrochures.size();
                for (int i = 0; i < j; ++i) {
                    if (i == selectedIndex) {
                        if (promotionBrochures.get(i).is_seen()) {
                            selectedIndex = 0;
                            break;
                        }
                    }
                }

                if (dateFilter != null) {
                    viewModel.loadFilteredBrochureList(1, 100, true, dateFilter);
                    viewModel.loadBrochureList(1, 50, dateFilter);
                }
            }
        });

        View view = getView();
        if (view != null) {
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view2, int keyCode, KeyEvent event) {
                    // Consumes the back key by delegating to the activity. All other keys return
                    // false so they keep their default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        FragmentActivity activity = BrochuresFragment.this.getActivity();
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
    public void onInjectPause() {
        // Responses are delivered only while the fragment is at least started; a later response
        // replaces an earlier one.
        viewModel.getBrochureList().observe(this, new androidx.lifecycle.Observer<List<? extends Brochure>>() {
            @Override
            public void onChanged(List<? extends Brochure> response) {

                if (response != null) {

                    // A next-page response appends; a first load or refresh, where isLoading is
                    // false, replaces the list.
                    if (!isLoading) {
                        listingBrochures.clear();
                    }

                    listingBrochures.addAll(response);
                    binding.swipeRefresh.setRefreshing(false);
                    listingAdapter.updateItems(listingBrochures);
                    isLoading = false;
                }
            }
        });

        viewModel.getBrochureListFiltered().observe(this, new androidx.lifecycle.Observer<List<? extends Brochure>>() {
            @Override
            public void onChanged(List<? extends Brochure> response) {

                if (response != null) {
                    // Promotions are always replaced in full, and the pager is rebuilt and moved
                    // to selectedIndex, which is 0 until a refresh sets it.
                    promotionBrochures.clear();
                    promotionBrochures.addAll(response);
                    Context ctx = getContext();
                    if (ctx != null) {
                        screenAdapter = new BrochurePagerAdapter(ctx, promotionBrochures, BrochuresFragment.this);
                        binding.screenPager.setAdapter(screenAdapter);
                        binding.screenPager.setCurrentItem(selectedIndex);
                    }
                }
            }
        });

        viewModel.getPagination().observe(this, new androidx.lifecycle.Observer<Pagination>() {
            @Override
            public void onChanged(Pagination returned) {
                if (returned != null) {
                    // Also ends the loading state, so a page that arrives with only pagination
                    // still unblocks scrolling.
                    setPagination(returned);
                    isLoading = false;
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        // viewCache may never have been created, hence the null check.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
