/*
 * Lists a store's addresses, sorted by city, in a pull-to-refresh RecyclerView. onActivityCreated
 * gets the activity-scoped StoreLookupViewModel, reads the store id and calls injectAll. It then
 * sets up the refresh spinner and the list, and starts a load with the spinner already showing.
 * The store observer and the error observer each stop the spinner when their value arrives, and
 * swiping down repeats the load for the same id.
 */
package priveria.kartela.architecture.fragments.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import priveria.kartela.R;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.SwipeListBaseBinding;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.adapters.AddressGroupAdapter;
import priveria.kartela.architecture.viewmodels.store.StoreLookupViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

public final class StoreLocationsFragment  extends BaseFragment {

    private StoreLookupViewModel viewModel;

    private SwipeListBaseBinding binding;

    public ViewModelProvider.Factory viewModelFactory;

    private HashMap viewCache;

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public final StoreLocationsFragment newInstance(int storeId) {
            StoreLocationsFragment fragment = new StoreLocationsFragment();
            Bundle args = new Bundle();
            args.putInt(AppKeys.INSTANCE.getStoreId(), (int) storeId);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    private ArrayList addresses =new ArrayList();

    /**
     * Created with the fragment and handed to the RecyclerView in setupRecycler; the store
     * observer replaces its data.
     */
    private AddressGroupAdapter adapter=new AddressGroupAdapter();
    /**
     * Starts at 0, so without arguments the load still runs, for id 0; Bundle.getInt also returns
     * 0 when the key is absent.
     */
    private Integer storeId = 0;

    public final Integer getStoreId() {
        return this.storeId;
    }

    /**
     * Must run once per view, after binding is set; each call adds another item decoration, so
     * repeated calls would stack the spacing.
     */
    public final void setupRecycler() {
        RecyclerView recycler = binding.recyclerStoreDirection;


        // Orientation 1 is vertical and reverseLayout is false, which gives a top-to-bottom list.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext(), 1, false));
        recycler.setLayoutManager(layoutManager);

        // Tells the RecyclerView that its own size does not change with the adapter contents, so
        // data updates do not force a relayout of the list container.
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration( new GridSpacingItemDecoration(UiUtils.dpToPx(24), 1));
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(this.adapter);
    }

    @Override
    public void onInjectSetup() {
        // Observed with the fragment itself as owner, so this stays registered across view
        // recreation until the fragment is destroyed.
        viewModel.getError().observe(this, new Observer<Exception>() {
            public final void onChanged(Exception it) {
                // Stops the spinner so a failed load or refresh does not leave it spinning; the
                // message shows as a long toast only while a context is attached.
                binding.locationSwipeRefresh.setRefreshing(false);
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, it.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {


            viewModel = (StoreLookupViewModel)(new ViewModelProvider( activity, this.viewModelFactory)).get(StoreLookupViewModel.class);

            Bundle arguments = this.getArguments();
            if (arguments != null) {
                storeId = arguments.getInt(AppKeys.INSTANCE.getStoreId());

            }
            // viewModel is assigned first because the onInject methods here dereference it.
            injectAll();
            Context context = this.getContext();
            // Boxed to Integer so that a detached fragment yields null and the spinner keeps its
            // default colors.
            Integer red = context != null ? ContextCompat.getColor(context, R.color.cl_501450) : null;

            if (red != null) {
                binding.locationSwipeRefresh.setColorSchemeColors( red);
            }
            setupRecycler();
            // Shown before loadStore so the spinner covers the whole first load; one of the
            // observers turns it off.
            binding.locationSwipeRefresh.setRefreshing(true);
            if (storeId != null) {
                viewModel.loadStore( storeId);

            }
        } else {
            throw rethrow(new Exception("Invalid Activity"));
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater  inflater, @Nullable ViewGroup  container, @Nullable Bundle  savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.store_locations_fragment, container,  false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }


    @Override
    public void onInjectResume() {
        // A swipe reloads with the current storeId; the spinner that the swipe shows is cleared by
        // the store or error observer.
        binding.locationSwipeRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                Integer currentStoreId = StoreLocationsFragment.this.getStoreId();
                if (currentStoreId != null) {
                    viewModel.loadStore(currentStoreId);
                }
            }
        }));
    }

    @Override
    public void onInjectPause() {
        // The spinner is cleared on every emission, even a null store; addresses replace the
        // adapter data only when the list is non-null and non-empty, otherwise the previous rows
        // stay.
        viewModel.getStore().observe(this, new Observer<Store>() {
            public final void onChanged(Store store) {
                SwipeRefreshLayout refreshLayout = binding.locationSwipeRefresh;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                if (store != null) {
                    Collection storeAddresses = (Collection) store.getAddresses();
                    if (!(storeAddresses == null || storeAddresses.isEmpty())) {
                        List addressList = store.getAddresses();
                        if (addressList == null) {
                            Intrinsics.throwNpe();
                        }
                        // sortedWith returns a new sorted list and leaves the store's own list
                        // untouched; with cities Patra, null, Athina the adapter gets null,
                        // Athina, Patra.
                        adapter.setData( CollectionsKt.sortedWith((Iterable)addressList, (Comparator)(new AddressCityComparator())));
                    }
                }

            }
        });
    }

    @Override
    public void clearViewCache() {
        // Clears viewCache only when it exists; called from onDestroyView after the superclass
        // teardown.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original checked exception escape unwrapped.
        throw (T) thrown;
    }

}
