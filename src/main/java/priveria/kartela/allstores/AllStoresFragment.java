/*
 * Shows a vertical list of stores on a swipe-to-refresh screen, using a StoreViewModel taken from
 * the activity's ViewModelProvider with an injected factory. onCreateView inflates the data-bound
 * layout. onActivityCreated then gets the view model, calls injectAll, colours and starts the
 * refresh spinner, builds the RecyclerView and requests stores with 150; pulling to refresh
 * repeats that request. Tapping subscribe on a row loads that single store, and its arrival
 * through the getStore observer reloads the whole list, as does an EventBus Boolean true. The
 * fragment registers with EventBus in onStart and unregisters in onDestroy.
 */
package priveria.kartela.allstores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import priveria.kartela.R;
import priveria.kartela.architecture.activities.search.SearchActivity;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.databinding.AllStoresBinding;
import priveria.kartela.adapters.StoreAdapter;
import priveria.kartela.viewmodel.store.StoreViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.GridSpacingItemDecoration;

/**
 * All stores fragment.
 */
public final class AllStoresFragment extends BaseFragment
        implements StoreAdapter.OnSubscribeListener {

    /**
     * Public so AllStoresFragmentInjector can assign it; it must be set before onActivityCreated,
     * which hands it to ViewModelProvider.
     */
    public ViewModelFactory viewModelFactory;

    private LinearLayoutManager layoutManager;
    private AllStoresBinding binding;
    private StoreViewModel viewModel;
    /**
     * Created with the fragment, not the view, with this fragment as its OnSubscribeListener, so
     * one adapter instance is reused across view recreations.
     */
    private StoreAdapter adapter = new StoreAdapter(this);

    @Override
    public void onInjectSetup() {
        // A non-null error stops the spinner started in onActivityCreated; the only other thing
        // that stops it is the stores observer, so without this a failed load would leave it
        // spinning.
        viewModel.getError().observe(this, exception -> {
            if(exception != null) {
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets recycler view and its layout.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.allstoresRv;
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        // Applies 16dp spacing with a span count of 1, matching the single-column linear layout.
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(UiUtils.dpToPx(16),
                        1)
        );

        // Has to come before setAdapter, because RecyclerView rejects a change to stable ids once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lets the checked Exception at the end escape without a throws clause on this overridden
     * method.
     */
    @SneakyThrows
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if(activity != null) {
            // Scoped to the activity, so other fragments of the same activity that ask for
            // StoreViewModel get this same instance.
            StoreViewModel storeViewModel =
                    new ViewModelProvider(activity,
                            viewModelFactory).get(StoreViewModel.class);

            if(storeViewModel != null) {
                viewModel = storeViewModel;
                // viewModel is assigned first because the onInject hooks in this class read
                // viewModel and binding and would fail on null.
                injectAll();
                // Stays null when no context is attached, in which case the spinner keeps its
                // default colours.
                Integer accent;
                Context context = getContext();
                if(context != null) {
                    accent = ContextCompat.getColor(context, R.color.cl_501450);
                } else {
                    accent = null;
                }

                if(accent != null) {
                    binding.swipeRefresh.setColorSchemeColors(accent);
                }

                binding.swipeRefresh.setRefreshing(true);

                setupRecyclerView();
                // Every loadStores call in this class passes the same argument, 150: the first
                // load, pull-to-refresh, the event handler and the store observer.
                viewModel.loadStores(150);
                binding.swipeRefresh.setOnRefreshListener(() ->
                        viewModel.loadStores(150));

                return;
            }
        }
        // Reached when no activity is attached or the provider returns null.
        throw new Exception("Invalid Activity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.all_stores_fragment,
                        container,
                        false);

        // Lets binding expressions in the layout observe LiveData with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, which checks isRegistered because onStart runs
        // on every restart while this runs once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the long-lived adapter from the RecyclerView being destroyed, so the next view
        // can attach it again.
        binding.allstoresRv.setAdapter(null);
        clearViewCache();
    }

    /**
     * The parameter is declared as Object, so any posted event reaches this method; only a Boolean
     * true triggers a reload, and false or other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkIfSubscribedChanged(Object event) {
        Boolean isSubscribed = null;
        if(event instanceof Boolean) {
            isSubscribed = (Boolean) event;
        }

        if (isSubscribed != null && isSubscribed) {
            viewModel.loadStores(150);
        }
    }

    @Override
    public void onSubscribe(Store store) {
        // Requests only the tapped store by id; when it arrives, the getStore observer reloads the
        // full list.
        viewModel.loadStore(store.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onInjectResume() {
        // If the fragment is detached the tap does nothing; otherwise it opens SearchActivity with
        // the direction extra set to 2.
        binding.include.searchButton.setOnClickListener(v -> {
            Context context = getContext();
            if(context != null) {
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra(AppKeys.INSTANCE.getDirection(),
                        2);

                startActivity(intent);
            }
        });
    }

    @Override
    public void onInjectPause() {
        // A null list leaves the spinner running. An empty list stops the spinner but keeps the
        // adapter's previous rows.
        viewModel.getStores().observe(this, storeList -> {
            if(storeList != null) {
                if(!storeList.isEmpty())
                    adapter.setStores(storeList);

                binding.swipeRefresh.setRefreshing(false);
            }
        });

        viewModel.getStore().observe(this, store -> {
            if(store != null) {
                viewModel.loadStores(150);
            }
        });
    }

    @Override
    public void onInjectTeardown() {
        // Sets the toolbar model through data binding and shows the search button that gets its
        // click listener in onInjectResume.
        binding.setToolbar(new DrawerNavigationToolBar("Dyqanet", null, null, null, 14, null));
        ExtensionsKt.visible(binding.include.searchButton);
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
