/*
 * Shows one store's page. It reads the store as JSON from the navigation arguments or the host
 * activity's intent, asks StoreActionsViewModel to load it by id, and fills a three-tab pager with
 * child fragments for that id. A click on the subscription area either follows the store at once
 * or opens a ConfirmDialog whose positive button unfollows it. Two LiveData observers redraw the
 * subscribe icon, label and subscriber count, one from the loaded store and one from each follow
 * or unfollow result. Boolean.TRUE events go to the default EventBus after follow clicks, after
 * action results, and on detach when the two subscription flags differ.
 */
package priveria.kartela.architecture.fragments.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import priveria.kartela.R;
import priveria.kartela.architecture.adapters.viewpager.FragmentListPagerAdapter;
import priveria.kartela.architecture.models.Store;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.databinding.AbstractStoreBinding;
import priveria.kartela.ui.dialogs.ConfirmDialog;
import priveria.kartela.architecture.viewmodels.store.StoreActionsViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.WebViewConfigurator;

public final class StoreFragment extends BaseFragment implements ConfirmDialog.ConfirmListener {
    /**
     * The store on screen; set by JSON parsing and then by each emission of either view-model
     * observer, and read by the share and subscribe click handlers.
     */
    private Store store;
    private AbstractStoreBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Id used for loading, the child tabs and follow/unfollow; stays null when neither source held
     * a parsable store, which turns all three off.
     */
    private Integer storeId;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Subscription flag of the last loaded store, set by the getStore() observer.
     */
    private boolean subscribed;
    /**
     * Subscription flag of the last follow/unfollow result, set by the getActionStore() observer;
     * it starts false and is compared with subscribed in onDetach.
     */
    private boolean wasSubscribed;
    private StoreActionsViewModel viewModel;
    private HashMap viewCache;

    public final Store getStore() {
        return store;
    }

    public final Integer getStoreId() {
        return storeId;
    }

    public final void setStore(Store store) {
        this.store = store;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // viewModel is assigned first because the hook methods below read it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                StoreActionsViewModel.class
        );
        // binding is already set here, since onCreateView runs before onActivityCreated.
        WebViewConfigurator.INSTANCE.configure(getActivity(), binding.webView);

        Bundle arguments = getArguments();
        // As the start destination (opened from a store list) the arguments hold no store.
        if (arguments != null && arguments.containsKey("store")) {
            StoreFragmentArgs args = StoreFragmentArgs.fromBundle(arguments);
            String storeJson = args.getStore();
            if (storeJson != null) {
                Gson gson = new Gson();
                store = gson.fromJson(storeJson, Store.class);
                binding.setStore(store);
                // Parsing can still give null (for example when the JSON text is null), so storeId
                // is guarded rather than read directly.
                storeId = store != null ? Integer.valueOf(store.getId()) : null;
            }
        }

        // A store may also be handed over through the hosting activity's intent
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // This branch runs after the arguments branch, so an intent store wins: arguments
                // id 5 and intent id 9 give storeId 9 and loadStore(9). This path does not call
                // binding.setStore; the binding gets the store when the getStore() observer fires.
                if (intent.hasExtra(AppKeys.INSTANCE.getStore())) {
                    String storeStr = intent.getStringExtra(AppKeys.INSTANCE.getStore());
                    boolean isStoreStrNullOrBlank = storeStr == null || StringsKt.isBlank(storeStr);
                    // A missing or blank extra, such as "  ", keeps whatever the arguments
                    // supplied.
                    if (!isStoreStrNullOrBlank) {
                        Gson gson = new Gson();
                        store = gson.fromJson(storeStr, Store.class);
                        storeId = store != null ? Integer.valueOf(store.getId()) : null;
                    }
                }
            }
        }

        // With no id nothing is requested; this happens when neither source held a store.
        if (storeId != null) {
            int lockStoreId = storeId;
            viewModel.loadStore(lockStoreId);
        }

        // Both calls come after store and storeId are resolved; setupViewPager reads storeId to
        // decide whether to build the tabs.
        injectAll();
        setupViewPager();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.store_fragment,
                container,
                false
        );
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    private void setupViewPager() {
        // The titles are set even when storeId is null, and their order matches the three child
        // fragments below, index for index.
        binding.setItems(CollectionsKt.arrayListOf("Fletushka", "Lokacionet", "Informata"));

        if (storeId != null) {
            int id = storeId;
            // The child fragment manager ties the tab fragments to this fragment's lifecycle.
            FragmentManager fragmentManager = getChildFragmentManager();
            ArrayList<Fragment> fragments = CollectionsKt.<Fragment>arrayListOf(
                    StoreFragment2.Companion.newInstance(id),
                    StoreLocationsFragment.Companion.newInstance(id),
                    StoreInformationFragment.Companion.newInstance(id)
            );

            pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
            binding.viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onInjectSetup() {
        // Errors from the view model are only logged; nothing is shown to the user.
        viewModel.getError().observe(this, ErrorObserver.INSTANCE);
    }

    @Override
    public void onInjectResume() {
        // Example: name X and url U give the text "Shiko në KARTELA më të rejat nga X\nU". Without
        // a store the click starts nothing.
        binding.toolbarBinding.shareImage.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            Store currentStore = getStore();
            if (currentStore != null) {
                String url = currentStore.getUrl();
                String text = "Shiko në KARTELA më të rejat nga " + currentStore.getName() + "\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + url);
                startActivity(shareIntent);
            }
        });

        // Acts on the current state. A subscribed store opens the confirm dialog, and unfollowing
        // waits for onPositiveClick; otherwise followStore runs at once.
        binding.constraintLayout.setOnClickListener(view -> {
            Store currentStore = getStore();
            if (currentStore != null) {
                if (currentStore.isSubscribed()) {
                    //Show confirm alert to unfollow store
                    Context ctx = requireContext();
                    Dialog confirmDialog = new ConfirmDialog(
                            ctx,
                            this,
                            "Njoftim",
                            "A dëshironi të largoni abonimin tuaj?",
                            "PO",
                            "JO"
                    );

                    // Back presses and taps outside the dialog don't close it, so only its buttons
                    // end it.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                    Window window = confirmDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.cl_transparent);
                    }
                } else {
                    Integer lockStoreId = getStoreId();
                    if (lockStoreId != null) {
                        viewModel.followStore(lockStoreId);
                    }

                    // Posted right after the request, without waiting for the result; the action
                    // observer posts again when the result arrives.
                    EventBus.getDefault().post(Boolean.TRUE);
                }
            }
        });
    }

    @Override
    public void onInjectPause() {
        // Observer of the loaded store: it updates the binding, the count and the subscribe
        // button, and records subscribed for onDetach.
        viewModel.getStore().observe(this, storeResult -> {
            if (storeResult != null) {
                store = storeResult;
                binding.setStore(store);
                binding.numriAbonusveTv.setText(storeResult.getStoreSubscribers());
                subscribed = storeResult.isSubscribed();

                // The drawing below needs a context and is skipped while detached, but store and
                // subscribed are still updated.
                Context context = getContext();
                if (context != null) {
                    // Subscribed shows abonuar_icon with the label ABONUAR in cl_afafaf; otherwise
                    // abonohu_icon with ABONOHU in purple. The same branch is repeated in the
                    // action observer, so any change must be made in both.
                    if (storeResult.isSubscribed()) {
                        binding.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.abonuar_icon
                                )
                        );
                        binding.abonimTextView.setText("ABONUAR");
                        binding.abonimTextView.setTextColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color.cl_afafaf
                                )
                        );
                    } else {
                        binding.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.abonohu_icon
                                )
                        );
                        binding.abonimTextView.setText("ABONOHU");
                        binding.abonimTextView.setTextColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color.purple
                                )
                        );
                    }
                }
            }
        });

        // Observer of follow/unfollow results. Unlike the loaded-store observer it does not call
        // binding.setStore, so bound fields keep the earlier store's values while the icon, label
        // and count are redrawn.
        viewModel.getActionStore().observe(this, lockStore -> {
            if (lockStore != null) {
                store = lockStore;

                // Kept for the comparison with subscribed in onDetach.
                wasSubscribed = lockStore.isSubscribed();

                binding.numriAbonusveTv.setText(lockStore.getStoreSubscribers());

                EventBus.getDefault().post(Boolean.TRUE);

                Context context = getContext();
                if (context != null) {
                    if (lockStore.isSubscribed()) {
                        binding.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.abonuar_icon
                                )
                        );
                        binding.abonimTextView.setText("ABONUAR");
                        binding.abonimTextView.setTextColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color.cl_afafaf
                                )
                        );
                    } else {
                        binding.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                        context,
                                        R.drawable.abonohu_icon
                                )
                        );
                        binding.abonimTextView.setText("ABONOHU");
                        binding.abonimTextView.setTextColor(
                                ContextCompat.getColor(
                                        context,
                                        R.color.purple
                                )
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onInjectTeardown() {
        // The toolbar gets an empty title.
        binding.setToolbar(new BackToolbar("", Boolean.FALSE, Boolean.TRUE));
        Context context = getContext();
        if (context != null) {
            // The share icon is set only while a context is available.
            binding.toolbarBinding.shareImage.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.share_icon
                    )
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViewCache checks for null itself, so this works when viewCache was never created.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Post an update when the subscription state differs from the loaded one
        if (subscribed != wasSubscribed) {
            // Example: a store loaded as subscribed (true), then an unfollow result of false,
            // gives true != false and one post. If no action result ever arrived, wasSubscribed
            // stays false, so a store loaded as subscribed still posts.
            EventBus.getDefault().post(Boolean.TRUE);
        }
    }

    @Override
    public void onPositiveClick(String title) {
        if (storeId != null) {
            int lockStoreId = storeId;
            viewModel.unfollowStore(lockStoreId);
        }
    }

    @Override
    public void onNegativeClick(String title) {

    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
