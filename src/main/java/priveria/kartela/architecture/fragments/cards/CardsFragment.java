/*
 * Shows the user's cards in a two-column grid with pull-to-refresh, an empty-state panel and an
 * add-card button. The lifecycle callbacks run in a fixed order: onCreateView builds the binding,
 * onViewCreated sets up the list, and onActivityCreated gets an activity-scoped CardsViewModel
 * before calling injectAll. The onInject* hooks then attach observers and listeners to that view
 * model and binding. The binding and viewModel fields are the shared state, and every read goes
 * through a null check that throws UninitializedPropertyAccessException, so a hook that runs
 * before its field is set fails at once. Card data flows from loadCards through the getCards,
 * getCardsLoaded and getErrors LiveData into the binding and the refresh spinner.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import priveria.kartela.R;
import priveria.kartela.architecture.activities.card.CardNavigationActivity;
import priveria.kartela.architecture.models.UserCard;
import priveria.kartela.architecture.models.toolbar.DrawerNavigationToolBar;
import priveria.kartela.architecture.fragments.base.BaseFragment;
import priveria.kartela.viewmodel.ViewModelFactory;
import priveria.kartela.utilities.views.ExtensionsKt;
import priveria.kartela.settings.Destination;
import priveria.kartela.settings.UiUtils;
import priveria.kartela.databinding.UserCardsBinding;
import priveria.kartela.adapters.CardAdapter2;
import priveria.kartela.offers2.CardsViewModel;
import priveria.kartela.utilities.helpers.AppKeys;
import priveria.kartela.utilities.helpers.SpacingItemDecoration;

public final class CardsFragment extends BaseFragment {
    /**
     * Set only in onActivityCreated; everything else reads it through a null check or
     * getViewModel.
     */
    private CardsViewModel viewModel;
    private RecyclerView recyclerView;
    /**
     * Assigned in onCreateView; other methods read it through a null check or getBinding, so using
     * it earlier throws.
     */
    private  UserCardsBinding binding;
    /**
     * Public so CardsFragmentInjector can write it; it must be set before onActivityCreated, which
     * throws if it is still null.
     */
    public ViewModelFactory viewModelFactory;
    /**
     * Emptied by clearViewCache; while it is null that call does nothing.
     */
    private HashMap viewCache;

    public CardsFragment() {
        new ArrayList<>();
    }

    /**
     * Needs the binding from onCreateView, so it is called from onViewCreated; each call builds a
     * new adapter and adds another spacing decoration.
     */
    private final void setupRecyclerView() {
        UserCardsBinding userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.recyclerView = userCardsBinding.recyclerView;
        if (this.recyclerView != null) {
            this.recyclerView.setHasFixedSize(true);
        }

        if (this.recyclerView != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 2);
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }

        if (this.recyclerView != null) {
            // Uses a 16 dp gap converted to pixels and passes the same 2 as the grid's span count.
            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(UiUtils.dpToPx(16), 2);
            this.recyclerView.addItemDecoration(spacingItemDecoration);
        }

        CardAdapter2 userCardAdapter = new CardAdapter2();
        // Stable ids must be set before setAdapter, because RecyclerView refuses to change this
        // once the adapter has registered observers, and setAdapter registers one.
        userCardAdapter.setHasStableIds(true);
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(userCardAdapter);
        }
    }

    @Override
    public void onInjectSetup() {
        CardsViewModel cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observes with the fragment as lifecycle owner, so errors are delivered only while it is
        // started.
        cardsViewModel.getErrors().observe(this, new Observer<Exception>() {
            @Override
            public final void onChanged(Exception exception) {
                // A null error is ignored; otherwise its message is shown in a toast.
                if (exception != null) {
                    Toast.makeText(CardsFragment.this.getContext(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    SwipeRefreshLayout swipeRefresh = CardsFragment.getBinding(CardsFragment.this).swipeRefresh;
                    Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "binding.swipeRefresh");
                    // Stops the pull-to-refresh spinner so a failed load does not leave it
                    // running.
                    swipeRefresh.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onInjectTeardown() {
        UserCardsBinding userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Binds a toolbar model titled Kartela, then shows the add-cards button in the included
        // header.
        DrawerNavigationToolBar drawerToolbar = new DrawerNavigationToolBar("Kartela", null, null, null, 14, null);
        userCardsBinding.setDrawerToolbar(drawerToolbar);
        userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ImageButton addCardsButton = userCardsBinding.include.addCardsButton;
        Intrinsics.checkExpressionValueIsNotNull(addCardsButton, "binding.include.addCardsButton");
        ExtensionsKt.visible(addCardsButton);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ViewModelFactory factory = this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            }
            // Scoping the provider to the activity gives the same CardsViewModel to every fragment
            // in that activity and keeps it when the fragment is recreated.
            ViewModelProvider provider = new ViewModelProvider(activity, factory);
            CardsViewModel vm = provider.get(CardsViewModel.class);
            if (vm == null) {
                throw sneakyThrow(new Exception("Invalid Activity"));
            } else {
                // viewModel is assigned before injectAll because the onInject* hooks read it.
                this.viewModel = vm;
                this.injectAll();
            }
        } else {
            // Without an attached activity there is no scope for the view model, so an unchecked
            // "Invalid Activity" exception is raised.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_cards, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026_cards, container, false)");
        this.binding = (UserCardsBinding) inflated;
        UserCardsBinding userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Makes the binding's LiveData expressions follow this fragment's lifecycle.
        userCardsBinding.setLifecycleOwner(this);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return rootBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs here because the binding already exists once onCreateView has returned.
        setupRecyclerView();
        Context context = this.getContext();
        Integer loadingColor;
        // Without a context no color is resolved and the spinner keeps its default colors.
        if (context != null) {
            loadingColor = ContextCompat.getColor(context, R.color.cl_501450);
        } else {
            loadingColor = null;
        }

        if (loadingColor != null) {
            UserCardsBinding userCardsBinding = this.binding;
            if (userCardsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            userCardsBinding.swipeRefresh.setColorSchemeColors(new int[]{loadingColor});
        }

    }

    @Override
    public void onInjectResume() {
        UserCardsBinding userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Pulling down only asks for a reload; the spinner is stopped by the cards, loaded and
        // error observers.
        userCardsBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                CardsFragment.getViewModel(CardsFragment.this).loadCards();
            }
        });
        userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        userCardsBinding.include.addCardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens CardNavigationActivity with the CHOOSE_CARD destination name under the
                // card-direction key.
                Intent intent = (new Intent(CardsFragment.this.getContext(), CardNavigationActivity.class)).putExtra(AppKeys.INSTANCE.getCardDirection(), Destination.CHOOSE_CARD.name());
                Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(\n                \u2026rection.CHOOSE_CARD.name)");
                CardsFragment.this.startActivity(intent);
            }
        });
        if (this.getView() != null) {
            // Only attached when the fragment has a root view.
            this.getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    } else {
                        FragmentActivity activity = CardsFragment.this.getActivity();
                        // The back key is consumed on both down and up, but onBackPressed runs
                        // only on ACTION_UP, so one press navigates back once.
                        if (activity != null && event.getAction() == KeyEvent.ACTION_UP) {
                            activity.onBackPressed();
                        }
                        return true;
                        }
                }
            });
        }

    }

    @Override
    public void onInjectPause() {
        UserCardsBinding userCardsBinding = this.binding;
        if (userCardsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Clears the shown list before loading, so old cards do not stay visible while new data
        // arrives.
        userCardsBinding.setUserCards(new ArrayList<>());
        CardsViewModel cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Starts loading before the observers are attached; LiveData passes the latest value to a
        // newly active observer, so a result that arrives first is still shown.
        cardsViewModel.loadCards();
        cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each emitted list replaces the binding's cards and switches the empty-state views to
        // match it.
        cardsViewModel.getCards().observe(this, new Observer<List<UserCard>>() {

            @Override
            public final void onChanged(List<UserCard> it) {
                CardsFragment.getBinding(CardsFragment.this).setUserCards(it);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                ConstraintLayout emptyView;
                TextView tvInfo;
                TextView tvNukKeniKartela;
                ImageView ivEmptyIcon;
                // Hide the empty-state views when there are cards, show them otherwise
                if (!it.isEmpty()) {
                    emptyView = CardsFragment.getBinding(CardsFragment.this).emptyView;
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyView");
                    ExtensionsKt.gone(emptyView);
                    tvInfo = CardsFragment.getBinding(CardsFragment.this).tvInfo;
                    Intrinsics.checkExpressionValueIsNotNull(tvInfo, "binding.tvInfo");
                    ExtensionsKt.gone(tvInfo);
                    tvNukKeniKartela = CardsFragment.getBinding(CardsFragment.this).tvNukKeniKartela;
                    Intrinsics.checkExpressionValueIsNotNull(tvNukKeniKartela, "binding.tvNukKeniKartela");
                    ExtensionsKt.gone(tvNukKeniKartela);
                    ivEmptyIcon = CardsFragment.getBinding(CardsFragment.this).ivEmptyIcon;
                    Intrinsics.checkExpressionValueIsNotNull(ivEmptyIcon, "binding.ivEmptyIcon");
                    ExtensionsKt.gone(ivEmptyIcon);
                } else {
                    emptyView = CardsFragment.getBinding(CardsFragment.this).emptyView;
                    Intrinsics.checkExpressionValueIsNotNull(emptyView, "binding.emptyView");
                    ExtensionsKt.visible(emptyView);
                    tvInfo = CardsFragment.getBinding(CardsFragment.this).tvInfo;
                    Intrinsics.checkExpressionValueIsNotNull(tvInfo, "binding.tvInfo");
                    ExtensionsKt.visible(tvInfo);
                    tvNukKeniKartela = CardsFragment.getBinding(CardsFragment.this).tvNukKeniKartela;
                    Intrinsics.checkExpressionValueIsNotNull(tvNukKeniKartela, "binding.tvNukKeniKartela");
                    ExtensionsKt.visible(tvNukKeniKartela);
                    ivEmptyIcon = CardsFragment.getBinding(CardsFragment.this).ivEmptyIcon;
                    Intrinsics.checkExpressionValueIsNotNull(ivEmptyIcon, "binding.ivEmptyIcon");
                    ExtensionsKt.visible(ivEmptyIcon);
                } 

                SwipeRefreshLayout swipeRefresh = CardsFragment.getBinding(CardsFragment.this).swipeRefresh;
                Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "binding.swipeRefresh");
                // The spinner is stopped whether the list is empty or not.
                swipeRefresh.setRefreshing(false);
            }
        });
        cardsViewModel = this.viewModel;
        if (cardsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The Boolean value is ignored: every emission clears the loading animation and stops the
        // spinner.
        cardsViewModel.getCardsLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                CardsFragment.getBinding(CardsFragment.this).include.loadingView.clearAnimation();
                SwipeRefreshLayout swipeRefresh = CardsFragment.getBinding(CardsFragment.this).swipeRefresh;
                Intrinsics.checkExpressionValueIsNotNull(swipeRefresh, "binding.swipeRefresh");
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void clearViewCache() {
        // A null cache makes this call do nothing.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Static accessors let the anonymous listeners reach the private fields, with the same
     * uninitialized check as elsewhere.
     */
    public static final UserCardsBinding getBinding(CardsFragment cardsFragment) {
        UserCardsBinding binding2 = cardsFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding2;
    }
    public static final CardsViewModel getViewModel(CardsFragment cardsFragment) {
        CardsViewModel viewModel = cardsFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception is rethrown without a throws
        // clause; the RuntimeException return type lets callers write "throw sneakyThrow(...)" so
        // the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
